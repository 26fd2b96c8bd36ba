/*
 * Empty package-private abstract base class, generic over a callback type.
 */
package com.codedisaster.steamworks;

abstract class SteamCallbackAdapter<T> {
}
