/*
 * Analytics holder whose constructor and static endSession each write one debug line naming
 * themselves through StubDebug and have no other effect.
 */
package com.taltavik.riextensions.analytics;

import com.taltavik.StubDebug;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsManager
{
    private static Map<String, String> sessionData = new HashMap<>();

    public AnalyticsManager()
    {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.analytics.AnalyticsManager()");
    }

    /**
     * Static, so a session can be ended without constructing an instance.
     */
    public static void endSession()
    {
        StubDebug.debugLog("Empty stub method : com.taltavik.riextensions.analytics.AnalyticsManager.endSession()");
    }

}
