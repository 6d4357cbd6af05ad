package com.jalrinor.magicslot;

import android.app.AlertDialog;
import android.content.Context;

public class AlertDialogManager {

    /**
     * Shows an alert with an OK button; a false status shows the alert icon.
     */
    public void showAlertDialog(Context context, String title, String message, boolean status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("OK", null);
        // Only a false status gets the alert icon; a true one shows the dialog with no icon.
        if (!status) {
            builder.setIcon(R.drawable.alert_icon);
        }
        builder.show();
    }
}
