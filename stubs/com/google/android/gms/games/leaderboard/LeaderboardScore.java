// Stand-in for a Play Games leaderboard score: only the player's rank is read.
package com.google.android.gms.games.leaderboard;

public interface LeaderboardScore {
	long getRank();
}
