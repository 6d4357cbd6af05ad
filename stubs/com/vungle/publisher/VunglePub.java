// Stand-in for Vungle video ads: no video server here; playAd at once tells the listeners a video
// started and then ended as watched.
package com.vungle.publisher;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class VunglePub {
	private static final VunglePub instance = new VunglePub();

	private final List<EventListener> listeners = new ArrayList<EventListener>();

	private VunglePub() {
	}

	public static VunglePub getInstance() {
		return instance;
	}

	// There is no video server, so the app id goes nowhere.
	public void init(Context context, String appId) {
	}

	// Replaces the listeners set before.
	public void setEventListeners(EventListener... eventListeners) {
		listeners.clear();
		listeners.addAll(Arrays.asList(eventListeners));
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void playAd() {
		for (EventListener listener : new ArrayList<EventListener>(listeners)) {
			listener.onAdStart();
		}
		for (EventListener listener : new ArrayList<EventListener>(listeners)) {
			listener.onAdEnd(true);
		}
	}
}
