// Stand-in for the Google Play services client: no servers here; it only says whether the local player is signed in.
package com.google.android.gms.common.api;

public interface GoogleApiClient {
	boolean isConnected();
}
