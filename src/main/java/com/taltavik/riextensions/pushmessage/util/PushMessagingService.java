/*
 * Messaging service class whose constructor only writes one debug log line naming itself.
 */
package com.taltavik.riextensions.pushmessage.util;

import com.taltavik.StubDebug;

public class PushMessagingService
{

    public PushMessagingService()
    {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.pushmessage.util.PushMessagingService()");
    }

}
