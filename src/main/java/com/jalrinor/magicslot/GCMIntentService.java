/*
 * Handles the push service callbacks. A new registration id goes to the game's server with
 * MainActivity's name and email. Each push message is shown, broadcast to in-app receivers and
 * posted as a notification that reopens MainActivity with the same extras. The two static flags
 * record the kind of the latest message.
 */
package com.jalrinor.magicslot;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMBaseIntentService;

/**
 * Receives the push registration id and the push messages.
 */
public class GCMIntentService extends GCMBaseIntentService {

    public static boolean IsTextMessage;

    public static boolean IsLinkMessage;

    public GCMIntentService() {
        super(CommonUtilities.SENDER_ID);
    }

    @Override
    protected void onRegistered(Context context, String registrationId) {
        ServerUtilities.register(context, MainActivity.name, MainActivity.email, registrationId);
    }

    /**
     * A message with a "constantHolder" link is a link message, one without is a text message.
     */
    @Override
    protected void onMessage(Context context, Intent intent) {
        String message = intent.getStringExtra("message");
        String link = intent.getStringExtra("constantHolder");
        // Any constantHolder value, even an empty string, makes a link message, and exactly one of
        // the two flags is true afterwards.
        IsLinkMessage = link != null;
        IsTextMessage = !IsLinkMessage;
        CommonUtilities.displayMessage(context, message);

        Intent broadcast = new Intent("com.jalrinor.wheelspin");
        broadcast.putExtra("message", message);
        broadcast.putExtra("constantHolder", link);
        broadcast.putExtra("IsConstantHolder", IsLinkMessage);
        context.sendBroadcast(broadcast);

        Intent open = new Intent(context, MainActivity.class);
        open.putExtra("message", message);
        open.putExtra("constantHolder", link);
        generateNotification(context, message, open);
    }

    /**
     * Posts a notification with the message that opens the given intent.
     */
    @SuppressWarnings("deprecation")
    static void generateNotification(Context context, String message, Intent open) {
        // NEW_TASK lets the activity start from the notification outside any task; CLEAR_TOP
        // removes activities above an existing MainActivity and delivers the intent to it.
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code and the notification id are both fixed at 0. A newer notification
        // therefore replaces the older one, and FLAG_UPDATE_CURRENT puts the latest message and
        // link into the pending intent's extras.
        PendingIntent pending = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification.Builder(context).setSmallIcon(R.drawable.alert_icon)
                .setContentTitle(context.getString(R.string.app_name)).setContentText(message)
                .setContentIntent(pending).setAutoCancel(true).build();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(0, notification);
    }
}
