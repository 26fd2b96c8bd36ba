/*
 * Standalone Android progress dialog that does not extend ProgressDialog; its own dispose only
 * logs.
 */
package com.taltavik.riextensions.ui.dialogbox.implementations;

import com.taltavik.StubDebug;

public class ProgressDialogAndroid
{

    public void dispose()
    {
        StubDebug.debugLog("Empty stub method : com.taltavik.riextensions.ui.dialogbox.implementations.ProgressDialogAndroid.dispose()");
    }



}
