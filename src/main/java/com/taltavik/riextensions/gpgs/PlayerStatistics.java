/*
 * Statistics class with a constructor that only logs and a toString that logs and returns null.
 */
package com.taltavik.riextensions.gpgs;

import com.taltavik.StubDebug;

public class PlayerStatistics
{
    private static PlayerStatistics instance = null;

    public PlayerStatistics()
    {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.gpgs.PlayerStatistics()");
    }

    /**
     * Returns null, so any caller that dereferences the result throws NullPointerException.
     */
    @Override
    public String toString()
    {
        StubDebug.debugLog("Empty stub method : com.taltavik.riextensions.gpgs.PlayerStatistics.toString()");
        return null;
    }
}
