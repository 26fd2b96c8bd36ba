/*
 * Notification class whose constructor only writes a debug log line naming itself.
 */
package com.taltavik.riextensions.notification;

import com.taltavik.StubDebug;

public class NotificationCenter
{
    public NotificationCenter()
    {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.notification.NotificationCenter()");
    }
}
