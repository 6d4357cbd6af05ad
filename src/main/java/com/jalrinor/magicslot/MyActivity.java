package com.jalrinor.magicslot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalrinor.magicslot.utils.Interstitial;
import com.jalrinor.magicslot.utils.UIHelper;

/**
 * Base activity of the game: shows an interstitial when it is created and no ad is under way.
 */
public class MyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No interstitial while a video ad or the free-coins dialog is under way, so two ads never
        // start on top of each other.
        if (!UIHelper.isAdStarted) {
            startActivity(new Intent(this, Interstitial.class));
        }
    }
}
