/*
 * Declares static native methods, each returning a long, plus a private static boolean field that
 * starts false.
 */
package com.codedisaster.steamworks;

public class SteamAPI {

	private static boolean a = false;

	static native long getSteamAppsPointer();
	static native long getSteamControllerPointer();
	static native long getSteamMatchmakingServersPointer();
}
