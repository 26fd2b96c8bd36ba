/*
 * Purchase class whose only member, toString, logs a debug line and returns null.
 */
package com.taltavik.riextensions.iap;

import com.taltavik.StubDebug;

public class IAPPurchase
{

    @Override
    public String toString()
    {
        StubDebug.debugLog("Empty stub method : com.taltavik.riextensions.iap.IAPPurchase.toString()");
        return null;
    }
}
