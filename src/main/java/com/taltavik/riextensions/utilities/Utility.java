/*
 * Exposes two reassignable endpoint strings and two static screen-size queries that log a message
 * and return zero.
 */
package com.taltavik.riextensions.utilities;

import com.taltavik.StubDebug;

public class Utility {

    /**
     * Public, static and not final, so any class can replace this address at run time.
     */
    public static String googleApiConnectUrl = "http://studio-host.example/iap/validate_iap/google_api_connect.php";
    public static String accessTokenUrl = "http://studio-host.example/iap/validate_iap/access_token.txt";

    public Utility() {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.utilities.Utility()");
    }

    /**
     * Returns 0 on every call, as does getScreenHeight, so callers using it as a divisor must
     * guard against zero.
     */
    public static int getScreenWidth() {
        StubDebug.debugLog("Empty stub method : com.taltavik.riextensions.utilities.Utility.getScreenWidth()");
        return 0;
    }

    public static int getScreenHeight() {
        StubDebug.debugLog("Empty stub method : com.taltavik.riextensions.utilities.Utility.getScreenHeight()");
        return 0;
    }




}
