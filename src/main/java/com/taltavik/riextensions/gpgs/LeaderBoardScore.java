/*
 * Score class whose only member, toString, logs a debug line and returns null.
 */
package com.taltavik.riextensions.gpgs;

import com.taltavik.StubDebug;

public class LeaderBoardScore
{
    @Override
    public String toString()
    {
        StubDebug.debugLog("Empty stub method : com.taltavik.riextensions.gpgs.LeaderBoardScore.toString()");
        return null;
    }
}
