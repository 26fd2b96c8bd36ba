/*
 * Web-view activity class whose constructor only writes a debug log line naming itself.
 */
package com.taltavik.riextensions.ui.webView.implementations;

import com.taltavik.StubDebug;

public class WebViewActivity
{

    public WebViewActivity()
    {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.ui.webView.implementations.WebViewActivity()");
    }

}
