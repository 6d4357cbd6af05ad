package com.jalrinor.magicslot;

import android.content.Context;
import android.content.Intent;

/**
 * Helper class used to communicate with the demo server.
 */
public final class CommonUtilities {
	// give your server registration url here
    static final String SERVER_URL = "http://magicslot-server.example/magicslot/reg.php"; 
 
    // Google project id
    static final String SENDER_ID = "YOUR_SENDER_ID"; 
 
    /**
     * Tag used on log messages.
     */
    static final String TAG = "GCM";
 
    /**
     * Receivers must register for this exact action string; changing it silently disconnects every
     * listener.
     */
    static final String DISPLAY_MESSAGE_ACTION =
            "com.jalrinor.magicslot.DISPLAY_MESSAGE";
 
    static final String EXTRA_MESSAGE = "message";
 
    /**
     * Notifies UI to display a message.
     * 
     * @param context application's context.
     * @param message message to be displayed.
     */
    static void displayMessage(Context context, String message) {
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        intent.putExtra(EXTRA_MESSAGE, message);
        // The broadcast is unordered and carries only the message extra, so receivers cannot reply
        // or block it.
        context.sendBroadcast(intent);
    }
}
