/*
 * Permission class whose constructor only writes a debug log line naming itself.
 */
package com.taltavik.riextensions.permissionManager;

import com.taltavik.StubDebug;

public class PermissionManager
{
    public PermissionManager()
    {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.permissionManager.PermissionManager()");
    }
}
