/*
 * Holds no state; constructing it only logs a fixed message through StubDebug.
 */
package com.taltavik.riextensions.utilities;

import com.taltavik.StubDebug;

public class ArrayList {

    public ArrayList() {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.utilities.ArrayList()");
    }

}
