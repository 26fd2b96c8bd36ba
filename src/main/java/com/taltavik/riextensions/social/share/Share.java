/*
 * Sharing class; constructing it just writes one debug log line.
 */
package com.taltavik.riextensions.social.share;

import com.taltavik.StubDebug;

public class Share
{
    public Share()
    {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.social.share.Share()");
    }
}
