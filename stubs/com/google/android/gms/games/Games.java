// Stand-in for Play Games services: one local player and no servers. Best scores are kept in memory
// for the life of the process; a score load needs a connected client and is answered by posting to
// the main thread.
package com.google.android.gms.games;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.Leaderboards;

import java.util.HashMap;
import java.util.Map;

public final class Games {
	public static final Leaderboards Leaderboards = new LocalLeaderboards();

	private Games() {
	}

	private static final class LocalLeaderboards implements com.google.android.gms.games.leaderboard.Leaderboards {
		private static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.stub.SHOW_LEADERBOARD";
		private static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";
		// No score submitted to the board yet.
		private static final int STATUS_NO_SCORE = 1;

		// Best score of the one local player, by board id.
		private static final Map<String, Long> bestScores = new HashMap<String, Long>();

		@Override
		public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
		}

		@Override
		public synchronized void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			if (!client.isConnected()) {
				return;
			}
			// Best scores are held only in memory and lost when the process ends, and a higher
			// score always wins, unlike Play Games, which stores scores on its servers and also
			// has boards where lower is better.
			Long best = bestScores.get(leaderboardId);
			if (best == null || score > best) {
				bestScores.put(leaderboardId, score);
			}
		}

		@Override
		public synchronized PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(
				GoogleApiClient client, String leaderboardId, int span, int leaderboardCollection) {
			if (!client.isConnected()) {
				throw new IllegalStateException("The games client is not connected");
			}
			LoadPlayerScoreResult result;
			if (bestScores.containsKey(leaderboardId)) {
				// The only player is always first.
				result = new ScoreResult(GamesStatusCodes.STATUS_OK, new Rank(1));
			} else {
				result = new ScoreResult(STATUS_NO_SCORE, null);
			}
			return new PostedResult(result);
		}
	}

	private static final class PostedResult implements PendingResult<Leaderboards.LoadPlayerScoreResult> {
		private final Leaderboards.LoadPlayerScoreResult result;

		PostedResult(Leaderboards.LoadPlayerScoreResult result) {
			this.result = result;
		}

		@Override
		public void setResultCallback(final ResultCallback<Leaderboards.LoadPlayerScoreResult> callback) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					callback.onResult(result);
				}
			});
		}
	}

	private static final class ScoreResult implements Leaderboards.LoadPlayerScoreResult, Status {
		private final int statusCode;
		private final LeaderboardScore score;

		ScoreResult(int statusCode, LeaderboardScore score) {
			this.statusCode = statusCode;
			this.score = score;
		}

		@Override
		public Status getStatus() {
			return this;
		}

		@Override
		public int getStatusCode() {
			return statusCode;
		}

		@Override
		public LeaderboardScore getScore() {
			return score;
		}
	}

	private static final class Rank implements LeaderboardScore {
		private final long rank;

		Rank(long rank) {
			this.rank = rank;
		}

		@Override
		public long getRank() {
			return rank;
		}
	}
}
