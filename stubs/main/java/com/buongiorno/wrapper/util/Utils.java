package com.buongiorno.wrapper.util;

import android.content.pm.PackageInfo;

/**
 * Stand-in for the publisher SDK's helper, which is not served by any registry.
 * It has the one member the game calls and leaves the package info as it is.
 */
public class Utils {
    public static void filterPackageInfo(PackageInfo packageInfo) {
    }
}
