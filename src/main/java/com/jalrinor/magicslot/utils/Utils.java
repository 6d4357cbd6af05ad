/*
 * Wraps a Context to read and write typed values in the app's default shared preferences. It also
 * adds device helpers: logging display metrics, reading the telephony device id, showing a custom
 * centered toast, scheduling a broadcast to AlarmReceiver, and checking whether the stored day
 * matches today. Session holds one instance and sends all of its persistence through the
 * preference methods. Each of those methods looks up the preferences afresh and, for writes,
 * commits synchronously. isCurrentDay calls back into Session, so Session.init must have run
 * before it.
 */
package com.jalrinor.magicslot.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrinor.magicslot.AlarmReceiver;
import com.jalrinor.magicslot.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Utils {
    /**
     * Used for every preference, system-service and layout lookup made by this instance.
     */
    private Context mContext;

    public Utils(Context context) {
        mContext = context;
    }

    /**
     * Only logs and changes nothing. Height, width and dpi come from the default display's
     * metrics. The size bucket comes from masking screenLayout with SCREENLAYOUT_SIZE_MASK, and
     * any value outside the four named sizes falls to the default branch.
     */
    public static void getDeviceProperties(Activity act) {
        DisplayMetrics metrics = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        int density = metrics.densityDpi;

        Log.e("size", height + " pixels");
        Log.e("size", width + " pixels");
        Log.e("size", density + " dpi");

        int screenSize = act.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                Log.e("size", "Large Screen");
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                Log.e("size", "Normal Screen");
                break;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                Log.e("size", "Small Screen");
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                Log.e("size", "X-Large Screen");
                break;
            default:
                Log.e("size", "Some other type Screen");
                break;
        }
    }

    public void setStringPreference(String key, String value) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString(key, value);
        // commit writes synchronously on the calling thread, so the value is stored before the
        // method returns. The other setters below do the same.
        editor.commit();
    }

    public String getStringPreference(String key, String value) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

        // The second argument is returned only when the key is absent; the other getters follow
        // the same rule.
        return prefs.getString(key, value);
    }

    public void setIntPreference(String key, int value) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt(key, value);
        editor.commit();
    }

    public int getIntPreference(String key, int value) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

        return prefs.getInt(key, value);

    }

    public long getlongPreference(String key, long value) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

        return prefs.getLong(key, value);

    }

    public void setlongPreference(String key, long value) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putLong(key, value);
        editor.commit();
    }

    public void setbooleanPreference(String key, boolean value) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getbooleanPreference(String key, boolean value) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

        return prefs.getBoolean(key, value);

    }

    public String getIMEINo() {
        TelephonyManager mTelephonyMgr;
        mTelephonyMgr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId requires the READ_PHONE_STATE permission, and the platform throws
        // SecurityException when it is missing.
        return mTelephonyMgr.getDeviceId();

    }

    /**
     * Uses the dialog_update_rank layout as the toast's view and places the message in its
     * txt_rank text view. The toast is centered, offset 10 pixels on each axis, and shown for the
     * long duration.
     */
    public void showToast(String message) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vi = inflater.inflate(R.layout.dialog_update_rank, null);
        TextView txtTitle = (TextView) vi.findViewById(R.id.txt_rank);
        txtTitle.setText(message);

        Toast toast = new Toast(mContext);
        toast.setGravity(Gravity.CENTER, 10, 10);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(vi);
        toast.show();
    }

    public void setAlarm() {
        Intent alarmIntent = new Intent(mContext, AlarmReceiver.class);
        // Request code 0 with an equal intent gives a matching PendingIntent on each call. As a
        // result, the cancel below clears any alarm set by an earlier call, so only one is
        // pending.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0,
                alarmIntent, 0);

        AlarmManager mgr = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        Calendar cal = Calendar.getInstance();
        mgr.cancel(pendingIntent);
        // fire three hours from now
        cal.add(Calendar.HOUR, 3);

        // RTC uses wall-clock time and does not wake the device, so delivery waits until the
        // device is next awake after that moment.
        mgr.set(AlarmManager.RTC,
                cal.getTimeInMillis(), pendingIntent);

    }

    /**
     * Compares the stored day with today's date, formatted as a short month name, a two-digit day,
     * a comma and a four-digit year. Only a null stored value causes today's date to be written,
     * and the result then stays true. Any other mismatch, including the millisecond default from
     * Session.getTime, returns false and leaves the stored value unchanged.
     */
    public boolean isCurrentDay() {
        boolean isPlaying = true;
        String day = Session.getTime();
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd,yyyy");
        String date = sdf.format(cal.getTime());

        if (day == null) {
            Session.setTime(date);
        } else if (!day.equals(date)) {
            isPlaying = false; //it's a new day
        }

        return isPlaying;
    }


}
