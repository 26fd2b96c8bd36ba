/*
 * In-app purchase holder that cannot be instantiated outside itself; its initialized flag starts
 * false.
 */
package com.taltavik.riextensions.iap;

import com.taltavik.StubDebug;

public class IAP
{
    private static boolean initialized = false;

    private IAP()
    {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.iap.IAP()");
    }

    interface VoidedPurchaseApiListener
    {

    }
}
