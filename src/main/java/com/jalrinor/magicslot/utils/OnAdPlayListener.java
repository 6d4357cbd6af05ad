/*
 * Lets the timer dialog ask its caller to play a video ad.
 */
package com.jalrinor.magicslot.utils;

public interface OnAdPlayListener{
	void playAd();
}
