/*
 * Declares a class whose constructor only logs a debug message.
 */
package com.taltavik.riextensions;

import com.taltavik.StubDebug;

public class Test {
    public Test() {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.Test()"); }
}
