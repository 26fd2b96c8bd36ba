package com.taltavik.gamemanager;

import com.taltavik.platform.Bitmap;
import com.taltavik.platform.PlatformService;
import com.taltavik.platform.Sound;
import com.taltavik.platform.Storage;

/**
 * Runs the static set-up that must be done once the virtual size is known and before the
 * GameManager reads storage or anything is drawn.
 */
public class StaticInitializer {
    public static void initialize() {
        PlatformService.reset();
        Storage.init();
        Sound.resetCount();
        Bitmap.initialize();
    }
}
