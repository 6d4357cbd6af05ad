/*
 * Answers whether the device has a connected network by passing its stored context to
 * NetworkManager.isConnected.
 */
package com.jalrinor.magicslot;

import android.content.Context;

public class ConnectionDetector {

    private Context mContext;

    public ConnectionDetector(Context context) {
        mContext = context;
    }

    public boolean isConnectingToInternet() {
        return NetworkManager.isConnected(mContext);
    }
}
