/*
 * Declares a class whose only member, its constructor, just logs through StubDebug.
 */
package com.taltavik.riextensions.admanager;

import com.taltavik.StubDebug;

public class AdManager {
    public AdManager() {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.admanager.AdManager()"); } 
    
}
