/*
 * Stores nothing; its constructor only sends a fixed message to StubDebug.debugLog.
 */
package com.taltavik.riextensions.utilities;

import com.taltavik.StubDebug;

public class Storage {

    public Storage() {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.utilities.Storage()");
    }
}
