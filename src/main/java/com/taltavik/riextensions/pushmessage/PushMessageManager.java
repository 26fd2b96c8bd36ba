/*
 * Push-message class with a private constructor, so only its own code can create instances.
 */
package com.taltavik.riextensions.pushmessage;

import com.taltavik.StubDebug;

public class PushMessageManager
{

    private PushMessageManager()
    {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.pushmessage.PushMessageManager()");
    }

}
