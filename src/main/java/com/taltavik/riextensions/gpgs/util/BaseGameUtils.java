/*
 * Game-services helper class whose constructor only writes one debug log line.
 */
package com.taltavik.riextensions.gpgs.util;

import com.taltavik.StubDebug;

public class BaseGameUtils
{

    public BaseGameUtils()
    {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.gpgs.util.BaseGameUtils()");
    }

}
