// Stand-in for the Play Games sign-in helper: one local player and no servers. Sign-in always works;
// the helper's client is connected at once and the listener is told afterwards, posted on the main thread.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
	public static final int CLIENT_GAMES = 1;

	private static final String TAG = "GameHelper";

	// Whether the player has signed in during this process, so reconnectClient can sign them in again.
	private static boolean signedInBefore;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final LocalClient client = new LocalClient();
	private GameHelperListener listener;
	private boolean debugLog;

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	/**
	 * The activity and clientsToUse are ignored; one local client serves every request.
	 */
	public GameHelper(Activity activity, int clientsToUse) {
	}

	public void enableDebugLog(boolean enabled) {
		debugLog = enabled;
	}

	public void setup(GameHelperListener listener) {
		this.listener = listener;
	}

	// There is no automatic sign-in here; only the player's own sign-in connects.
	public void setMaxAutoSignInAttempts(int max) {
	}

	public void beginUserInitiatedSignIn() {
		signedInBefore = true;
		connect();
	}

	public void reconnectClient() {
		if (signedInBefore) {
			connect();
		} else {
			debug("reconnect: the player has not signed in");
			report(false);
		}
	}

	// No sign-in screens are started, so no results come back for the helper.
	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
	}

	public GoogleApiClient getApiClient() {
		return client;
	}

	private void connect() {
		// Connects at once; the library's helper connects later, once Play services answer.
		client.connected = true;
		debug("signed in");
		report(true);
	}

	private void report(final boolean succeeded) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (listener == null) {
					return;
				}
				if (succeeded) {
					listener.onSignInSucceeded();
				} else {
					listener.onSignInFailed();
				}
			}
		});
	}

	private void debug(String message) {
		if (debugLog) {
			Log.d(TAG, message);
		}
	}

	private static final class LocalClient implements GoogleApiClient {
		boolean connected;

		@Override
		public boolean isConnected() {
			return connected;
		}
	}
}
