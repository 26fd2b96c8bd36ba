/*
 * Checked exception type that adds no members to Exception.
 */
package com.codedisaster.steamworks;

public class SteamException extends Exception {

}
