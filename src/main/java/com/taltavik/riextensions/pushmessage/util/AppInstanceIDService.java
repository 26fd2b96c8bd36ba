/*
 * Instance-ID service class whose constructor only writes a debug log line naming itself.
 */
package com.taltavik.riextensions.pushmessage.util;

import com.taltavik.StubDebug;

public class AppInstanceIDService
{
    public AppInstanceIDService()
    {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.pushmessage.util.AppInstanceIDService()");
    }
}
