/*
 * Builds the rating and free-bonus dialogs over the given activity. The bonus dialog changes the
 * stored coin count in Session and then updates that activity's text_coin view.
 */
package com.jalrinor.magicslot.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.jalrinor.magicslot.R;

/**
 * The rate and bonus prompts of the start.
 */
public class Alerts {

    private Activity mActivity;

    public Alerts(Activity activity) {
        mActivity = activity;
    }

    /**
     * Yes opens the game's store page, no closes.
     */
    public void showRateAlert(String message) {
        // No has a null listener, so it only dismisses the dialog.
        new AlertDialog.Builder(mActivity).setMessage(message)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The market: URI with the app's own package name opens the app's page in
                        // the store app.
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + mActivity.getPackageName())));
                    }
                }).setNegativeButton("No", null).show();
    }

    /**
     * Claiming adds the 25 free credits to the coins and shows the new total.
     */
    public void showBonus(String message) {
        new AlertDialog.Builder(mActivity).setMessage(message)
                .setPositiveButton("Claim", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each Claim click adds 25 to the stored coins before reading them back
                        // for the text; for example, 10 coins become 35.
                        Session.setlongCoins(Session.getlongCoins() + 25);
                        ((TextView) mActivity.findViewById(R.id.text_coin)).setText("" + Session.getlongCoins());
                    }
                }).show();
    }
}
