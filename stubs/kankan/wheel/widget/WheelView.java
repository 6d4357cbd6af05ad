// Stand-in for the kankan wheel widget: a reel that shows its adapter's item views in a column and
// spins them, written from this game's callers.
package kankan.wheel.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kankan.wheel.widget.adapters.AbstractWheelAdapter;

/**
 * A reel. Three rows, the previous, current and next item, are centred in the view; the item views
 * are stacked top to bottom at their own size, so a taller item covers the rows below it. Further
 * items fill the rest of the height above and below.
 */
public class WheelView extends ViewGroup {
	// Time between two steps of a scroll, in milliseconds.
	private static final int FRAME_MS = 16;
	// Limits on views placed in each direction and on views kept for reuse.
	private static final int MAX_VIEWS = 64;
	private static final int MAX_SCRAP = 8;

	private AbstractWheelAdapter adapter;
	private boolean cyclic;
	// Position in items. floor(position) is the item of the current row; the fraction is how far
	// the column has moved up towards the next item. The current item is the nearest integer.
	private double position;

	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	// Child view for each item position on show (not wrapped), and removed views to hand back to
	// the adapter as convertView.
	private Map<Integer, View> shown = new HashMap<Integer, View>();
	private final List<View> scrap = new ArrayList<View>();

	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean scrolling;
	private long scrollStart;
	private int scrollTime;
	private int scrollFrom;
	private int scrollBy;

	private final Runnable scrollStep = new Runnable() {
		@Override
		public void run() {
			long elapsed = SystemClock.uptimeMillis() - scrollStart;
			if (elapsed >= scrollTime) {
				scrolling = false;
				setPosition(normalize(scrollFrom + scrollBy));
				for (OnWheelScrollListener l : new ArrayList<OnWheelScrollListener>(scrollingListeners))
					l.onScrollingFinished(WheelView.this);
				return;
			}
			// Slows down towards the end.
			double t = (double) elapsed / scrollTime;
			setPosition(scrollFrom + scrollBy * (1 - (1 - t) * (1 - t)));
			// The last step is due exactly when the time is up (drawing may have moved the clock on).
			handler.postAtTime(this, Math.min(SystemClock.uptimeMillis() + FRAME_MS, scrollStart + scrollTime));
		}
	};

	public WheelView(Context context) {
		super(context);
	}

	public void setViewAdapter(AbstractWheelAdapter viewAdapter) {
		adapter = viewAdapter;
		// Changes to the adapter's data are not watched, so a new adapter must be set to show
		// them; kankan's WheelView listens for data changes.
		removeAllViewsInLayout();
		shown.clear();
		scrap.clear();
		position = normalize(round(position));
		fill();
	}

	public AbstractWheelAdapter getViewAdapter() {
		return adapter;
	}

	public void setCyclic(boolean isCyclic) {
		cyclic = isCyclic;
		position = normalize(round(position));
		fill();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	/** Index of the item in the middle row. */
	public int getCurrentItem() {
		return wrap(round(position));
	}

	/** Index of the item in the row above the current one. */
	public int getPreItem() {
		return wrap(getCurrentItem() - 1);
	}

	/** Index of the item in the row below the current one. */
	public int getNextItem() {
		return wrap(getCurrentItem() + 1);
	}

	/** Shows the item at once; a scroll under way stops there. */
	public void setCurrentItem(int index) {
		boolean wasScrolling = scrolling;
		handler.removeCallbacks(scrollStep);
		scrolling = false;
		// On a wheel that is not cyclic, an index out of range is clamped to the first or last
		// item; kankan's WheelView ignores such an index.
		setPosition(normalize(index));
		if (wasScrolling) {
			for (OnWheelScrollListener l : new ArrayList<OnWheelScrollListener>(scrollingListeners))
				l.onScrollingFinished(this);
		}
	}

	/**
	 * Turns the reel by itemsToScroll items (negative: towards lower indexes) over timeMs
	 * milliseconds, in steps posted to the main looper. A new scroll during one starts from the
	 * current item and ends the scrolling in its place.
	 */
	public void scroll(int itemsToScroll, int timeMs) {
		handler.removeCallbacks(scrollStep);
		scrollFrom = getCurrentItem();
		scrollBy = cyclic ? itemsToScroll : normalize(scrollFrom + itemsToScroll) - scrollFrom;
		scrollTime = timeMs;
		scrollStart = SystemClock.uptimeMillis();
		setPosition(scrollFrom);
		if (!scrolling) {
			scrolling = true;
			for (OnWheelScrollListener l : new ArrayList<OnWheelScrollListener>(scrollingListeners))
				l.onScrollingStarted(this);
		}
		handler.post(scrollStep);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		fill();
	}

	private void setPosition(double newPosition) {
		int old = getCurrentItem();
		position = newPosition;
		fill();
		int now = getCurrentItem();
		if (now != old) {
			for (OnWheelChangedListener l : new ArrayList<OnWheelChangedListener>(changingListeners))
				l.onChanged(this, old, now);
		}
	}

	private int count() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	private static int round(double value) {
		return (int) Math.floor(value + 0.5);
	}

	private int wrap(int index) {
		int n = count();
		return n > 0 ? Math.floorMod(index, n) : index;
	}

	private int normalize(int index) {
		int n = count();
		if (n == 0)
			return index;
		if (cyclic)
			return Math.floorMod(index, n);
		return Math.max(0, Math.min(n - 1, index));
	}

	/** Puts the item views for the current position in place, reusing those already shown. */
	private void fill() {
		int n = count();
		int w = getWidth();
		int h = getHeight();
		Map<Integer, View> old = shown;
		shown = new HashMap<Integer, View>();
		if (n > 0 && w > 0 && h > 0) {
			int widthSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
			int heightSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.UNSPECIFIED);
			int base = (int) Math.floor(position);
			double fraction = position - base;

			// A row is as tall as the shortest of the previous, current and next items.
			int row = Integer.MAX_VALUE;
			for (int k = base - 1; k <= base + 1; k++) {
				View v = obtain(k, old, widthSpec, heightSpec);
				if (v != null)
					row = Math.min(row, v.getMeasuredHeight());
			}
			if (row == Integer.MAX_VALUE)
				row = h / 3;

			int top = (h - 3 * row) / 2
					- (int) Math.round(fraction * step(obtain(base - 1, old, widthSpec, heightSpec), row));
			int y = top;
			for (int k = base - 1, i = 0; (y < h || k <= base + 1) && i < MAX_VIEWS; k++, i++) {
				View v = obtain(k, old, widthSpec, heightSpec);
				place(v, y);
				y += step(v, row);
			}
			y = top;
			for (int k = base - 2, i = 0; y > 0 && i < MAX_VIEWS; k--, i++) {
				View v = obtain(k, old, widthSpec, heightSpec);
				y -= step(v, row);
				place(v, y);
			}
		}
		for (View v : old.values()) {
			removeViewInLayout(v);
			if (scrap.size() < MAX_SCRAP)
				scrap.add(v);
		}
		invalidate();
	}

	/** The measured child for item position k, or null where a wheel that is not cyclic has none. */
	private View obtain(int k, Map<Integer, View> old, int widthSpec, int heightSpec) {
		if (!cyclic && (k < 0 || k >= count()))
			return null;
		View v = shown.get(k);
		if (v != null)
			return v;
		v = old.remove(k);
		if (v == null) {
			View convertView = scrap.isEmpty() ? null : scrap.remove(scrap.size() - 1);
			v = adapter.getItem(wrap(k), convertView, this);
			LayoutParams lp = v.getLayoutParams();
			addViewInLayout(v, -1, lp != null ? lp : generateDefaultLayoutParams(), true);
		}
		LayoutParams lp = v.getLayoutParams();
		v.measure(getChildMeasureSpec(widthSpec, 0, lp.width), getChildMeasureSpec(heightSpec, 0, lp.height));
		shown.put(k, v);
		return v;
	}

	private static int step(View v, int row) {
		return Math.max(1, v != null ? v.getMeasuredHeight() : row);
	}

	private void place(View v, int y) {
		if (v == null)
			return;
		int left = (getWidth() - v.getMeasuredWidth()) / 2;
		v.layout(left, y, left + v.getMeasuredWidth(), y + v.getMeasuredHeight());
	}
}
