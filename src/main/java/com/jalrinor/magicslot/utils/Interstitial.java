package com.jalrinor.magicslot.utils;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

/**
 * Activity that loads one interstitial, shows it as soon as it loads, and finishes when it closes
 * or fails, so it never stays on screen with no ad.
 */
public class Interstitial extends Activity {
	  // A Log TAG 
	  private static final String LOG_TAG = "DfpInterstitialSample";

	  // The DFP ad unit ID for your interstitial.
	  private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	  // A publisher interstitial 
	  private PublisherInterstitialAd interstitialAd;


	  @Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    // Create a PublisherInterstitialAd and set AD_UNIT_ID
	    interstitialAd = new PublisherInterstitialAd(this);
	    interstitialAd.setAdUnitId(AD_UNIT_ID);

	    // Set an AdListener to get notified when the interstitial is
	    // loaded or an error occurs.
	    interstitialAd.setAdListener(new InterstitialAdListener());

	    // Load an interstitial ad
	    loadInterstitial();
	  }

	  /**
	   * A simple helper to do a request to load an interstitial
	   */
	  public void loadInterstitial() {
	    // Request a interstitial ad from DFP.
	    PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
	    interstitialAd.loadAd(adRequest);
	  }

	  /**
	   * Show the interstitial
	   */
	  public void showInterstitial() {
	    // The loaded check matters because show() before loading does nothing useful.
	    if (interstitialAd.isLoaded()) {
	      interstitialAd.show();
	    } else {
	      Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
	    }
	  }

	  /**
	   * Interstitial's callback for AdListener. 
	   * {@link #showInterstitial()} when the interstitial is loaded.
	   */
	  private class InterstitialAdListener extends AdListener {
	    @Override
	    public void onAdLoaded() {
	      Log.d(LOG_TAG, "onAdLoaded");
	      showInterstitial();
	    }

	    @Override
	    public void onAdFailedToLoad(int errorCode) {
	      String message = String.format("onAdFailedToLoad (%s)",
	          getErrorReason(errorCode));
	      Log.d(LOG_TAG, message);
	      // Finishes on failure so the user is not left on an empty activity.
	      finish();
	    }

	    @Override
	    public void onAdOpened() {
	      Log.d(LOG_TAG, "onAdOpened");
	    }

	    @Override
	    public void onAdClosed() {
	      Log.d(LOG_TAG, "onAdClosed");
	      finish();
	    }

	    @Override
	    public void onAdLeftApplication() {
	      Log.d(LOG_TAG, "onAdLeftApplication");
	    }

	    /**
	     * Maps the ad SDK error codes to log text; unknown codes become "Unknown error".
	     */
	    private String getErrorReason(int errorCode) {
	      String errorReason = "";
	      switch (errorCode) {
	        case AdRequest.ERROR_CODE_INTERNAL_ERROR:
	          errorReason = "Internal error";
	          break;
	        case AdRequest.ERROR_CODE_INVALID_REQUEST:
	          errorReason = "Invalid request";
	          break;
	        case AdRequest.ERROR_CODE_NETWORK_ERROR:
	          errorReason = "Network Error";
	          break;
	        case AdRequest.ERROR_CODE_NO_FILL:
	          errorReason = "No fill";
	          break;
	        default:
	          errorReason = "Unknown error";
	          break;
	      }
	      return errorReason;
	    }
	  }
}
