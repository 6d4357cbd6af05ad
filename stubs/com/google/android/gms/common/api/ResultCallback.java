// Stand-in for Google Play services results: the callback a PendingResult reports to.
package com.google.android.gms.common.api;

public interface ResultCallback<R> {
	void onResult(R result);
}
