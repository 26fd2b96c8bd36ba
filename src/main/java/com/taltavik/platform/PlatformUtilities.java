/*
 * Supplies the game's name, version, device name and platform name, and accepts a context object.
 */
package com.taltavik.platform;

public interface PlatformUtilities {
    public String getName();

    public void setContext(Object object);

    public String getVersion();

    public String getDeviceName();

    public String getPlatformName();
}
