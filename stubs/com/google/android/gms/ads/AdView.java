// Stand-in for Google Mobile Ads: no ad server here, so nothing fills; the banner just shows "Ad" on a plain grey strip.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
	public AdView(Context context) {
		super(context);
		showPlainLook();
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		showPlainLook();
	}

	private void showPlainLook() {
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.DKGRAY);
	}

	// Nothing fills, so the banner keeps its plain look.
	public void loadAd(AdRequest request) {
	}
}
