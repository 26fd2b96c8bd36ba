/*
 * Manages no notifications; its constructor only logs a fixed message through StubDebug.
 */
package com.taltavik.riextensions.utilities.scheduledNotifications;

import com.taltavik.StubDebug;

public class NotificationManager {

    public NotificationManager() {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.utilities.scheduledNotifications.NotificationManager()");
    }
}
