// Stand-in for Google Play services results: a result that is handed to its callback later.
package com.google.android.gms.common.api;

public interface PendingResult<R> {
	void setResultCallback(ResultCallback<R> callback);
}
