/*
 * Empty adapter class extending SteamCallbackAdapter for the SteamNetworkingCallback type.
 */
package com.codedisaster.steamworks;

class SteamNetworkingCallbackAdapter extends SteamCallbackAdapter<SteamNetworkingCallback> {
}
