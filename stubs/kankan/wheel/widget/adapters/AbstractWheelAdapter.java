// Stand-in for the kankan wheel widget: the base class of the adapters that feed a WheelView,
// written from this game's callers.
package kankan.wheel.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

public abstract class AbstractWheelAdapter {
	public abstract int getItemsCount();

	public abstract Object getItem(int index);

	public abstract View getItem(int index, View convertView, ViewGroup parent);
}
