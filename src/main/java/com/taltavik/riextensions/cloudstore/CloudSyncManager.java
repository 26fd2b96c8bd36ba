/*
 * Cloud-sync control point: two public static flags hold shared sync state, while the constructor
 * and setCloudSyncListener only log a debug line naming themselves.
 */
package com.taltavik.riextensions.cloudstore;

import com.taltavik.StubDebug;

public class CloudSyncManager
{
    /**
     * Holds Java's default of false until some caller assigns it.
     */
    public static boolean  syncEnabled;
    public static boolean syncInProgress = false;

    public CloudSyncManager()
    {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.cloudstore.CloudSyncManager()");
    }

    /**
     * The listener argument is not stored; the call only logs.
     */
    public static void setCloudSyncListener(CloudSyncListener cloudSyncListener)
    {
        StubDebug.debugLog("Empty stub method : com.taltavik.riextensions.cloudstore.CloudSyncManager.setCloudSyncListener(com.taltavik.riextensions.cloudstore.CloudSyncListener)");
    }
}
