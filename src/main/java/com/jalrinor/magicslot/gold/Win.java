/*
 * Scores one spin of five reel symbols and animates the payout on screen. getGold stores the five
 * drawable IDs, lets wilds in columns two to four copy the symbol on their left, then finds the
 * longest left-aligned run and records its columns in slotId, which getSlots later uses to pick
 * the winning cells. playSound and updateCoins each start a background thread that counts a number
 * up in 100 ms steps and posts each value to a Handler, which writes it to a TextView.
 */
package com.jalrinor.magicslot.gold;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.jalrinor.magicslot.MainActivity;
import com.jalrinor.magicslot.R;
import com.jalrinor.magicslot.utils.Session;

import java.util.ArrayList;
import java.util.List;

public class Win {
	private int slotOne;
	private int slotTwo;
	private int slotThree;
	private int slotFour;
	private int slotFive;
	private String slotId;
	
	private Thread mWinThread;
	private Handler mWinHandler;
	private Runnable mWinRunnable;
	/**
	 * Starting value for the coin count-up; updateCoins reads it once when its thread runs, so set
	 * it before calling.
	 */
	public long oldcoins;
	
	private Handler mCoinHandler;
	private Runnable mCoinRunnable;
	private Thread mCoinThread;

	
	/**
	 * The context is neither kept nor used.
	 */
	public Win(Context c) {
	}
	
	/**
	 * Reads indexes 0 to 4 as columns one to five, so at least five values are needed. Runs are
	 * tested longest first, so a five-match is never reported as four or three. When no branch
	 * matches it returns null and leaves slotId as it was. Example: A, wild, A, K, Q becomes A, A,
	 * A, K, Q and returns a_Triple with slotId "1,2,3".
	 */
	public GoldType getGold(int ... arr) {
		slotOne = arr[0];
		slotTwo = arr[1];
		slotThree = arr[2];
		slotFour = arr[3];
		slotFive = arr[4];
		
		List<Integer> positions = getWildPos();
		if(positions.size()>0) 
			convertWild(positions);

		if(slotOne==slotTwo && slotOne==slotThree && slotOne==slotFour && slotOne==slotFive) {
			slotId = "1,2,3,4,5";
			switch (slotOne) {
			case R.drawable.slot_a:
				return GoldType.A;
			case R.drawable.slot_j:
				return GoldType.J;
			case R.drawable.slot_k:
				return GoldType.K;
			case R.drawable.slot_q:
				return GoldType.Q;
			case R.drawable.slot_ten:
				return GoldType.TEN;
			case R.drawable.slot_dragon:
				return GoldType.DRAGON;
			case R.drawable.slot_hat:
				return GoldType.HAT;
			case R.drawable.slot_potion:
				return GoldType.POTION;
			}
		} else if(slotOne==slotTwo && slotOne==slotThree && slotOne==slotFour) {
			slotId = "1,2,3,4";
			switch (slotOne) {
			case R.drawable.slot_a:
				return GoldType.a_Four;
			case R.drawable.slot_j:
				return GoldType.j_Four;
			case R.drawable.slot_k:
				return GoldType.k_Four;
			case R.drawable.slot_q:
				return GoldType.q_Four;
			case R.drawable.slot_ten:
				return GoldType.ten_Four;
			case R.drawable.slot_dragon:
				return GoldType.dragon_Four;
			case R.drawable.slot_hat:
				return GoldType.hat_Four;
			case R.drawable.slot_potion:
				return GoldType.potion_Four;
			}
		} else if(slotOne==slotTwo && slotOne==slotThree) {
			slotId = "1,2,3";
			switch (slotOne) {
			case R.drawable.slot_a:
				return GoldType.a_Triple;
			case R.drawable.slot_j:
				return GoldType.j_Triple;
			case R.drawable.slot_k:
				return GoldType.k_Triple;
			case R.drawable.slot_q:
				return GoldType.q_Triple;
			case R.drawable.slot_ten:
				return GoldType.ten_Triple;
			case R.drawable.slot_dragon:
				return GoldType.dragon_Triple;
			case R.drawable.slot_hat:
				return GoldType.hat_Triple;
			case R.drawable.slot_potion:
				return GoldType.potion_Triple;
			}
		} else if(slotOne==slotTwo && slotOne==R.drawable.slot_dragon) {
			slotId = "1,2";
			return GoldType.dragon_Two;
		}
		
		return null;
	}

	/**
	 * Column one and five are not checked, so a wild there is never replaced. Positions are added
	 * in ascending order, so convertWild handles column two before three and four.
	 */
	private List<Integer> getWildPos() {
		List<Integer> list = new ArrayList<Integer>();
		
		if(slotTwo == R.drawable.slot_wild)
			list.add(2);
		
		if(slotThree == R.drawable.slot_wild)
			list.add(3);
		
		if(slotFour == R.drawable.slot_wild)
			list.add(4);
		
		return list;
	}
	
	/**
	 * Each listed wild takes the symbol now on its left, so a chain of wilds all become column
	 * one's symbol: A, wild, wild, wild, K turns into A, A, A, A, K.
	 */
	private void convertWild(List<Integer> list) {
		for (int i = 0; i < list.size(); i++) {
			int index = list.get(i);
			switch (index) {
			case 2:
				slotTwo = slotOne;
				break;

			case 3:
				if(slotTwo == R.drawable.slot_wild)
					slotTwo = slotOne;
				slotThree = slotTwo;
				break;

			case 4:
				if(slotThree == R.drawable.slot_wild) {
					if(slotTwo == R.drawable.slot_wild) {
						slotTwo = slotOne;
						slotThree = slotTwo;
					}
				}
				slotFour = slotThree;
				break;
			}
		}
	}
		
	@SuppressLint("HandlerLeak")
	public void playSound(final MediaPlayer player, final TextView textView){
		// Read once, so the target stays fixed while the count runs.
		final long win = Session.getlongWinnings();
		
		if(MainActivity.mPlaySound)
			player.start();
		
			// Stops any earlier count; on the first call mWinThread is null and the exception is
			// only printed.
			try {
				mWinThread.interrupt();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		// Built without a Looper argument, so it binds to the Looper of the thread calling
		// playSound, normally the main thread.
		mWinHandler = new Handler(){
			public void handleMessage(Message msg) {
				try{
					long i = msg.getData().getLong("i");
					textView.setText(""+i);
				
					// Music pauses when the displayed text equals win, which the last step shows.
					if(win == Long.parseLong(textView.getText().toString())){
						player.pause();
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			};
		};
	
		mWinRunnable = new Runnable() {
			public void run() {
				try{
					// A win below 5 keeps the default step of 5.
					int incr = 5;
					if(win >= 5 && win <= 49) {
						incr = 1;
					} else if(win >= 50 && win <= 499) {
						incr = 5;
					} else if(win >= 500 && win <= 1000) {
						incr = 10;
					} else if(win > 1000) {
						incr = 50;
					}
					
					// The loop stores each step here while MainActivity.mJackpot is set, so a
					// stopped count can restart from its last step.
					int start = Session.getIntJackpotWin();
					
					// One step every 100 ms, so 1000 at a step of 10 takes about 10 seconds; the last
					// step shows win itself. The loop counter is an int, so totals above the int
					// range are truncated.
					for (int i = start; i < win + incr; i+=incr) {
						if(MainActivity.mJackpot)
							Session.setIntJackpotWin(i);
						Thread.sleep(100);
						Bundle b = new Bundle();
						// Example from 0: win 123 with step 5 shows 0, 5, ..., 120, then 125 is
						// capped to 123.
						b.putLong("i", Math.min(i, win));
						Message msg = mWinHandler.obtainMessage();
						msg.setData(b);
						mWinHandler.sendMessage(msg);
					}
					
					// An interrupt makes sleep throw, which skips this reset.
					if(!MainActivity.mJackpot)
						Session.setIntJackpotWin(0);
				} catch(Exception e){
					e.printStackTrace();
				}
			}
		};
		
		mWinThread = new Thread(mWinRunnable);
		mWinThread.start();
	}

	@SuppressLint("HandlerLeak") 
	public void updateCoins(final TextView textView){
		
		mCoinHandler = new Handler() {
			public synchronized void handleMessage(Message msg) {
				try{
				long i = msg.getData().getLong("i");
				textView.setText(""+i);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		};

		mCoinRunnable = new Runnable() {

			public synchronized void run() {
				try{
					// The step follows the winnings, not the size of the coin change.
					int incr = 5;
					long win = Session.getlongWinnings();
					
					System.out.println("credits win: "+win);
					
					if(win >= 5 && win <= 49) {
						incr = 1;
					} else if(win >= 50 && win <= 499) {
						incr = 5;
					} else if(win >= 500 && win <= 1000) {
						incr = 10;
					} else if(win > 1000) {
						incr = 50;
					}
					
					long oldcoin = oldcoins;
					// The balance is re-read on every pass, so coins added during the count extend
					// it; the last step shows the balance itself.
					for (long i = oldcoin; i < Session.getlongCoins() + incr; i+=incr) {
						Thread.sleep(100);
						Bundle b = new Bundle();
						b.putLong("i", Math.min(i, Session.getlongCoins()));
				        Message msg = mCoinHandler.obtainMessage();
						msg.setData(b);
						mCoinHandler.sendMessage(msg);
					}
				} catch(Exception e){
					e.printStackTrace();
				}
			}
		};
		mCoinThread = new Thread(mCoinRunnable);
		mCoinThread.start();
	}

	/**
	 * Null until playSound has run once; getCoinThread is likewise null before updateCoins.
	 */
	public Thread getWinThread() {
		return mWinThread;
	}
	
	public Thread getCoinThread() {
		return mCoinThread;
	}
	
	/**
	 * Keeps the "col,row" entries whose column is part of the winning line
	 * and returns them as "row,col", joined by "_".
	 */
	public String getSlots(String mIds) {
		// slotId must be set by getGold first, since contains throws while it is null. Example:
		// slotId "1,2,3" and mIds "1,0_2,4_5,1" give "0,1_4,2". Returns an empty string when no
		// column matches.
		StringBuilder sb = new StringBuilder();
		
		String[] arr = mIds.split("_");
		
		for (int i = 0; i < arr.length; i++) {
			String col = arr[i].split(",")[0];
			String row = arr[i].split(",")[1];
			
			if(slotId.contains(col)) {
				sb.append(row+","+col+"_");
			}
		}
		
		String result = sb.toString();
		if(result.endsWith("_"))
			result = result.substring(0, result.length()-1);
		
		return result;
	}
	
}
