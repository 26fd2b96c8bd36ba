/*
 * Cloud-sync implementation whose constructor only logs; a private static storage name is fixed at
 * gameKVStorage.
 */
package com.taltavik.riextensions.cloudstore.implementations;

import com.taltavik.StubDebug;

public class GoogleGameSync
{

    private static String storageName = "gameKVStorage";

    public GoogleGameSync()
    {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.cloudstore.implementations.GoogleGameSync()");
    }

}
