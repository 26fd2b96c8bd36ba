/*
 * Marker interface for player statistics; it declares no methods to implement.
 */
package com.taltavik.riextensions.gpgs.statsUtil;

public interface PlayerStatsInterface
{

}
