// Stand-in for Google Mobile Ads (Ad Manager interstitial): no ad server here, so nothing fills.
// loadAd posts onAdFailedToLoad(ERROR_CODE_NO_FILL) to the listener on the main thread; isLoaded stays false.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public final class PublisherInterstitialAd {
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private AdListener listener;

	public PublisherInterstitialAd(Context context) {
	}

	// There is no ad server to ask, so the unit id goes nowhere.
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(PublisherAdRequest request) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
				}
			}
		});
	}

	public boolean isLoaded() {
		return false;
	}

	// Nothing is ever loaded, so there is nothing to show.
	public void show() {
	}
}
