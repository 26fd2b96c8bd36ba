/*
 * Keeps a fixed table of promotion spots, one per named screen, plus an empty listener interface.
 * The table is built once when the class loads. The protected constructor only logs, so subclasses
 * or same-package code can create instances that add no state.
 */
package com.taltavik.riextensions.admanager.promoanims;

import com.taltavik.StubDebug;

public class PromoAnimationManager {
    /**
     * Each of the nine spots gets its name, enabled false and scale 1f on both axes, with zero or
     * null elsewhere. Because PromoSpot keeps nothing, loading this class only logs nine lines.
     */
    public static PromoSpot[] promoSpots = {
            new PromoSpot("menu", false, null, 0, 0, 0, 1f, 1f, null, null, 0, 0, null, 0, 0, 0, null, null, null, 0, 0, null),
            new PromoSpot("level_select", false, null, 0, 0, 0, 1f, 1f, null, null, 0, 0, null, 0, 0, 0, null, null, null, 0, 0, null),
            new PromoSpot("character_select", false, null, 0, 0, 0, 1f, 1f, null, null, 0, 0, null, 0, 0, 0, null, null, null, 0, 0, null),
            new PromoSpot("level_loading", false, null, 0, 0, 0, 1f, 1f, null, null, 0, 0, null, 0, 0, 0, null, null, null, 0, 0, null),
            new PromoSpot("level_pause", false, null, 0, 0, 0, 1f, 1f, null, null, 0, 0, null, 0, 0, 0, null, null, null, 0, 0, null),
            new PromoSpot("level_complete", false, null, 0, 0, 0, 1f, 1f, null, null, 0, 0, null, 0, 0, 0, null, null, null, 0, 0, null),
            new PromoSpot("level_over", false, null, 0, 0, 0, 1f, 1f, null, null, 0, 0, null, 0, 0, 0, null, null, null, 0, 0, null),
            new PromoSpot("help", false, null, 0, 0, 0, 1f, 1f, null, null, 0, 0, null, 0, 0, 0, null, null, null, 0, 0, null),
            new PromoSpot("credits",  false, null, 0, 0, 0, 1f, 1f, null, null, 0, 0, null, 0, 0, 0, null, null, null, 0, 0, null)
    };

    protected PromoAnimationManager() {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.admanager.promoanims.PromoAnimationManager()"); }

    public interface PromoAnimationEventListener {}

}
