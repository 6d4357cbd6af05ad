// Stand-in for Vungle video ads: the events VunglePub tells its listeners about.
package com.vungle.publisher;

public interface EventListener {
	// watched is true when the video was watched to the end
	void onAdEnd(boolean watched);

	void onAdStart();

	void onAdUnavailable(String reason);

	void onAdPlayableChanged(boolean playable);

	void onVideoView(boolean finished, int watchedMillis, int lengthMillis);
}
