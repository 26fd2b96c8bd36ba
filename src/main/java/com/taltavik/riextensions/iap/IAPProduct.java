/*
 * Product class whose only member, toString, logs a debug line and returns null.
 */
package com.taltavik.riextensions.iap;

import com.taltavik.StubDebug;

public class IAPProduct
{
    @Override
    public String toString()
    {
        StubDebug.debugLog("Empty stub method : com.taltavik.riextensions.iap.IAPProduct.toString()");
        return null;
    }
}
