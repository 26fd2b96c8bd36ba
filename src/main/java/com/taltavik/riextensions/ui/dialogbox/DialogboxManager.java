/*
 * Dialog manager class whose constructor only writes one debug log line.
 */
package com.taltavik.riextensions.ui.dialogbox;

import com.taltavik.StubDebug;

public class DialogboxManager
{
    public DialogboxManager()
    {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.ui.dialogbox.DialogboxManager()");
    }
}
