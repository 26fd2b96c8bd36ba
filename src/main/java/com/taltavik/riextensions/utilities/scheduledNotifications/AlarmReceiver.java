/*
 * Holds three shared key strings and a constructor that only logs via StubDebug.
 */
package com.taltavik.riextensions.utilities.scheduledNotifications;

import com.taltavik.StubDebug;

public class AlarmReceiver {

    public static String titleKey = "title";
    public static String contentKey = "content";
    /**
     * Capitalised, unlike the other two keys, so lookups must match its case exactly.
     */
    public static String idKey = "ID";

    public AlarmReceiver() {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.utilities.scheduledNotifications.AlarmReceiver()");
    }
}
