/*
 * Gives the rest of the app static, typed access to persisted game state, such as coins, high
 * score, winnings, bet settings, jackpot, sign-in flags, name and id. Every getter and setter
 * hands off to one shared Utils instance, which reads and writes the default shared preferences.
 * init must run once before any preference accessor, because each one dereferences the Utils field
 * that init creates. Each getter passes its own default, so a key that was never written reads as
 * that default. getMyBet combines the BETS table with the stored available-bet count to turn a bet
 * index into a stake.
 */
package com.jalrinor.magicslot.utils;

import android.content.Context;

import java.util.ArrayList;

public class Session {

    /**
     * Created by init and shared by every accessor below; it stays null until init runs, so
     * earlier calls throw NullPointerException.
     */
    private static Utils mUtils;
    public static ArrayList<int[]> items = new ArrayList<>();

    /**
     * Calling this again replaces the shared Utils, so later reads and writes go through the
     * newest context.
     */
    public static void init(Context context) {
        mUtils = new Utils(context);
    }

    public static void setlongCoins(long coins) {
        mUtils.setlongPreference(Constants.COINS, coins);
    }

    public static long getlongCoins() {
        return mUtils.getlongPreference(Constants.COINS, 0);
    }

    public static void setHighScore(long score) {
        mUtils.setlongPreference(Constants.HIGHSCORE, score);
    }

    public static long getHighScore() {
        // An unset high score reads as 5000, not 0.
        return mUtils.getlongPreference(Constants.HIGHSCORE, 5000);
    }

    public static void setlongWinnings(long winnings) {
        mUtils.setlongPreference(Constants.WINNINGS, winnings);
    }

    public static long getlongWinnings() {
        return mUtils.getlongPreference(Constants.WINNINGS, 0);
    }

    public static void setLongLaunchTime(long timer) {
        mUtils.setlongPreference(Constants.Timer, timer);
    }

    public static long getLongLaunchTime() {
        return mUtils.getlongPreference(Constants.Timer, 0);
    }

    public static void setIntBet(int bet) {
        mUtils.setIntPreference(Constants.BET, bet);
    }

    public static int getIntBet() {
        return mUtils.getIntPreference(Constants.BET, 1);
    }

    /**
     * Writes the same BET key as setIntBet, so both change the value that getIntBet returns.
     */
    public static void setBetMinus(int bet) {
        mUtils.setIntPreference(Constants.BET, bet);
    }

    public static int getAppCount() {
        return mUtils.getIntPreference(Constants.APP_COUNT, 1);
    }

    public static void setAppCount(int count) {
        mUtils.setIntPreference(Constants.APP_COUNT, count);
    }

    public static String getName() {
        return mUtils.getStringPreference(Constants.NAME, "");
    }

    public static void setName(String name) {
        mUtils.setStringPreference(Constants.NAME, name);
    }

    public static String getId() {
        return mUtils.getStringPreference(Constants.ID, "");
    }

    public static void setId(String id) {
        mUtils.setStringPreference(Constants.ID, id);
    }

    public static void setBonusDialog(boolean show) {
        mUtils.setbooleanPreference(Constants.BONUS, show);
    }

    public static boolean isBonusDialog() {
        return mUtils.getbooleanPreference(Constants.BONUS, false);
    }

    public static void setRank(long rank) {
        mUtils.setlongPreference(Constants.RANK, rank);
    }

    public static long getRank() {
        return mUtils.getlongPreference(Constants.RANK, 0);
    }

    public static void setIntBetCount(int count) {
        mUtils.setIntPreference(Constants.BET_COUNT, count);
    }

    public static int getIntBetCount() {
        return mUtils.getIntPreference(Constants.BET_COUNT, 0);
    }

    /**
     * An index inside Constants.BETS returns that entry directly. If indexing throws, a negative
     * index falls back to BETS[0], and an index above the stored available-bet count falls back to
     * the entry at that count; for example, count 9 with an available count of 4 yields BETS[4].
     * Any other failing index leaves the result at 0.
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
        return mUtils.getIntPreference(Constants.AVAIL_BET_COUNT, 0);
    }

    public static void setIntAvailBetCount(int count) {
        mUtils.setIntPreference(Constants.AVAIL_BET_COUNT, count);
    }

    public static int getLines() {

        return mUtils.getIntPreference(Constants.LINE, 1);
    }

    public static void setLines(int lines) {
        mUtils.setIntPreference(Constants.LINE, lines);
    }

    public static int getTotalBet() {

        return mUtils.getIntPreference(Constants.TOTAL_BET, 1);
    }

    public static void setTotalBet(int TotalBet) {
        mUtils.setIntPreference(Constants.TOTAL_BET, TotalBet);
    }

    public static void setIntJackpotWin(int jackpot) {
        mUtils.setIntPreference(Constants.JACKPOT, jackpot);
    }

    public static int getIntJackpotWin() {
        return mUtils.getIntPreference(Constants.JACKPOT, 0);
    }

    public static void setTime(String timerupdate) {
        mUtils.setStringPreference(Constants.TimerUpdate, timerupdate);
    }

    public static String getTime() {
        // With nothing stored, the default is the current time in milliseconds as a string rather
        // than a formatted date. Utils.isCurrentDay compares this value with a date string.
        return mUtils.getStringPreference(Constants.TimerUpdate, "" + System.currentTimeMillis());
    }

    public static void setVideoCount(int videoCount) {
        mUtils.setIntPreference(Constants.COUNT_VIDEO, videoCount);
    }

    public static int getVideoCount() {
        // Reads as 5 when no count has been stored.
        return mUtils.getIntPreference(Constants.COUNT_VIDEO, 5);
    }

    public static void setAgainSignIn(boolean AgainSignIn) {
        mUtils.setbooleanPreference(Constants.AGAINSIGNIN, AgainSignIn);
    }

    public static boolean getAgainSignIn() {

        // Defaults to true, while the other boolean flags here default to false.
        return mUtils.getbooleanPreference(Constants.AGAINSIGNIN, true);
    }

    public static void setSignedIn (boolean isSignedIn){
        mUtils.setbooleanPreference(Constants.SIGNIN, isSignedIn);
    }

    public static boolean getSignedIn (){
        return mUtils.getbooleanPreference(Constants.SIGNIN, false);
    }
}
