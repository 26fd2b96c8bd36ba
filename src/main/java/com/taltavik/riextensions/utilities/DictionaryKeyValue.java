/*
 * Holds no keys or values; constructing it only logs a fixed message through StubDebug.
 */
package com.taltavik.riextensions.utilities;

import com.taltavik.StubDebug;

public class DictionaryKeyValue {

    public DictionaryKeyValue() {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.utilities.DictionaryKeyValue()");
    }
}
