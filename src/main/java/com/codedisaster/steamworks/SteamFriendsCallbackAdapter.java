/*
 * Caches the PersonaChange enum values in a static array built once at class initialization.
 */
package com.codedisaster.steamworks;

class SteamFriendsCallbackAdapter extends SteamCallbackAdapter<SteamFriendsCallback> {
	private static final SteamFriends.PersonaChange[] personaChangeValues = SteamFriends.PersonaChange.values();
}
