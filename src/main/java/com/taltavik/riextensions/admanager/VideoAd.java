/*
 * Declares an abstract class that holds no state; its constructor only logs.
 */
package com.taltavik.riextensions.admanager;

import com.taltavik.StubDebug;

public abstract class VideoAd {

    public VideoAd() {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.admanager.VideoAd()"); }
}
