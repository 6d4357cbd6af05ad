package com.jalrinor.magicslot.utils;

/**
 * State shared between the screens.
 */
public class UIHelper {
    /**
     * True while a video ad or the free-coins dialog is under way; MyActivity then starts no
     * interstitial.
     */
    public static boolean isAdStarted;
}
