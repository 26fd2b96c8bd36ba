/*
 * Holds no state; its constructor only logs a fixed message via StubDebug.
 */
package com.taltavik.riextensions.utilities;

import com.taltavik.StubDebug;

public class Debug {

    public Debug(){
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.utilities.Debug()");
    }
}
