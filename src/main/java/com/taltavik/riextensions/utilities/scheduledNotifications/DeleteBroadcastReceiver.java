/*
 * Has no receive logic; constructing it only passes a fixed message to StubDebug.debugLog.
 */
package com.taltavik.riextensions.utilities.scheduledNotifications;

import com.taltavik.StubDebug;

public class DeleteBroadcastReceiver {

    public DeleteBroadcastReceiver() {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.utilities.scheduledNotifications.DeleteBroadcastReceiver()");
    }
}
