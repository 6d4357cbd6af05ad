// Stand-in for the kankan wheel widget: the listener told when a wheel's current item changes,
// written from this game's callers.
package kankan.wheel.widget;

public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
