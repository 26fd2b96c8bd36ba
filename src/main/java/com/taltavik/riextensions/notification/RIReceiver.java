/*
 * Receiver class; constructing it just writes one debug log line.
 */
package com.taltavik.riextensions.notification;

import com.taltavik.StubDebug;

public class RIReceiver
{
    public RIReceiver()
    {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.notification.RIReceiver()");
    }
}
