/*
 * Dynamic-link tracking class with a constructor that only logs, and a nested DynamicLinkListener
 * interface that declares no methods.
 */
package com.taltavik.riextensions.firebase.tracking;

import com.taltavik.StubDebug;

public class DynamicLinks
{
    public DynamicLinks()
    {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.firebase.tracking.DynamicLinks()");
    }

    public interface DynamicLinkListener
    {
    }
}
