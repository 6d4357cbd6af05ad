package com.jalrinor.magicslot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalrinor.magicslot.utils.Session;

/**
 * Set by Utils.setAlarm: when the free-coin time is up, the bonus is due at the next start.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Session is set up here first because the receiver can run when no activity has set it
        // up; the flag brings the bonus at the next start.
        Session.init(context);
        Session.setBonusDialog(true);
        GCMIntentService.generateNotification(context, "Your free credits are waiting!",
                new Intent(context, MainActivity.class));
    }
}
