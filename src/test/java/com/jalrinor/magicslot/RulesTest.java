/*
 * Checks the game's rules class by class, without launching the game. It covers symbol matching in
 * Win, the cells of each pay line, line payouts in Item, bet index clamping in Session, child
 * visibility in CustomView and the stored-date check in Utils. It also checks that the win and
 * coin counters end on the exact totals.
 */
package com.jalrinor.magicslot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.jalrinor.magicslot.gold.GoldType;
import com.jalrinor.magicslot.gold.Item;
import com.jalrinor.magicslot.gold.PayLine;
import com.jalrinor.magicslot.gold.Win;
import com.jalrinor.magicslot.utils.Constants;
import com.jalrinor.magicslot.utils.Session;
import com.jalrinor.magicslot.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * Short names for the reel symbol drawables, so each getGold call reads as the five reels from
     * left to right.
     */
    private static final int A = R.drawable.slot_a, D = R.drawable.slot_dragon,
            J = R.drawable.slot_j, K = R.drawable.slot_k, Q = R.drawable.slot_q,
            T = R.drawable.slot_ten, W = R.drawable.slot_wild;

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        Session.init(context);
    }

    @Test
    public void winPaysLeftAnchoredRunsWithWildsOnMiddleReels() {
        Win win = new Win(context);
        // Runs count from the first reel. Five, four or three A give A, a_Four and a_Triple. Two
        // dragons already pay, but two A pay nothing.
        assertEquals(GoldType.A, win.getGold(A, A, A, A, A));
        assertEquals(GoldType.a_Four, win.getGold(A, A, A, A, K));
        assertEquals(GoldType.a_Triple, win.getGold(A, A, A, K, J));
        assertEquals(GoldType.dragon_Two, win.getGold(D, D, A, K, J));
        assertNull(win.getGold(A, A, K, J, Q));
        // A wild on the middle reels stands for the run's symbol, as in K W K W J and A W W W A. A
        // wild on the first reel starts no run, and one on the last reel does not lengthen K K K K
        // to five.
        assertEquals(GoldType.k_Four, win.getGold(K, W, K, W, J));
        assertEquals(GoldType.A, win.getGold(A, W, W, W, A));
        assertNull(win.getGold(W, K, K, K, K));
        assertEquals(GoldType.k_Four, win.getGold(K, K, K, K, W));
        assertNull(win.getGold(A, K, Q, J, T));
    }

    @Test
    public void winAndCoinCountsEndOnTheWholeAmounts() throws Exception {
        StartGame.addSounds(context);
        MediaPlayer music = MediaPlayer.create(context, R.raw.bigwin_new);
        music.setLooping(true);
        TextView shownWin = new TextView(context), shownCoins = new TextView(context);
        Session.setlongWinnings(53);
        Session.setlongCoins(152);
        Win win = new Win(context);
        // oldcoins is where the coin count starts, and both counters are expected to end exactly
        // on the stored 53 and 152.
        win.oldcoins = 100;
        win.playSound(music, shownWin);
        win.updateCoins(shownCoins);
        win.getWinThread().join();
        win.getCoinThread().join();
        // The counters run on their own threads. After both joins, idling the main looper runs any
        // text update still queued for the main thread.
        ShadowLooper.idleMainLooper();
        assertEquals("53", shownWin.getText().toString());
        assertFalse(music.isPlaying());
        assertEquals("152", shownCoins.getText().toString());
    }

    @Test
    public void payLineTakesOneCellPerReelInOrder() {
        // cell value = reel * 10 + row, passed row by row
        PayLine payLine = new PayLine(11, 21, 31, 41, 51, 12, 22, 32, 42, 52,
                13, 23, 33, 43, 53);
        // For each line from 1 to 25, getSlots gives one cell per reel in reel order. getSlotIds,
        // reflecting the last getSlots call, lists reel,row pairs that name the same cells.
        for (int line = 1; line <= 25; line++) {
            int[] slots = payLine.getSlots(line);
            String[] ids = payLine.getSlotIds().split("_");
            assertEquals("line " + line, 5, slots.length);
            assertEquals("line " + line, 5, ids.length);
            for (int reel = 1; reel <= 5; reel++) {
                String[] id = ids[reel - 1].split(",");
                assertEquals("line " + line, reel, Integer.parseInt(id[0]));
                assertEquals("line " + line, reel, slots[reel - 1] / 10);
                assertEquals("line " + line, reel * 10 + Integer.parseInt(id[1]),
                        slots[reel - 1]);
            }
        }
        assertEquals(11, payLine.getSlots(18)[0]);
        assertEquals(21, payLine.getSlots(18)[1]);
        assertEquals(33, payLine.getSlots(18)[2]);
        assertEquals(41, payLine.getSlots(18)[3]);
        assertEquals(51, payLine.getSlots(18)[4]);
        assertEquals("1,1_2,1_3,3_4,1_5,1", payLine.getSlotIds());
        assertNull(payLine.getSlots(0));
        assertNull(payLine.getSlots(26));
    }

    @Test
    public void itemAddsEachLineWinToCoinsOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        Session.setlongCoins(100);
        Session.setIntBet(2);
        Session.setLines(25);
        Session.setlongWinnings(0);
        // With a bet of 2 on 25 lines, the triple K and triple dragon wins together add 120 to the
        // winnings and the same 120 once to the coins, taking 100 to 220.
        Item item = new Item(activity);
        item.setTripleK();
        item.setTripleDragon();
        assertEquals(120, Session.getlongWinnings());
        assertEquals(220, Session.getlongCoins());
    }

    @Test
    public void myBetClampsOutOfRangeIndex() {
        // With 3 bets available, an index in range gives that bet, a negative index gives the
        // first and an index above the range gives BETS[3].
        Session.setIntAvailBetCount(3);
        assertEquals(Constants.BETS[2], Session.getMyBet(2));
        assertEquals(Constants.BETS[0], Session.getMyBet(-1));
        assertEquals(Constants.BETS[3], Session.getMyBet(10));
    }

    @Test
    public void toggleVisibilitySetsChildrenBelowPos() {
        CustomView view = new CustomView(context);
        assertEquals(3, view.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(View.GONE, view.getChildAt(i).getVisibility());
        }
        // togglevisibility applies the visibility to each child below pos, so pos 2 leaves child 2
        // as it was.
        view.togglevisibility(3, View.VISIBLE);
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, view.getChildAt(i).getVisibility());
        }
        view.togglevisibility(2, View.GONE);
        assertEquals(View.GONE, view.getChildAt(0).getVisibility());
        assertEquals(View.GONE, view.getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, view.getChildAt(2).getVisibility());
    }

    @Test
    public void isCurrentDayMatchesOnlyTodaysStoredDate() {
        Utils utils = new Utils(context);
        assertFalse(utils.isCurrentDay());
        // The stored date is compared in the MMM dd,yyyy form: nothing stored gives false, today
        // gives true and yesterday gives false.
        String today = new SimpleDateFormat("MMM dd,yyyy").format(Calendar.getInstance().getTime());
        Session.setTime(today);
        assertTrue(utils.isCurrentDay());
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        Session.setTime(new SimpleDateFormat("MMM dd,yyyy").format(yesterday.getTime()));
        assertFalse(utils.isCurrentDay());
    }
}
