// Stand-in for the kankan wheel widget: the listener told when a wheel starts and stops scrolling,
// written from this game's callers.
package kankan.wheel.widget;

public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
