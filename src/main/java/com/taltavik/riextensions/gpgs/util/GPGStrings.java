/*
 * Strings class with no fields; its constructor just logs a debug line.
 */
package com.taltavik.riextensions.gpgs.util;

import com.taltavik.StubDebug;

public class GPGStrings
{
    public GPGStrings()
    {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.gpgs.util.GPGStrings()");
    }
}
