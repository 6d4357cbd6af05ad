/*
 * Drives the game end to end under Robolectric. Each test stores the Session values it needs and
 * launches MainActivity through StartGame.launch. It then clicks views, advances the main looper's
 * clock and checks the texts, dialogs, toasts, started intents, alarms and notifications that
 * follow. The helpers wrap view lookup, clicks, looper idling and the delivery of push intents to
 * GCMIntentService.
 */
package com.jalrinor.magicslot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gcm.GCMRegistrar;
import com.jalrinor.magicslot.gold.Win;
import com.jalrinor.magicslot.utils.Constants;
import com.jalrinor.magicslot.utils.Dialog;
import com.jalrinor.magicslot.utils.Interstitial;
import com.jalrinor.magicslot.utils.Session;
import com.jalrinor.magicslot.utils.UIHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kankan.wheel.widget.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The game's jobs, each through MainActivity as the app starts it from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private Application app;

    /**
     * Session is bound to the test application before each test. The static flags are reset
     * because they would otherwise carry one test's state into the next.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Session.init(app);
        Dialog.isTimerDialogShowing = false;
        Dialog.isWatchedButtonClicked = false;
        UIHelper.isAdStarted = false;
        GCMIntentService.IsTextMessage = false;
        GCMIntentService.IsLinkMessage = false;
        MainActivity.isNotificationDialogIsShowing = false;
    }

    /** A player who has started before, with the given coins. */
    private Activity startWith(long coins) throws Exception {
        // The coins are stored before the launch, so the game reads and shows them as it starts.
        Session.setAppCount(2);
        Session.setlongCoins(coins);
        return StartGame.launch();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static void idle(long millis) {
        // Moves the main looper's clock ahead by millis and runs each task that falls due in that
        // time, so spins, countdowns and delayed posts finish without real waiting.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Counts the visible children of container_reel, which hold one picture per pay line, so the
     * result equals the number of lines played.
     */
    private static int shownLines(Activity activity) {
        ViewGroup lines = activity.findViewById(R.id.container_reel);
        int shown = 0;
        for (int i = 0; i < lines.getChildCount(); i++) {
            if (lines.getChildAt(i).getVisibility() == View.VISIBLE) {
                shown++;
            }
        }
        return shown;
    }

    /** Stops the reels with A on the middle row, as the last reel does when it comes to rest. */
    private static void stopOnA(Activity activity) {
        // The reels carry the view ids 1 to 5. Each is set to item 0 before the fifth is scrolled,
        // and 100 ms of idling lets that scroll end so the stop handling runs.
        for (int id = 1; id <= 5; id++) {
            ((WheelView) activity.findViewById(id)).setCurrentItem(0);
        }
        ((WheelView) activity.findViewById(5)).scroll(0, 100);
        idle(100);
    }

    private static AlertDialog latestAlert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Hands a push intent to the game's GCMIntentService, as the push service would. */
    private static void deliver(Intent intent) {
        // Building the service with the intent and then calling create and startCommand queues the
        // intent on the service's own worker looper.
        ServiceController<GCMIntentService> service = Robolectric.buildService(GCMIntentService.class, intent).create()
                .startCommand(0, 1);
        // That looper is read from a private field and idled so onMessage or onRegistered runs.
        // Idling the main looper afterwards runs whatever those callbacks posted there.
        Looper looper = ReflectionHelpers.getField(service.get(), "mServiceLooper");
        shadowOf(looper).idle();
        ShadowLooper.idleMainLooper();
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
    }

    @Test
    public void startShowsTheFirstStartsCoinsAndTheReels() throws Exception {
        Activity game = StartGame.launch();

        // A first start with nothing stored credits 5 coins.
        assertEquals("5", text(game, R.id.text_coin));
        assertEquals(5, Session.getlongCoins());
        assertEquals(Session.getIntBet() + "", text(game, R.id.text_bet));
        assertEquals(Session.getTotalBet() + "", text(game, R.id.text_total_bet));
        assertEquals(Session.getLines() + "", text(game, R.id.text_lines));
        assertEquals("0", text(game, R.id.text_winning));
        assertEquals(5, ((ViewGroup) game.findViewById(R.id.reel_layout)).getChildCount());
        ViewGroup lines = game.findViewById(R.id.container_reel);
        assertEquals(25, lines.getChildCount());
        assertEquals(View.VISIBLE, lines.getChildAt(0).getVisibility());
        assertEquals(1, shownLines(game));
    }

    @Test
    public void spinTakesTheBetTurnsTheReelsAndPaysAWonLine() throws Exception {
        Activity game = startWith(100);

        click(game, R.id.btn_spin);
        // The spin's total bet is 1 here, so 100 coins become 99 at once, and the button stays
        // disabled while the reels turn.
        assertEquals("99", text(game, R.id.text_coin));
        assertEquals(99, Session.getlongCoins());
        assertFalse(game.findViewById(R.id.btn_spin).isEnabled());
        // 3000 ms of idling lets every reel stop and brings the button back.
        idle(3000);
        assertTrue(game.findViewById(R.id.btn_spin).isEnabled());
        // the reels stop where they stop: whatever they won is paid
        long won = Session.getlongWinnings();
        assertEquals(99 + won, Session.getlongCoins());

        stopOnA(game);
        // five A on line 1 pay 200 per bet
        assertEquals(won + 200, Session.getlongWinnings());
        // The second win of 200 adds to the 99 plus the first win, giving 299 plus it.
        assertEquals(299 + won, Session.getlongCoins());
        assertEquals(View.VISIBLE, ((ViewGroup) game.findViewById(R.id.container_reel)).getChildAt(0).getVisibility());
    }

    @Test
    public void betCyclesThroughTheBetsAndSetsTheTotal() throws Exception {
        Activity game = StartGame.launch();
        // One click on lines makes two lines, so each total bet is twice the bet.
        click(game, R.id.btn_lines);

        for (int i = 1; i <= Constants.BETS.length; i++) {
            click(game, R.id.btn_bet);
            // After i clicks the bet is BETS[i % length], so the last click wraps back to the
            // first bet.
            int bet = Constants.BETS[i % Constants.BETS.length];
            assertEquals(bet + "", text(game, R.id.text_bet));
            assertEquals(bet * 2 + "", text(game, R.id.text_total_bet));
        }
    }

    @Test
    public void linesCycleFromOneToTwentyFiveAndShowTheirPictures() throws Exception {
        Activity game = StartGame.launch();

        for (int lines = 2; lines <= 25; lines++) {
            // Each click adds one line and one shown picture; the click after 25 wraps back to 1.
            click(game, R.id.btn_lines);
            assertEquals(lines + "", text(game, R.id.text_lines));
            assertEquals(lines, shownLines(game));
        }
        click(game, R.id.btn_lines);
        assertEquals("1", text(game, R.id.text_lines));
        assertEquals(1, shownLines(game));
    }

    @Test
    public void maxBetPlaysTheHighestBetTheCoinsAllow() throws Exception {
        Activity game = StartGame.launch();

        // With 5 coins the max bet can't be paid, so a toast appears, the coins stay the same and
        // no spin starts.
        click(game, R.id.btn_max_bet);
        assertEquals("Not Enough Coins", ShadowToast.getTextOfLatestToast());
        assertEquals(5, Session.getlongCoins());
        assertTrue(game.findViewById(R.id.btn_spin).isEnabled());

        Session.setlongCoins(1000);
        click(game, R.id.btn_max_bet);
        assertEquals("25", text(game, R.id.text_bet));
        assertEquals("25", text(game, R.id.text_lines));
        // A bet of 25 on 25 lines makes 625, taken at once (1000 − 625 = 375), and the spin it
        // starts disables the button.
        assertEquals("625", text(game, R.id.text_total_bet));
        assertEquals(375, Session.getlongCoins());
        assertFalse(game.findViewById(R.id.btn_spin).isEnabled());
    }

    @Test
    public void payTableOpens() throws Exception {
        Activity game = StartGame.launch();

        click(game, R.id.btn_pay_table);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Sign in from the leaderboard button's dialog; the board opens. */
    private Intent signIn(Activity game) {
        // The leaderboard button first asks the player to sign in. Confirming signs in and starts
        // the board for a result, and that intent is returned for the caller to answer.
        click(game, R.id.btn_leader_board);
        AlertDialog signIn = latestAlert();
        assertEquals("Sign In", shadowOf(signIn).getTitle().toString());
        signIn.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(Session.getSignedIn());
        return shadowOf(game).getNextStartedActivityForResult().intent;
    }

    @Test
    public void leaderboardSignsInOpensTheBoardAndThenPlaysAVideo() throws Exception {
        Activity game = StartGame.launch();

        Intent board = signIn(game);
        // The coins are set to 0 before the board's result comes back, so the video that follows
        // earns the out-of-coins credit.
        Session.setlongCoins(0);
        shadowOf(game).receiveResult(board, Activity.RESULT_CANCELED, null);
        // the video played: out of coins, the game credits 5000 for it
        assertEquals(5000, Session.getlongCoins());
    }

    @Test
    public void tenSpinsShowTheRankToASignedInPlayerOnly() throws Exception {
        Activity game = startWith(100);
        for (int spin = 0; spin < 10; spin++) {
            click(game, R.id.btn_spin);
            // Ten spins, each given 3000 ms to finish, while signed out show no toast.
            idle(3000);
        }
        assertEquals(null, ShadowToast.getLatestToast());

        signIn(game);

        for (int spin = 0; spin < 10; spin++) {
            click(game, R.id.btn_spin);
            idle(3000);
        }
        // Ten more spins after signing in show the rank in a toast with its own layout.
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals("Congrats! Your new rank is #1", ((TextView) toast.findViewById(R.id.txt_rank)).getText());
        assertEquals(1, Session.getRank());
    }

    @Test
    public void tappingTheStatusBarStopsTheCounting() throws Exception {
        Activity game = startWith(100);
        // Stopping on A pays 200 on top of the 100 coins and starts the counting threads and the
        // big-win music, both read from the activity's private fields.
        stopOnA(game);

        Win counting = ReflectionHelpers.getField(game, "mWinnings");
        assertTrue(counting.getCoinThread().isAlive());
        MediaPlayer music = ReflectionHelpers.getField(game, "mBigWinSound");
        assertTrue(music.isPlaying());

        click(game, R.id.layout_status);
        // the stopped music is let go for a new player
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
        // The tap jumps both texts to their final values, 100 + 200 = 300 coins and 200 won, and
        // both threads end within a second each.
        assertEquals("300", text(game, R.id.text_coin));
        assertEquals("200", text(game, R.id.text_winning));
        counting.getCoinThread().join(1000);
        counting.getWinThread().join(1000);
        assertFalse(counting.getCoinThread().isAlive());
        assertFalse(counting.getWinThread().isAlive());
    }

    @Test
    public void outOfCoinsTheTimerOffersVideos() throws Exception {
        startWith(0);
        android.app.Dialog timer = ShadowDialog.getLatestDialog();
        // With no coins the timer dialog opens with 5 videos left, and the free-coin button is
        // hidden while the countdown runs.
        assertEquals("5", ((TextView) timer.findViewById(R.id.txt_count_video)).getText());
        TextView counter = timer.findViewById(R.id.counter);
        assertEquals(View.GONE, timer.findViewById(R.id.freecoin).getVisibility());
        timer.findViewById(R.id.purchasecoins).performClick();
        // Watching a video credits 5000 and uses one of the 5 videos, leaving 4.
        assertEquals(5000, Session.getlongCoins());
        assertEquals(4, Session.getVideoCount());
        // the countdown ends with the dialog
        String left = counter.getText().toString();
        idle(2000);
        assertEquals(left, counter.getText().toString());

        Session.setVideoCount(0);
        startWith(0);
        timer = ShadowDialog.getLatestDialog();
        timer.findViewById(R.id.purchasecoins).performClick();
        ShadowLooper.idleMainLooper();
        // With no videos left, the button closes the timer and opens a dialog that has no such
        // button, and no coins come in.
        assertFalse(timer.isShowing());
        android.app.Dialog sorry = ShadowDialog.getLatestDialog();
        assertTrue(sorry.isShowing());
        assertEquals(null, sorry.findViewById(R.id.purchasecoins));
        assertEquals(0, Session.getlongCoins());

        Session.setVideoCount(5);
        startWith(0);
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the game count as offline, so the button only shows the
        // no-internet toast.
        shadowOf(network).setActiveNetworkInfo(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.purchasecoins).performClick();
        assertEquals(Constants.INTERNET, ShadowToast.getTextOfLatestToast());
        assertEquals(0, Session.getlongCoins());
    }

    @Test
    public void whenTheCountdownHasEndedFreeCoinsAreGivenOnce() throws Exception {
        // With a launch time stored four hours back, the countdown is expected to be over by the
        // first one-second tick.
        Session.setLongLaunchTime(System.currentTimeMillis() - 4 * 60 * 60 * 1000);
        Activity game = startWith(0);
        android.app.Dialog timer = ShadowDialog.getLatestDialog();
        idle(1000);
        assertEquals(View.VISIBLE, timer.findViewById(R.id.freecoin).getVisibility());
        assertEquals(0, Session.getlongCoins());
        timer.findViewById(R.id.freecoin).performClick();
        assertEquals(5000, Session.getlongCoins());
        assertEquals("5000", text(game, R.id.text_coin));
        // The free coins credit 5000 and reset the launch time to 0, so they are not given a
        // second time.
        assertEquals(0, Session.getLongLaunchTime());
    }

    @Test
    public void theThirdStartAsksForARating() throws Exception {
        // An app count of 3 before the start makes this the start that asks for a rating, and the
        // start raises the count to 4.
        Session.setAppCount(3);
        Session.setlongCoins(10);
        StartGame.launch();

        AlertDialog rate = latestAlert();
        assertEquals("Would you like to rate our app?", shadowOf(rate).getMessage().toString());
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(app).getNextStartedActivity();
        // Other activities may have started first, so intents are skipped until the store's
        // ACTION_VIEW appears.
        while (!Intent.ACTION_VIEW.equals(store.getAction())) {
            store = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("market://details?id=com.jalrinor.magicslot", store.getDataString());
        assertEquals(4, Session.getAppCount());
    }

    @Test
    public void backSetsTheAlarmThatBringsTheBonus() throws Exception {
        Activity game = startWith(10);
        game.onBackPressed();
        ShadowAlarmManager alarms = shadowOf((android.app.AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Leaving the game schedules an alarm three hours ahead; the 1000 ms delta allows for the
        // time the test takes.
        assertEquals(3 * 60 * 60 * 1000, alarm.getTriggerAtMs() - System.currentTimeMillis(), 1000);

        // Firing the alarm's pending intent runs AlarmReceiver, which sets the bonus flag and
        // posts one notification.
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        assertTrue(Session.isBonusDialog());
        assertEquals(1, notifications().size());

        Activity started = StartGame.launch();
        AlertDialog bonus = latestAlert();
        assertEquals("Claim your 25 Free Credits Now!", shadowOf(bonus).getMessage().toString());
        bonus.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Claiming adds 25 to the 10 coins, giving 35, and the flag is cleared.
        assertEquals(35, Session.getlongCoins());
        assertEquals("35", ((TextView) started.findViewById(R.id.text_coin)).getText().toString());
        assertFalse(Session.isBonusDialog());
    }

    @Test
    public void pushMessageShowsTheDialogAndTheNotificationAndOpensTheLink() throws Exception {
        Activity game = StartGame.launch();

        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
        push.putExtra("message", "Free spins tonight");
        // The constantHolder extra makes this a link message, shown in a dialog whose txt_linkText
        // holds the message text.
        push.putExtra("constantHolder", "http://magicslot.example/news");
        deliver(push);
        android.app.Dialog message = ShadowDialog.getLatestDialog();
        TextView link = message.findViewById(R.id.txt_linkText);
        assertEquals("Free spins tonight", link.getText().toString());
        assertEquals(1, notifications().size());
        // the notification opens the game, which shows the message too
        Intent open = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        Robolectric.buildActivity(MainActivity.class, open).setup();
        TextView shown = ShadowDialog.getLatestDialog().findViewById(R.id.txt_linkText);
        assertEquals("Free spins tonight", shown.getText().toString());

        // Tapping the text opens the link with ACTION_VIEW and dismisses the dialog; other started
        // activities are skipped first.
        link.performClick();
        Intent browser = shadowOf(game).getNextStartedActivity();
        while (!Intent.ACTION_VIEW.equals(browser.getAction())) {
            browser = shadowOf(game).getNextStartedActivity();
        }
        assertEquals("http://magicslot.example/news", browser.getDataString());
        assertFalse(message.isShowing());
    }

    @Test
    public void startRegistersForPushButTheServerCannotBeReached() throws Exception {
        StartGame.launch();

        // The launch starts the registration intent. Delivering it back gives GCMIntentService a
        // registration id, which onRegistered posts to the server.
        Intent registration = shadowOf(app).getNextStartedService();
        assertEquals("com.google.android.c2dm.intent.REGISTRATION", registration.getAction());
        deliver(registration);
        String regId = GCMRegistrar.getRegistrationId(app);
        assertFalse(regId.isEmpty());
        // The first log line under this tag names the regId. With no 200 reply, the device is not
        // marked as registered on the server.
        assertTrue(ShadowLog.getLogsForTag("GCM").get(0).msg.contains(regId));
        assertFalse(GCMRegistrar.isRegisteredOnServer(app));
    }

    @Test
    public void interstitialFinishesWhenNoAdFills() throws Exception {
        StartGame.launch();

        // The first activity the launch starts is Interstitial, since setUp cleared isAdStarted;
        // with no ad to fill, it finishes itself.
        Intent ad = shadowOf(app).getNextStartedActivity();
        assertEquals(Interstitial.class.getName(), ad.getComponent().getClassName());
        Activity interstitial = Robolectric.buildActivity(Interstitial.class, ad).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(interstitial.isFinishing());
    }
}
