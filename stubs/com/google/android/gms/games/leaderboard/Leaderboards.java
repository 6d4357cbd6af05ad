// Stand-in for Play Games leaderboards: one local player, no servers; Games.Leaderboards is the only implementation.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public interface Leaderboards {
	Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId);

	void submitScore(GoogleApiClient client, String leaderboardId, long score);

	PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(GoogleApiClient client,
			String leaderboardId, int span, int leaderboardCollection);

	interface LoadPlayerScoreResult {
		Status getStatus();

		// null when the status is not STATUS_OK
		LeaderboardScore getScore();
	}
}
