/*
 * Holds app-wide static values: message texts, identifier strings, the reel symbol sets and the
 * bet sizes.
 */
package com.jalrinor.magicslot.utils;

import com.jalrinor.magicslot.R;

public class Constants {
	public static final CharSequence PLEASE_WAIT = "Please Wait...";
	public static final String RATE_APP = "Would you like to rate our app?";
	/**
	 * Grouping pattern for coin display; nothing uses it.
	 */
	public static final String NUMBER_FORMAT = "#,##,###";
	
	public static final String BONUS = "bonus";
	public static final String CLAIM = "claim";
	public static final String SIGNIN = "isSignedIn";
	public static final String APP_COUNT = "count";
	public static final String AGAINSIGNIN = "AgainSignIn";
	public static final String INTERNET = "No Internet Connection Found";
	
	/**
	 * Not final, so any code can change it at run time.
	 */
	public static int FLAG = 1;
	public static final String AVAIL_BET_COUNT = "availBetCount";
	public static final String BET_COUNT = "betCount";
	
	public static final String ADD_TIMER = "addTimer";
	public static final String Timer = "timer";
	public static final String TimerUpdate = "timerupdate";
	
	public static final String HIGHSCORE = "highScore";
	public static final String WINNINGS = "winnings";
	public static final String COINS = "coins";
	public static final String MAX = "max";
	public static final String LINE = "lines";
	public static final String BET = "bet";
	public static final String TOTAL_BET = "total_bet";
	public static final String JACKPOT = "jackpot";
	public static final String RANK = "rank";
	
	public static final String ID = "id";
	public static final String NAME = "name";
	
	public static final String COUNT_VIDEO = "countVideo";
	
	/**
	 * The eight paying symbols, the same set getGold in Win maps to a payout.
	 */
	public static int[] items = { R.drawable.slot_a, R.drawable.slot_dragon,
		R.drawable.slot_hat, R.drawable.slot_j, R.drawable.slot_k,
		R.drawable.slot_potion, R.drawable.slot_q, R.drawable.slot_ten };
		
	/**
	 * The same eight symbols plus the wild as a ninth entry.
	 */
	public static int[] itemWild = { R.drawable.slot_a, R.drawable.slot_dragon,
		R.drawable.slot_hat, R.drawable.slot_j, R.drawable.slot_k,
		R.drawable.slot_potion, R.drawable.slot_q, R.drawable.slot_ten,R.drawable.slot_wild };
		/**
		 * Bet sizes in ascending order, from 1 to 50.
		 */
		public static int BETS[] = { 1,2,5,10,25,50 };
}
