/*
 * Builds pop-up dialogs on the activity given to the constructor, which also initializes Session
 * for the getters used here. purchasetimerdialog shows a three-hour countdown to free coins next
 * to a button that plays a video ad, and reports through OnDialogDismiss whether it closed without
 * either button being used. The public static flags record whether the timer dialog is showing and
 * whether the watch button was pressed.
 */
package com.jalrinor.magicslot.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrinor.magicslot.NetworkManager;
import com.jalrinor.magicslot.R;

import java.util.concurrent.TimeUnit;

public class Dialog {
	private Activity mActivity;
	/**
	 * Set true when the timer dialog opens and false by either button, so a dismissal by any other
	 * route reports true.
	 */
	protected boolean exitActivity;
	public static boolean isWatchedButtonClicked  =false;
	public static TextView mTxtRank;
	public static boolean isTimerDialogShowing =false;
	public static boolean counterdispaly =false;
	

	public Dialog(Activity ac) {
		mActivity = ac;
		Session.init(ac);
	}

	public void purchasetimerdialog(final OnDialogDismiss dialogDismiss,final TextView coin_text,final OnAdPlayListener listener) {
		exitActivity = true;
		isTimerDialogShowing = true;
		UIHelper.isAdStarted = true;
		
		final ProgressDialog dialog = new ProgressDialog(mActivity);
		dialog.setMessage(Constants.PLEASE_WAIT);
		dialog.setCancelable(false);

		final AlertDialog alertDialog = new AlertDialog.Builder(mActivity)
				.create();
		alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		alertDialog.setCanceledOnTouchOutside(false);
		final LayoutInflater inflater = (LayoutInflater) mActivity

				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View view = inflater.inflate(R.layout.timer, null);

		final TextView txtWatchVideo = (TextView) view
				.findViewById(R.id.txt_watch_video);
		final TextView txtWatchVideoForDay = (TextView) view
				.findViewById(R.id.txt_watch_video_for_day);
		final TextView TxtCountVideos = (TextView) view.findViewById(R.id.txt_count_video);
		TxtCountVideos.setText(""+Session.getVideoCount());
		final TextView counter = (TextView) view.findViewById(R.id.counter);
		Button purchasecoins = (Button) view.findViewById(R.id.purchasecoins);
		final Button freecoins = (Button) view.findViewById(R.id.freecoin);
		
		final long currentTime = System.currentTimeMillis();
		final long launchTime = Session.getLongLaunchTime();
		
		// Remaining time of the 3-hour free coins countdown
		long timer;
		// Example: opened one hour after launch, result is 10,800,000 − 3,600,000 = 7,200,000 ms,
		// shown as 02:00:00. Past three hours it is negative and the countdown finishes at once,
		// showing the free-coins button.
		long result;
		if (launchTime == 0) {
			Session.setLongLaunchTime(currentTime);
			timer = 0;
			result = 10800000 - timer;
		} else {
			timer = currentTime - launchTime;
			result = 10800000 - timer;
		}
		
		// The timer ends with the dialog; onFinish only shows the free-coins button, which credits
		// the 5000 coins.
		final CountDownTimer countDown = new CountDownTimer(result, 1000) {
	
			public void onTick(long millisUntilFinished) {
				String FORMAT = "%02d:%02d:%02d";
				// Hours, then the minutes and seconds left over; 3,725,000 ms shows 01:02:05.
				final String dateFormatted = String.format(
						FORMAT,
						TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
						TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
								- TimeUnit.HOURS
										.toMinutes(TimeUnit.MILLISECONDS
												.toHours(millisUntilFinished)),
						TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
								- TimeUnit.MINUTES
										.toSeconds(TimeUnit.MILLISECONDS
												.toMinutes(millisUntilFinished)));
				counter.setText(dateFormatted);
				Typeface type = Typeface.createFromAsset(mActivity.getAssets(),
						"fonts/bod_bi.ttf");
				counter.setTypeface(type);
			}
	
			public void onFinish() {
				freecoins.setVisibility(View.VISIBLE);
				counter.setVisibility(View.GONE);
				Typeface type = Typeface.createFromAsset(mActivity.getAssets(),
						"fonts/bod_bi.ttf");
				counter.setTypeface(type);
				counter.setText("00:00:00");
			}
		}.start();

		

		// The dialog is dismissed in every branch, after the ad request, toast or sorry dialog.
		purchasecoins.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Dialog.isWatchedButtonClicked = true;
				if (!NetworkManager.isConnected(mActivity)) {
					Toast.makeText(mActivity, Constants.INTERNET,Toast.LENGTH_LONG).show();
				} else
				if (Session.getVideoCount() > 0) {
					listener.playAd();
				} else {
					showSorryDialog();
				}

				alertDialog.dismiss();
				exitActivity = false;
			}
		});

		freecoins.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				freecoins.setVisibility(View.GONE);
				long coins = Session.getlongCoins();
				Session.setlongCoins(coins+5000);
				coin_text.setText(""+Session.getlongCoins());
				exitActivity = false;
				alertDialog.dismiss();
				// Resetting to 0 makes the next opening start a fresh three-hour window.
				Session.setLongLaunchTime(0);
			}
		});

		alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) { 
						dialog.dismiss();
						// Stops the countdown so it no longer ticks on a dismissed view; the flag
						// is cleared before the callback runs.
						countDown.cancel();
						isTimerDialogShowing = false;
						dialogDismiss.onDissmiss(exitActivity);

					}
				});

		alertDialog.setView(view);
		alertDialog.show();
		// Sets isTimerDialogShowing again after show(), since a dismissal can clear it.
		if (alertDialog.isShowing()) {
			isTimerDialogShowing = true;
		}
	}
		
		
	/**
	 * Shows the sorry layout on a transparent background in a dialog the user can cancel.
	 */
	public void showSorryDialog() {

		final ProgressDialog dialog = new ProgressDialog(mActivity);
		dialog.setMessage(Constants.PLEASE_WAIT);
		dialog.setCancelable(false);

		final AlertDialog alertDialog = new AlertDialog.Builder(mActivity)
				.create();
		alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		alertDialog.setCancelable(true);
		LayoutInflater inflater = (LayoutInflater) mActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.sorry, null);

		alertDialog.setView(view);
		alertDialog.show();

	}
	
	/**
	 * Shows the paytable layout the same way as the sorry dialog.
	 */
	public void showPaytable() {

		final ProgressDialog dialog = new ProgressDialog(mActivity);
		dialog.setMessage(Constants.PLEASE_WAIT);
		dialog.setCancelable(false);

		final AlertDialog alertDialog = new AlertDialog.Builder(mActivity)
				.create();
		alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		alertDialog.setCancelable(true);
		LayoutInflater inflater = (LayoutInflater) mActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.dialog_paytable, null);

		alertDialog.setView(view);
		alertDialog.show();

	}

	

}
