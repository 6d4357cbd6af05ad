package com.jalrinor.magicslot.utils;

import android.content.Context;

import java.util.ArrayList;

/**
 * Static facade over the default shared preferences; every accessor dereferences mUtils, so init
 * must run before any other method or it throws NullPointerException.
 */
public class Session {

    private static Utils mUtils;
    /**
     * Shared mutable list held for the process lifetime; it is never persisted with the other
     * values.
     */
    public static ArrayList<int[]> items = new ArrayList<>();

    public static void init(Context context) {
        mUtils = new Utils(context);
    }

    public static void setlongCoins(long coins) {
        mUtils.setlongPreference("coins", coins);
    }

    public static long getlongCoins() {
        return mUtils.getlongPreference("coins", 0);
    }

    public static void setHighScore(long score) {
        mUtils.setlongPreference("highScore", score);
    }

    public static long getHighScore() {
        // Before any score is stored, 5000 is reported as the high score, not 0.
        return mUtils.getlongPreference("highScore", 5000);
    }

    public static void setlongWinnings(long winnings) {
        mUtils.setlongPreference("winnings", winnings);
    }

    public static long getlongWinnings() {
        return mUtils.getlongPreference("winnings", 0);
    }

    public static void setLongLaunchTime(long timer) {
        mUtils.setlongPreference("timer", timer);
    }

    public static long getLongLaunchTime() {
        return mUtils.getlongPreference("timer", 0);
    }

    public static void setIntBet(int bet) {
        mUtils.setIntPreference("bet", bet);
    }

    public static int getIntBet() {
        return mUtils.getIntPreference("bet", 1);
    }

    /**
     * Writes the same "bet" key as setIntBet, so the two setters overwrite each other.
     */
    public static void setBetMinus(int bet) {
        mUtils.setIntPreference("bet", bet);
    }

    public static int getAppCount() {
        return mUtils.getIntPreference("count", 1);
    }

    public static void setAppCount(int count) {
        mUtils.setIntPreference("count", count);
    }

    public static String getName() {
        return mUtils.getStringPreference("name", "");
    }

    public static void setName(String name) {
        mUtils.setStringPreference("name", name);
    }

    public static String getId() {
        return mUtils.getStringPreference("id", "");
    }

    public static void setId(String id) {
        mUtils.setStringPreference("id", id);
    }

    public static void setBonusDialog(boolean show) {
        mUtils.setbooleanPreference("bonus", show);
    }

    public static boolean isBonusDialog() {
        return mUtils.getbooleanPreference("bonus", false);
    }

    public static void setRank(long score) {
        mUtils.setlongPreference("rank", score);
    }

    public static long getRank() {
        return mUtils.getlongPreference("rank", 0);
    }

    public static void setIntBetCount(int count) {
        mUtils.setIntPreference("betCount", count);
    }

    public static int getIntBetCount() {
        return mUtils.getIntPreference("betCount", 0);
    }

    /**
     * Maps a bet index to a value from Constants.BETS. An in-range index returns directly; on an
     * out-of-range index the catch clamps below to BETS[0] and above to BETS[availBetCount].
     */
    public static int getMyBet(int count) {
        int bet = 0;
        try {
            bet = Constants.BETS[count];
        } catch (Exception e) {
            e.printStackTrace();
            if (count < 0) {
                bet = Constants.BETS[0];
            } else if (count > getIntAvailBetCount()) {
                bet = Constants.BETS[getIntAvailBetCount()];
            }
        }
        return bet;
    }

    public static int getIntAvailBetCount() {
        return mUtils.getIntPreference("availBetCount", 0);
    }

    public static void setIntAvailBetCount(int count) {
        mUtils.setIntPreference("availBetCount", count);
    }

    public static int getLines() {

        return mUtils.getIntPreference("lines", 1);
    }

    public static void setLines(int lines) {
        mUtils.setIntPreference("lines", lines);
    }

    public static int getTotalBet() {

        return mUtils.getIntPreference("total_bet", 1);
    }

    public static void setTotalBet(int TotalBet) {
        mUtils.setIntPreference("total_bet", TotalBet);
    }

    public static void setIntJackpotWin(int jackpot) {
        mUtils.setIntPreference("jackpot", jackpot);
    }

    public static int getIntJackpotWin() {
        return mUtils.getIntPreference("jackpot", 0);
    }

    public static void setTime(String timerupdate) {
        mUtils.setStringPreference("timerupdate", timerupdate);
    }

    /**
     * Without a stored value the default is the current epoch millis as text, so the result is
     * never null, but it also never matches a formatted date.
     */
    public static String getTime() {
        return mUtils.getStringPreference("timerupdate", "" + System.currentTimeMillis());
    }

    public static void setVideoCount(int videoCount) {
        mUtils.setIntPreference("countVideo", videoCount);
    }

    public static int getVideoCount() {
        // Starts at 5 until a count is first stored.
        return mUtils.getIntPreference("countVideo", 5);
    }

    public static void setAgainSignIn(boolean AgainSignIn) {
        mUtils.setbooleanPreference("AgainSignIn", AgainSignIn);
    }

    public static boolean getAgainSignIn() {

        // Reads true until a value is first stored.
        return mUtils.getbooleanPreference("AgainSignIn", true);
    }

    public static void setSignedIn (boolean isSignedIn){
        mUtils.setbooleanPreference("isSignedIn", isSignedIn);
    }

    public static boolean getSignedIn (){
        return mUtils.getbooleanPreference("isSignedIn", false);
    }
}
