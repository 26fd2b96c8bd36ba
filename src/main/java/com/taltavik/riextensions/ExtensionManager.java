/*
 * Holds static settings and lifecycle entry points. Every method, including the constructor, only
 * logs its own signature through StubDebug and changes no field. The fields therefore keep their
 * starting values: nulls, state at -1, timeout at 3000 and both flags false.
 */
package com.taltavik.riextensions;

import com.taltavik.StubDebug;
import com.taltavik.riextensions.utilities.DictionaryKeyValue;

import java.util.ArrayList;

public class ExtensionManager {

    /**
     * This is a public, static, non-final string, so any class can replace it before it is read.
     */
    public static String adServerUrl="http://adserver.example/adManager/adapi2.php";
    public static Object context = null;
    public static Object activityContext = null;
    public static DictionaryKeyValue dictionary = null;
    public static int state = -1;
    /**
     * Stays null because no method here creates the list; callers adding listeners must create it
     * or check for null first.
     */
    public static ArrayList<LifeCycleEventListener> lifeCycleListeners = null;
    public static int timeout = 3000;

    /**
     * init does not set this to true, so it is still false after init returns.
     */
    public static boolean isInitialized = false;
    public static boolean isPaused = false;

    public ExtensionManager() {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.ExtensionManager()"); }
    public static void init(Object contextA, DictionaryKeyValue params, Object actContext) { StubDebug.debugLog("Empty stub method : com.taltavik.riextensions.ExtensionManager.init(java.lang.Object,com.taltavik.riextensions.utilities.DictionaryKeyValue,java.lang.Object)"); }
    public static void onPause(Object mContext) { StubDebug.debugLog("Empty stub method : com.taltavik.riextensions.ExtensionManager.onPause(java.lang.Object)"); }
    public static void onResume(Object mContext) { StubDebug.debugLog("Empty stub method : com.taltavik.riextensions.ExtensionManager.onResume(java.lang.Object)"); }
    public static void onExit(Object mContext) { StubDebug.debugLog("Empty stub method : com.taltavik.riextensions.ExtensionManager.onExit(java.lang.Object)"); }
    public static void onBackKey(Object mContext) { StubDebug.debugLog("Empty stub method : com.taltavik.riextensions.ExtensionManager.onBackKey(java.lang.Object)"); }
    public static void onActivityResult(int requestCode, int resultCode, Object data) { StubDebug.debugLog("Empty stub method : com.taltavik.riextensions.ExtensionManager.onActivityResult(int,int,java.lang.Object)"); }
    public static void onStart() { StubDebug.debugLog("Empty stub method : com.taltavik.riextensions.ExtensionManager.onStart()"); }
    public static void onStop() { StubDebug.debugLog("Empty stub method : com.taltavik.riextensions.ExtensionManager.onStop()"); } 
    
}
