// Stand-in for Google Play services results: the status code of a result.
package com.google.android.gms.common.api;

public interface Status {
	int getStatusCode();
}
