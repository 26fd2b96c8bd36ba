/*
 * Caches the ChatMemberStateChange enum values once, in a static array, at class initialization,
 * so later code needs no values() call.
 */
package com.codedisaster.steamworks;

class SteamMatchmakingCallbackAdapter extends SteamCallbackAdapter<SteamMatchmakingCallback> {

	private static final SteamMatchmaking.ChatMemberStateChange[] chatMemberStateChangeValues = SteamMatchmaking.ChatMemberStateChange.values();
}
