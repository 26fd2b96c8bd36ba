/*
 * Holds one static DictionaryKeyValue, promoAnimations, created when the class loads. The
 * constructor only logs and touches no field.
 */
package com.taltavik.riextensions.admanager.promoanims;

import com.taltavik.StubDebug;
import com.taltavik.riextensions.utilities.DictionaryKeyValue;

public class PromoAnimationContainer {
    public static DictionaryKeyValue promoAnimations = new DictionaryKeyValue();

    public PromoAnimationContainer() {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.admanager.promoanims.PromoAnimationContainer()"); }
}
