/*
 * Implements DialogboxListener, which declares no methods, so no callbacks are needed; instances
 * start enabled.
 */
package com.taltavik.riextensions.platformUtilities;

import com.taltavik.riextensions.ui.dialogbox.DialogboxListener;

public class PlatformUtilities implements DialogboxListener {

    static String defaultText = "";
    private boolean enabled = true;

    public interface PlatformUtilitiesListener
    {
    }
}
