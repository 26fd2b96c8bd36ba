/*
 * Empty public adapter class extending SteamCallbackAdapter for SteamScreenshotsCallback.
 */
package com.codedisaster.steamworks;

public class SteamScreenshotsCallbackAdapter extends SteamCallbackAdapter<SteamScreenshotsCallback> {
}
