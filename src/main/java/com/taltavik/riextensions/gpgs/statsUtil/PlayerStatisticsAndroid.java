/*
 * Android statistics class whose constructor only writes a debug log line naming itself.
 */
package com.taltavik.riextensions.gpgs.statsUtil;

import com.taltavik.StubDebug;

public class PlayerStatisticsAndroid
{

    public PlayerStatisticsAndroid()
    {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.gpgs.statsUtil.PlayerStatisticsAndroid()");
    }

}
