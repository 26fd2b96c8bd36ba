/*
 * Defines leaderboard option enums, whose ordinals follow declaration order, and a protected
 * constructor that passes 0 to the SteamInterface superclass.
 */
package com.codedisaster.steamworks;

public class SteamUserStats extends SteamInterface {

	protected SteamUserStats() {
		super(0);
	}

	public enum LeaderboardUploadScoreMethod {
		None,
		KeepBest,
		ForceUpdate
	}

	public enum LeaderboardSortMethod {
		None,
		Ascending,
		Descending
	}

	public enum LeaderboardDisplayType {
		None,
		Numeric,
		TimeSeconds,
		TimeMilliSeconds
	}

	public enum LeaderboardDataRequest {
		Global,
		GlobalAroundUser,
		Friends,
		Users
	}

}
