/*
 * Declares a package-private class whose constructor only logs a debug line.
 */
package com.taltavik.riextensions.admanager;

import com.taltavik.StubDebug;

class Wrapp{
    Wrapp() {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.admanager.Wrapp()"); }
}
