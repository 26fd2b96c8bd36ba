/*
 * Abstract progress-dialog base: subclasses inherit a dispose that only logs, and the protected
 * constructor logs each time a subclass is constructed.
 */
package com.taltavik.riextensions.ui.dialogbox;

import com.taltavik.StubDebug;

public abstract class ProgressDialog
{
    protected ProgressDialog()
    {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.ui.dialogbox.ProgressDialog()");
    }

    public void dispose()
    {
        StubDebug.debugLog("Empty stub method : com.taltavik.riextensions.ui.dialogbox.ProgressDialog.dispose()");
    }
}
