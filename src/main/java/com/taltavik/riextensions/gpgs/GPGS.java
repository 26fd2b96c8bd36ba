/*
 * Static game-services state: signedIn starts false, and the private constructor blocks
 * instantiation from outside the class.
 */
package com.taltavik.riextensions.gpgs;

import com.taltavik.StubDebug;

public class GPGS
{
    public static boolean signedIn = false;
    private static int signInRequestCode = 9001;

    private GPGS()
    {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.gpgs.GPGS()");
    }

    public interface PlayerStateListener
    {

    }
}
