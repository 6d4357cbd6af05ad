/*
 * Runs a five-reel slot machine screen whose lasting state (coins, per-line bet, line count,
 * winnings, rank and counters) lives in Session, while this activity wires views, sounds, video
 * and banner ads, leaderboard sign-in and push registration around it. A spin goes from onClick to
 * spinslot, which deducts the bet and scrolls the five WheelViews with growing durations; the
 * scroll listener disables the controls and, once wheel 5 stops, getResult reads a 3×5 symbol
 * grid, asks Win for a GoldType on each active line and lets Item credit each hit. Win-line
 * overlays are ImageViews added to containerReel only after its first layout pass, so they can be
 * scaled to its measured size. handleWinnings runs before each user action to clear overlays, win
 * threads and looping sounds left from the previous spin.
 */
package com.jalrinor.magicslot;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gcm.GCMRegistrar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.example.games.basegameutils.GameHelper;
import com.jalrinor.magicslot.adapters.SlotAdapter;
import com.jalrinor.magicslot.gold.Coins;
import com.jalrinor.magicslot.gold.GoldType;
import com.jalrinor.magicslot.gold.Item;
import com.jalrinor.magicslot.gold.PayLine;
import com.jalrinor.magicslot.gold.Win;
import com.jalrinor.magicslot.utils.Alerts;
import com.jalrinor.magicslot.utils.Constants;
import com.jalrinor.magicslot.utils.Dialog;
import com.jalrinor.magicslot.utils.OnAdPlayListener;
import com.jalrinor.magicslot.utils.OnDialogDismiss;
import com.jalrinor.magicslot.utils.Session;
import com.jalrinor.magicslot.utils.UIHelper;
import com.jalrinor.magicslot.utils.Utils;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class MainActivity extends MyActivity implements View.OnClickListener, OnWheelScrollListener, OnWheelChangedListener,
        GameHelper.GameHelperListener, OnDialogDismiss, EventListener, OnAdPlayListener {
    private ImageView btn_spin, btn_bet, btn_max_bet, btn_lines, btn_pay_table, btn_leader_board;
    private LinearLayout img_lines_container, img_bet_container, img_total_bet, img_winning_icon, img_coin_containr,
            layoutStatus;
    private TextView lines_text, bet_text, total_bet_text, winning_text, coin_text;
    private FrameLayout containerReel;
    private LinearLayout layout;
    private Coins mCoins;
    private Display display;
    private AdView adView;
    private GameHelper gameHelper;
    /**
     * isPaused stops getResult from running when the last wheel stops while the activity is
     * paused, and tells onResume to reload the reel-stop sample; reInitSound is set by onPause
     * when it stopped a player, so the players are released and rebuilt.
     */
    private boolean isScrolling, mBigWinPause, mSpinPause, mWheelPause, mWinPause, mJackpotPause, isPaused,
            reInitSound, AgainSignIn;
    /**
     * Background task that registers the push id with the server; onDestroy cancels it if it is
     * still pending, and its onPostExecute sets it back to null.
     */
    AsyncTask<Void, Void, Void> mRegisterTask;
    /**
     * viewCount is the number of overlay children after populateimages, which handleWinnings trims
     * containerReel back to; width and height hold containerReel's measured size from getDim;
     * signInCount is 1 after a sign-in started from SignInDialog; updateRank counts spins up to 10
     * before a rank refresh; mReelSound is the SoundPool sample id.
     */
    private int viewCount, Totalbet, width, height, signInCount, updateRank, mReelSound;
    /**
     * Filled by getEmail with the first Google account on the device, or null when there is none.
     */
    public static Account account;

    public static String email;

    public static String name;

    private MediaPlayer mSpinSound, mWinSound, mBigWinSound, mJackpotSound, mWheelSound;

    private Animation mAnimation;

    private Win mWinnings;
 
    private Item mItem;

    private Dialog mDialog;

    private boolean gotWin;

    private Resources mRes;

    /**
     * One overlay drawable per pay line, 25 in all, which populateimages adds to containerReel in
     * this order, so the child at index i - 1 is the overlay that getResult and the lines button
     * show for line i.
     */
    private int[] images = { R.drawable.img_1, R.drawable.img_2, R.drawable.img_3, R.drawable.img_4, R.drawable.img_5,
            R.drawable.img_6, R.drawable.img_7, R.drawable.img_8, R.drawable.img_9, R.drawable.img_10, R.drawable.img_11,
            R.drawable.img_12, R.drawable.img_13, R.drawable.img_14, R.drawable.img_15, R.drawable.img_16,
            R.drawable.img_17, R.drawable.img_18, R.drawable.img_19, R.drawable.img_20, R.drawable.img_21,
            R.drawable.img_22, R.drawable.img_23, R.drawable.img_24, R.drawable.img_25 };

    public static int type;

    private Utils mUtils;

    private SoundPool mReelStopSound;

    private boolean isSignedIn;

    /**
     * Static switch read before the spin sound starts and before each reel-stop click is queued.
     */
    public static boolean mPlaySound = true;

    public static boolean mJackpot;

    private VunglePub vunglePub;

    public static int countVideo;

    protected long mRank;

    /**
     * Set from the broadcast extra in MessageReciever; together with
     * GCMIntentService.IsLinkMessage it decides whether tapping the notification text opens the
     * link.
     */
    private boolean IsLinkMessageChecker;

    /**
     * Static so it survives activity recreation; onCreate shows a pending push dialog only while
     * it is false.
     */
    public static boolean isNotificationDialogIsShowing;

    private AlertDialog dialog;

    /**
     * True while the leaderboard flow is active; onPause keeps Dialog.isTimerDialogShowing
     * untouched in that case, and a cancelled leaderboard screen sets it back to false.
     */
    private boolean isLeaderBoardAvailable = false;

    // creating graphics
    private int IMAGE_WIDTH, IMAGE_HEIGHT;
    private int slotWidth, slotHeight;
    private String MessageNotification;
    private String LinkNotification;

    /**
     * Sent as the email field by ApiHit; onCreate sets it from the device account or a fixed
     * fallback address.
     */
    public static String AccountNameHolder;

    /**
     * Push registration id; it stays empty until registration finishes, which StartGCMcall checks.
     */
    public String regId;

    /**
     * Working copy of the line count for the lines button, kept in step with Session.getLines().
     */
    private int linecount = 0;
    ConnectionDetector cd;
    AlertDialogManager alert = new AlertDialogManager();
    IntentFilter filter;
    private MessageReciever reciever;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before setContentView adds content, otherwise
        // Android throws, so the title bar and fullscreen flags are set first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Builds the game services helper without signing in; auto sign-in attempts are set to
        // zero, so sign-in only starts when the user asks for it.
        initGame(false);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // getEmail's return value is not used here; it is called for its side effect of setting
        // the static account field read just below.
        getEmail(this);
        if (account != null && account.name != null) {
            AccountNameHolder = account.name;

        } else {
            AccountNameHolder = "player@mail.example";
        }

        // Session must be initialised before any Session getter runs, including those in
        // checkAppCount and populateUI further down.
        Session.init(MainActivity.this);
        mRes = getResources();

        // Gets the dimension of the slot
        display = getWindowManager().getDefaultDisplay();
        // These locals shadow the width and height fields, which stay unset until getDim measures
        // containerReel after layout.
        int width = display.getWidth();
        int height = display.getHeight();
        TypedValue typedValue = new TypedValue();
        getResources().getValue(R.dimen.scale_height, typedValue, true);
        float scaleHeight = typedValue.getFloat();
        // Symbol image size from the screen size: a width of 780 gives 780 / 7.8 = 100; a height
        // of 480 with a scale_height value of 2.7 gives 480 / (2.7 - 0.3) = 200.
        IMAGE_WIDTH = (int) (width / 7.8);
        IMAGE_HEIGHT = (int) (height / (scaleHeight - .3));

        Intent receiveintent = getIntent();
        // Extras carried by a notification that launched the activity; each field is only
        // overwritten when its extra is present.
        if (receiveintent.getStringExtra("message") != null) {
            MessageNotification = receiveintent.getStringExtra("message");
        }
        if (receiveintent.getStringExtra("constantHolder") != null) {
            LinkNotification = receiveintent.getStringExtra("constantHolder");
        }
        // Shows a pending push message only once: nothing is shown while a notification dialog is
        // already marked as open, or when the service flagged neither a text nor a link message.
        if (isNotificationDialogIsShowing == false) {
            if (GCMIntentService.IsTextMessage == true || GCMIntentService.IsLinkMessage == true) {
                showDialogNotification();
            }

        }
        // The filter and receiver are only built here; onResume registers them and onPause
        // unregisters them, so these broadcasts are handled only while the screen is in front.
        filter = new IntentFilter();
        filter.addAction("com.jalrinor.wheelspin");
        reciever = new MessageReciever();

        // Vungle video
        vunglePub = VunglePub.getInstance();
        String app_id = getResources().getString(R.string.vungle_app_id);
        // Initialises the video ad SDK with the app id and registers this activity as listener, so
        // onAdStart, onAdEnd and the other callbacks reach it.
        vunglePub.init(this, app_id);
        vunglePub.setEventListeners(this);
        // Failures while building the UI are only printed; the rest of onCreate and every click
        // handler assume the views found here are present.
        try {
            initUI();

        } catch (Exception e) {

            e.printStackTrace();
        }

        // Must run before populateUI, because populateUI may open the purchase dialog through
        // mDialog, which checkAppCount creates.
        checkAppCount();
        populateUI();
        StartGCMcall();

    }

    @SuppressWarnings("deprecation")
    private void checkAppCount() {
        mCoins = new Coins(this);
        mWinnings = new Win(this);

        mItem = new Item(this);

        mDialog = new Dialog(this);

        mAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);

        // reset the daily video count on a new day
        if (new Utils(this).isCurrentDay()) {
            // On a new day the stored video count becomes 5 and today's date is saved in "MMM
            // dd,yyyy" form; the static countVideo is not refreshed on that path and is next read
            // from Session in onAdEnd.
            countVideo = Session.getVideoCount();
        } else {
            Session.setVideoCount(5);
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd,yyyy");
            String date = sdf.format(cal.getTime());
            Session.setTime(date);
        }
        // Launch counter: on the first launch the coin balance is set to 5; when the stored count
        // is 3 the rate prompt is shown. Both branches add one and save, e.g. a stored 3 shows the
        // prompt and saves 4.
        int appCount = Session.getAppCount();
        if (appCount == 1) {
            Session.setlongCoins(5);
        }
        if (appCount == 3) {
            new Alerts(this).showRateAlert(Constants.RATE_APP);
            appCount++;
            Session.setAppCount(appCount);
        } else {
            appCount++;
            Session.setAppCount(appCount);
        }
        // The bonus dialog is shown once and its flag cleared right after, so later launches skip
        // it.
        if (Session.isBonusDialog()) {
            new Alerts(this).showBonus("Claim your 25 Free Credits Now!");
            Session.setBonusDialog(false);
        }
    }

    private void initGame(boolean signIn) {
        // Each call builds a fresh helper; SignInDialog calls this again with signIn true when
        // starting sign-in on the existing helper throws.
        gameHelper = new GameHelper(this, GameHelper.CLIENT_GAMES);
        gameHelper.enableDebugLog(true);
        gameHelper.setup(this);
        gameHelper.setMaxAutoSignInAttempts(0);

        if (signIn) {
            try {
                gameHelper.beginUserInitiatedSignIn();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {

        // Results go to gameHelper first so it can finish any sign-in resolution. Request code 2
        // is the leaderboard screen started in onClick and onSignInSucceeded; closing it with
        // cancel plays a video ad, and a result of 10001 clears the stored sign-in flag so the
        // next leaderboard tap opens SignInDialog.
        super.onActivityResult(requestCode, responseCode, intent);
        gameHelper.onActivityResult(requestCode, responseCode, intent);

        // leaving the leaderboard plays a video ad
        if (requestCode == 2 && responseCode == RESULT_CANCELED) {
            isLeaderBoardAvailable = false;
            playAd();

        }
        if (requestCode == 2 && responseCode == 10001) {
            AgainSignIn = false;
            Session.setAgainSignIn(AgainSignIn);

        }
    }

    /**
     * Looks up every control, applies the digital font to the five counters, adds the five reels,
     * hooks the listeners and requests the banner ad.
     */
    private void initUI() {

        img_lines_container = (LinearLayout) findViewById(R.id.img_lines_container);
        img_bet_container = (LinearLayout) findViewById(R.id.img_bet_container);
        img_total_bet = (LinearLayout) findViewById(R.id.img_total_bet);
        img_winning_icon = (LinearLayout) findViewById(R.id.img_winning_icon);
        img_coin_containr = (LinearLayout) findViewById(R.id.img_coin_containr);
        layoutStatus = (LinearLayout) findViewById(R.id.layout_status);

        btn_leader_board = (ImageView) findViewById(R.id.btn_leader_board);
        btn_pay_table = (ImageView) findViewById(R.id.btn_pay_table);

        btn_lines = (ImageView) findViewById(R.id.btn_lines);
        btn_bet = (ImageView) findViewById(R.id.btn_bet);
        btn_max_bet = (ImageView) findViewById(R.id.btn_max_bet);
        btn_spin = (ImageView) findViewById(R.id.btn_spin);
        containerReel = (FrameLayout) findViewById(R.id.container_reel);

        layout = (LinearLayout) findViewById(R.id.reel_layout);

        lines_text = (TextView) findViewById(R.id.text_lines);
        bet_text = (TextView) findViewById(R.id.text_bet);
        total_bet_text = (TextView) findViewById(R.id.text_total_bet);
        winning_text = (TextView) findViewById(R.id.text_winning);
        coin_text = (TextView) findViewById(R.id.text_coin);
        adView = (AdView) findViewById(R.id.adView);

        // custom font
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/digital_regular.ttf");

        winning_text.setTypeface(myTypeface);
        coin_text.setTypeface(myTypeface);
        bet_text.setTypeface(myTypeface);
        total_bet_text.setTypeface(myTypeface);
        lines_text.setTypeface(myTypeface);

        // add slot
        addSlot(1, Constants.items);
        addSlot(2, Constants.items);
        addSlot(3, Constants.items);
        // Reel 4 is the only reel built from Constants.itemWild; getResult expands a wild symbol
        // on this reel downward. Ids 1 to 5 are what getWheel later finds, and the add order puts
        // them left to right.
        addSlot(4, Constants.itemWild);
        addSlot(5, Constants.items);
        // initListeners also creates the sound players, so they exist before onResume, onPause or
        // handleWinnings touch them.
        initListeners();
        try {
            getAds();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    private void initListeners() {
        btn_spin.setOnClickListener(this);
        btn_leader_board.setOnClickListener(this);
        btn_bet.setOnClickListener(this);
        btn_max_bet.setOnClickListener(this);
        btn_lines.setOnClickListener(this);
        btn_pay_table.setOnClickListener(this);
        layoutStatus.setOnClickListener(this);
        initSounds();
    }

    // Populate UI with changing values.
    private void populateUI() {
        bet_text.setText(Session.getIntBet() + "");
        coin_text.setText(Session.getlongCoins() + "");
        total_bet_text.setText(Session.getTotalBet() + "");
        lines_text.setText(Session.getLines() + "");
        winning_text.setText(Session.getlongWinnings() + "");
        // With a zero balance the purchase timer dialog opens; the static isTimerDialogShowing
        // flag keeps a second one from stacking.
        if (Dialog.isTimerDialogShowing == false && Session.getlongCoins() == 0) {
            mDialog.purchasetimerdialog(this, coin_text, this);
        }

    }

    private void getAds() {
        // Banner request that marks the emulator as a test device.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("")
                .build();
        try {
            adView.loadAd(adRequest);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    private void addSlot(final int id, int[] items) {
        // Each reel starts at a random index from 0 to 9, wraps around, and is disabled so the
        // player cannot drag it; weight 1 makes the five reels share the row width equally.
        WheelView wheel = addWheel(id);
        wheel.setViewAdapter(new SlotAdapter(this, items));
        wheel.setCurrentItem((int) (Math.random() * 10));
        wheel.addChangingListener(this);
        wheel.addScrollingListener(this);
        wheel.setCyclic(true);
        wheel.setEnabled(false);
        layout.addView(wheel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }

    private WheelView addWheel(int id) {
        // The numeric id set here is what getWheel later passes to findViewById.
        WheelView wheel = new WheelView(this);
        wheel.setId(id);
        return wheel;
    }

    private WheelView getWheel(int id) {
        return (WheelView) findViewById(id);
    }

    private void spinSlot(int id, int mSPEED) {
        WheelView wheel;
        try {
            // Scrolls between 301 and 350 items backward (-350 plus 0 to 49) over mSPEED
            // milliseconds, so each spin lands on a different position; any exception, such as a
            // missing wheel, is dropped.
            wheel = getWheel(id);
            wheel.scroll(-350 + (int) (Math.random() * 50), mSPEED);

        } catch (Exception e) {

        }
    }

    public void onClick(View view) {
        // Called first for every button so the previous win's overlays, blinking, threads and
        // sounds are cleared before anything new happens.
        handleWinnings();

        if (view.getId() == R.id.btn_spin) {
            // play Spin
            if (Session.getlongCoins() < Session.getTotalBet()) {
                Toast.makeText(MainActivity.this, "Not Enough Coins", Toast.LENGTH_LONG).show();
                btn_max_bet.setEnabled(false);
            } else {
                if (Dialog.isTimerDialogShowing == false && Session.getlongCoins() == 0) {
                    mDialog.purchasetimerdialog(this, coin_text, this);
                } else {
                    handleWinnings();

                    // The balance is stored on mWinnings before spinslot deducts the bet, and
                    // every overlay is hidden before the reels move.
                    mWinnings.oldcoins = Session.getlongCoins();
                    for (int i = 0; i < containerReel.getChildCount(); i++) {
                        containerReel.getChildAt(i).setVisibility(View.GONE);
                    }
                    spinslot();

                    // Every tenth spin the player's rank is reloaded with a toast, then the
                    // counter starts again from 0.
                    updateRank++;

                    if (updateRank == 10) {
                        loadScoreOfLeaderBoard(true);
                        updateRank = 0;
                    }
                }

            }
        } else if (view.getId() == R.id.btn_pay_table) {
            // shows the paytable of the game as a dialog.
            mDialog.showPaytable();
        } else if (view.getId() == R.id.btn_bet) {

            // Bet index cycling through Constants.BETS: with 5 entries, index 4 becomes 5, which
            // wraps to 0. Session.getMyBet turns the index into the bet value shown, stored and
            // used for the new total.
            int count = Session.getIntBetCount();

            count++;

            if (count >= Constants.BETS.length) {
                count = 0;
                Session.setIntBetCount(count);
            }

            Session.setIntBetCount(count);
            count = Session.getMyBet(count);
            bet_text.setText(count + "");
            Session.setIntBet(count);
            Totalbet(Totalbet, Totalbet);

        } else if (view.getId() == R.id.btn_max_bet) {

            if (Session.getlongCoins() < Session.getTotalBet()) {
                Toast.makeText(MainActivity.this, "Not Enough Coins", Toast.LENGTH_LONG).show();
            } else {
                if (Dialog.isTimerDialogShowing == false && Session.getlongCoins() == 0) {
                    mDialog.purchasetimerdialog(this, coin_text, this);
                } else {

                    // Starts from the largest bet on all 25 lines and steps down the BETS array
                    // while the balance is at or below the total. With BETS {1, 2, 5} and 100
                    // coins: 5 × 25 = 125 steps to 2, and 2 × 25 = 50 stops. With 50 coins the
                    // total 50 equals the balance, so it steps once more, to 1.
                    Session.setIntBet(Constants.BETS[Constants.BETS.length - 1]);
                    Session.setLines(25);
                    int totalBet = Session.getIntBet() * Session.getLines();
                    Session.setTotalBet(totalBet);

                    int t = 1;
                    while (Session.getlongCoins() <= Session.getTotalBet()) {
                        t++;
                        try {
                            // When t passes the array length the index throws; the catch reports
                            // too few coins, refreshes the counters and leaves without spinning.
                            Session.setIntBet(Constants.BETS[Constants.BETS.length - t]);
                        } catch (Exception e) {
                            // not even the smallest bet fits
                            Toast.makeText(MainActivity.this, "Not Enough Coins", Toast.LENGTH_LONG).show();
                            populateUI();
                            return;
                        }
                        totalBet = Session.getIntBet() * Session.getLines();
                        Session.setTotalBet(totalBet);
                    }

                    bet_text.setText(Session.getIntBet() + "");
                    lines_text.setText(Session.getLines() + "");
                    Totalbet(Totalbet, Totalbet);

                    // Hides the overlays for all active lines before this spin starts.
                    for (int i = 1; i <= Session.getLines(); i++) {
                        containerReel.getChildAt(i - 1).setVisibility(View.GONE);
                    }
                    handleWinnings();

                    mWinnings.oldcoins = Session.getlongCoins();
                    spinslot();
                    updateRank++;

                    if (updateRank == 10) {
                        loadScoreOfLeaderBoard(true);
                        updateRank = 0;
                    }

                }

            }

        } else if (view.getId() == R.id.btn_lines) {
            // Line count cycles 1 to 25, so 26 wraps back to 1. The loop shows overlays for lines
            // below the new count and togglevisibility shows the new line itself, e.g. a count of
            // 3 shows children 0 and 1, then child 2; at 1 togglevisibility first hides them all.
            linecount = Session.getLines();
            linecount++;
            Session.setLines(linecount);

            if (linecount > 25) {
                linecount = 1;
                Session.setLines(linecount);
            }
            Totalbet(Totalbet, Totalbet);

            lines_text.setText(Session.getLines() + "");

            for (int i = 1; i < linecount; i++) {

                containerReel.getChildAt(i - 1).setVisibility(View.VISIBLE);
            }
            togglevisibility(linecount, View.VISIBLE);

        } else if (view.getId() == R.id.btn_leader_board) {
            // Three paths: with the stored sign-in flag and a live connection the leaderboard
            // opens at once; with a stored sign-in but no connection it reconnects and checks
            // again after 200 ms, falling back to SignInDialog; otherwise the sign-in dialog is
            // shown.
            isLeaderBoardAvailable = true;
            if (Session.getAgainSignIn() == true) {

                if (gameHelper.getApiClient().isConnected()) {
                    try {
                        startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(),
                                getResources().getString(R.string.leaderboard_magical_slots_leaderboard)), 2);
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }

                } else {
                    if (Session.getSignedIn() == true) {
                        gameHelper.reconnectClient();
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {

                                if (gameHelper.getApiClient().isConnected()) {
                                    try {
                                        startActivityForResult(
                                                Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(),
                                                        getResources().getString(
                                                                R.string.leaderboard_magical_slots_leaderboard)), 2);
                                    } catch (Resources.NotFoundException e) {
                                        e.printStackTrace();
                                    }
                                } else {

                                    SignInDialog();
                                }
                            }
                        }, 200);
                    } else {

                        if (!isSignedIn) {
                            SignInDialog();

                        }

                    }
                }
            } else {
                SignInDialog();
            }

        }else if(view.getId() == R.id.layout_status){
            handleWinnings();
        }

    }

    public void onScrollingStarted(WheelView wheel) {
        // Fires for each reel; the controls stay disabled until the last reel reports it has
        // finished.
        isScrolling = true;
        changeState(false);
    }

    public void onScrollingFinished(WheelView wheel) {

        // Only wheel 5, which gets the longest scroll in spinslot (2600 ms), re-enables the
        // controls and evaluates the result, so the grid is read once all reels have stopped.
        // Every reel that stops queues a stop click 100 ms later when sound is on.
        if (wheel == getWheel(5)) {
            changeState(true);
            // Get the results after stopping wheels
            if (!isPaused) {
                getResult();
            }
            isScrolling = false;
        }

        synchronized (this) {
            if (mPlaySound) {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        mReelStopSound.play(mReelSound, 1, 1, 1, 0, 1f);
                    }
                }, 100);

            }
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

    }

    public void onSignInFailed() {
        // Only the local flag is cleared; the stored Session sign-in flag keeps its value.
        isSignedIn = false;
    }

    public void onSignInSucceeded() {
        // Stores the signed-in state and submits the current coin balance as the leaderboard
        // score; when sign-in was started from SignInDialog (signInCount 1) the leaderboard opens
        // straight away.
        isSignedIn = true;
        Session.setSignedIn(isSignedIn);
        if (gameHelper.getApiClient().isConnected()) {
            Games.Leaderboards.submitScore(gameHelper.getApiClient(),
                    getResources().getString(R.string.leaderboard_magical_slots_leaderboard), Session.getlongCoins());

            if (signInCount == 1 && gameHelper.getApiClient().isConnected()) {
                try {
                    startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(),
                            getResources().getString(R.string.leaderboard_magical_slots_leaderboard)), 2);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void SignInDialog() {

        // Not cancelable; "Sign In" sets the stored and local flags before starting sign-in, so
        // the next leaderboard tap takes the connected path. If starting sign-in throws, a fresh
        // helper is built and asked to sign in.
        new AlertDialog.Builder(this).setCancelable(false).setTitle("Sign In")
                .setMessage("To access the Global Leaderboard you must sign in to your Google Play Account.")
                .setPositiveButton("Sign In", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            AgainSignIn = true;
                            Session.setAgainSignIn(AgainSignIn);
                            isSignedIn = true;
                            isLeaderBoardAvailable = true;
                            gameHelper.beginUserInitiatedSignIn();
                            signInCount = 1;

                        } catch (Exception e) {
                            e.printStackTrace();
                            initGame(true);
                        }
                        dialog.dismiss();
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                }).setIcon(R.drawable.alert_icon).show();

    }

    @Override
    public void onStart() {
        // Each time the activity becomes visible a one-shot layout listener is added to
        // containerReel to measure it and build the overlays.
        super.onStart();

        getDim(containerReel);
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onBackPressed() {
        // Sets an alarm through Utils before the normal back handling finishes the activity.
        new Utils(this).setAlarm();

        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        // onPause unloaded the reel-stop sample, so it is loaded again when returning from a
        // pause; clearing isPaused lets the next finished spin be evaluated.
        if (isPaused) {
            mReelSound = mReelStopSound.load(this, R.raw.reel_stop_sound, 1);
        }
        isPaused = false;
        populateUI();
        super.onResume();
        vunglePub.onResume();
        // Pairs with unregisterReceiver in onPause so the receiver is registered once per visible
        // period.
        registerReceiver(reciever, filter);

    }

    @Override
    protected void onPause() {
        // The purchase timer flag is cleared unless the pause comes from opening the leaderboard,
        // so the dialog can appear again on return.
        if (!isLeaderBoardAvailable) {
            Dialog.isTimerDialogShowing = false;
        }
        isPaused = true;
        // Stop whatever is playing.
        if (mSpinSound.isPlaying()) {
            mSpinSound.stop();
            reInitSound = true;
        }
        if (mWinSound.isPlaying()) {
            mWinSound.stop();
            reInitSound = true;
        }
        if (mBigWinSound.isPlaying()) {
            mBigWinSound.stop();
            reInitSound = true;
        }
        if (mJackpotSound.isPlaying()) {
            mJackpotSound.stop();
            reInitSound = true;
        }
        if (mWheelSound.isPlaying()) {
            mWheelSound.stop();
            reInitSound = true;
        }

        mReelStopSound.unload(mReelSound);

        handleWinnings();
        if (reInitSound) {
            releaseSounds();
            initSounds();
        }

        super.onPause();
        vunglePub.onPause();
        unregisterReceiver(reciever);
    }

    /**
     * Load score of the player from the Google servers for the leaderboard with
     * the given id and store the rank.
     * 
     * @param showToast
     *            Whether to display a toast message about the rank change.
     */
    private void loadScoreOfLeaderBoard(final boolean showToast) {
        // Without a connected client there is nothing to query and the stored rank stays as it is.
        if (!gameHelper.getApiClient().isConnected()) {
            return;
        }
        Games.Leaderboards
                .loadCurrentPlayerLeaderboardScore(gameHelper.getApiClient(),
                        getString(R.string.leaderboard_magical_slots_leaderboard), LeaderboardVariant.TIME_SPAN_ALL_TIME,
                        LeaderboardVariant.COLLECTION_PUBLIC).setResultCallback(
                        new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
                            public void onResult(final Leaderboards.LoadPlayerScoreResult scoreResult) {
                                if (isScoreResultValid(scoreResult)) {
                                    mRank = scoreResult.getScore().getRank();
                                    if (showToast) {
                                        // Lower numbers are better ranks, and a stored rank of 0
                                        // means none yet. Stored 5 and new 8 gives the decrease
                                        // message, stored 5 and new 5 the keep-going one, stored 5
                                        // and new 3 or stored 0 the congratulations.
                                        if (mRank > Session.getRank() && Session.getRank() != 0) {
                                            showToast("Oh no! Rank Decreased to #" + mRank);
                                        }
                                        if (mRank == Session.getRank()) {
                                            showToast("Keep Going! Current rank is #" + mRank);
                                        }
                                        if (mRank < Session.getRank() || Session.getRank() == 0) {
                                            showToast("Congrats! Your new rank is #" + mRank);
                                        }
                                    }
                                    // The new rank is stored on each valid result, also when no
                                    // toast is shown, so the next comparison uses it.
                                    Session.setRank(mRank);
                                }
                            }
                        });
    }

    /**
     * Displays a toast dialog on the screen when the leaderboard ranking is
     * updated.
     * 
     * @param message
     *            Message to be displayed in the dialog.
     */
    public void showToast(String message) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_update_rank, null);
        TextView text = (TextView) layout.findViewById(R.id.txt_rank);
        text.setText(message);

        Toast toast = new Toast(this);
        // The rank message uses a custom layout shown centred, offset by 10 pixels on each axis.
        toast.setGravity(Gravity.CENTER, 10, 10);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();

    }

    /**
     * Check if the a score is valid.
     * 
     * @param scoreResult
     *            The <code>LoadScoreResult</code> class which contains the
     *            score.
     * @return <code>true</code> is score is valid, <code>false</code> is score
     *         is not valid. Score is valid when it is not null and status is 0.
     */
    private boolean isScoreResultValid(final Leaderboards.LoadPlayerScoreResult scoreResult) {
        return scoreResult != null && scoreResult.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK
                && scoreResult.getScore() != null;
    }

    private void changeState(boolean clickable) {

        btn_pay_table.setEnabled(clickable);
        btn_leader_board.setEnabled(clickable);
        btn_spin.setEnabled(clickable);
        btn_max_bet.setEnabled(clickable);
        btn_bet.setEnabled(clickable);
        btn_lines.setEnabled(clickable);
        layoutStatus.setEnabled(clickable);

    }

    private void getResult() {

        // Grid rows are the items before, at and after each reel's current position; columnXY
        // means reel X, row Y, and the cast works because SlotAdapter items are drawable ids.
        int column11 = (Integer) getWheel(1).getViewAdapter().getItem(getWheel(1).getPreItem());
        int column21 = (Integer) getWheel(2).getViewAdapter().getItem(getWheel(2).getPreItem());
        int column31 = (Integer) getWheel(3).getViewAdapter().getItem(getWheel(3).getPreItem());
        int column41 = (Integer) getWheel(4).getViewAdapter().getItem(getWheel(4).getPreItem());
        int column51 = (Integer) getWheel(5).getViewAdapter().getItem(getWheel(5).getPreItem());

        int column12 = (Integer) getWheel(1).getViewAdapter().getItem(getWheel(1).getCurrentItem());
        int column22 = (Integer) getWheel(2).getViewAdapter().getItem(getWheel(2).getCurrentItem());
        int column32 = (Integer) getWheel(3).getViewAdapter().getItem(getWheel(3).getCurrentItem());
        int column42 = (Integer) getWheel(4).getViewAdapter().getItem(getWheel(4).getCurrentItem());
        int column52 = (Integer) getWheel(5).getViewAdapter().getItem(getWheel(5).getCurrentItem());

        int column13 = (Integer) getWheel(1).getViewAdapter().getItem(getWheel(1).getNextItem());
        int column23 = (Integer) getWheel(2).getViewAdapter().getItem(getWheel(2).getNextItem());
        int column33 = (Integer) getWheel(3).getViewAdapter().getItem(getWheel(3).getNextItem());
        int column43 = (Integer) getWheel(4).getViewAdapter().getItem(getWheel(4).getNextItem());
        int column53 = (Integer) getWheel(5).getViewAdapter().getItem(getWheel(5).getNextItem());
        // A wild on reel 4 expands downward: a wild in the first row fills all three rows, and a
        // wild in the second row also fills the third.
        if (column41 == R.drawable.slot_wild) {
            column41 = R.drawable.slot_wild;
            column42 = R.drawable.slot_wild;
            column43 = R.drawable.slot_wild;
        }
        if (column42 == R.drawable.slot_wild) {
            column42 = R.drawable.slot_wild;
            column43 = R.drawable.slot_wild;
        }

        try {
            getWheel(4).getViewAdapter().getItem(getWheel(4).getPreItem() - 1);

        } catch (Exception e) {
            if (column41 == R.drawable.slot_a && column42 == R.drawable.slot_dragon) {
                column41 = R.drawable.slot_wild;
                column42 = R.drawable.slot_wild;
            }
        }

        List<GoldType> golds = new ArrayList<GoldType>();

        // PayLine takes the grid row by row, reels 1 to 5 for each row, and getSlots(i) returns
        // the symbols of pay line i.
        PayLine line = new PayLine(column11, column21, column31, column41, column51, column12, column22, column32,
                column42, column52, column13, column23, column33, column43, column53);

        for (int i = 1; i <= Session.getLines(); i++) {
            synchronized (this) {

                GoldType gold = mWinnings.getGold(line.getSlots(i));

                if (gold != null) {
                    System.out.println("gold: " + gold + " line: " + i);
                    String slots = mWinnings.getSlots(line.getSlotIds());
                    System.out.println("slots: " + slots);
                    containerReel.getChildAt(i - 1).setVisibility(View.VISIBLE);
                    toggleAnimation(containerReel.getChildAt(i - 1));

                    golds.add(gold);
                }
            }
        }

        // Each collected hit sets gotWin, credits its payout through the matching Item setter,
        // plays the big win sound and refreshes the winnings counter; a GoldType without a case
        // adds nothing.
        for (int j = 0; j < golds.size(); j++) {
            synchronized (this) {

                gotWin = true;
                System.out.println("Golds" + String.valueOf(golds.get(j)));
                switch (golds.get(j)) {
                    case DRAGON:
                        mItem.setFiveDragon();
                        mWinnings.playSound(mBigWinSound, winning_text);
                        winning_text.setText(Session.getlongWinnings() + "");
                        break;
                    case A:
                        mItem.setFiveA();
                        mWinnings.playSound(mBigWinSound, winning_text);
                        winning_text.setText(Session.getlongWinnings() + "");
                        break;
                    case Q:
                        mItem.setFiveQ();
                        mWinnings.playSound(mBigWinSound, winning_text);
                        winning_text.setText(Session.getlongWinnings() + "");
                        break;
                    case J:
                        mItem.setFiveJ();
                        mWinnings.playSound(mBigWinSound, winning_text);
                        winning_text.setText(Session.getlongWinnings() + "");
                        break;
                    case TEN:
                        mItem.setFiveTen();
                        mWinnings.playSound(mBigWinSound, winning_text);
                        winning_text.setText(Session.getlongWinnings() + "");
                        break;
                    case HAT:
                        mItem.setFiveHat();
                        mWinnings.playSound(mBigWinSound, winning_text);
                        winning_text.setText(Session.getlongWinnings() + "");
                        break;
                    case POTION:
                        mItem.setFivePotion();
                        mWinnings.playSound(mBigWinSound, winning_text);
                        winning_text.setText(Session.getlongWinnings() + "");
                        break;
                    case K:
                        mItem.setFiveK();
                        mWinnings.playSound(mBigWinSound, winning_text);
                        winning_text.setText(Session.getlongWinnings() + "");
                        break;
                    case dragon_Four:
                        mItem.setFourDragon();
                        mWinnings.playSound(mBigWinSound, winning_text);
                        winning_text.setText(Session.getlongWinnings() + "");
                        break;
                    case a_Four:
                        mItem.setFourA();
                        mWinnings.playSound(mBigWinSound, winning_text);
                        winning_text.setText(Session.getlongWinnings() + "");
                        break;
                    case q_Four:
                        mItem.setFourQ();
                        mWinnings.playSound(mBigWinSound, winning_text);
                        winning_text.setText(Session.getlongWinnings() + "");
                        break;
                    case j_Four:
                        mItem.setFourJ();
                        mWinnings.playSound(mBigWinSound, winning_text);
                        winning_text.setText(Session.getlongWinnings() + "");
                        break;
                    case ten_Four:
                        mItem.setFourTen();
                        mWinnings.playSound(mBigWinSound, winning_text);
                        winning_text.setText(Session.getlongWinnings() + "");
                        break;
                    case hat_Four:
                        mItem.setFourHat();
                        mWinnings.playSound(mBigWinSound, winning_text);
                        winning_text.setText(Session.getlongWinnings() + "");
                        break;
                    case potion_Four:
                        mItem.setFourPotion();
                        mWinnings.playSound(mBigWinSound, winning_text);
                        winning_text.setText(Session.getlongWinnings() + "");
                        break;
                    case k_Four:
                        mItem.setFourK();
                        mWinnings.playSound(mBigWinSound, winning_text);
                        winning_text.setText(Session.getlongWinnings() + "");
                        break;
                    case dragon_Triple:
                        mItem.setTripleDragon();
                        mWinnings.playSound(mBigWinSound, winning_text);
                        winning_text.setText(Session.getlongWinnings() + "");
                        break;
                    case a_Triple:
                        mItem.setTripleA();
                        mWinnings.playSound(mBigWinSound, winning_text);
                        winning_text.setText(Session.getlongWinnings() + "");
                        break;
                    case q_Triple:
                        mItem.setTripleQ();
                        mWinnings.playSound(mBigWinSound, winning_text);
                        winning_text.setText(Session.getlongWinnings() + "");
                        break;
                    case j_Triple:
                        mItem.setTripleJ();
                        mWinnings.playSound(mBigWinSound, winning_text);
                        winning_text.setText(Session.getlongWinnings() + "");
                        break;
                    case ten_Triple:
                        mItem.setTripleTen();
                        mWinnings.playSound(mBigWinSound, winning_text);
                        winning_text.setText(Session.getlongWinnings() + "");
                        break;
                    case hat_Triple:
                        mItem.setTripleHat();
                        mWinnings.playSound(mBigWinSound, winning_text);
                        winning_text.setText(Session.getlongWinnings() + "");
                        break;
                    case potion_Triple:
                        mItem.setTriplePotion();
                        mWinnings.playSound(mBigWinSound, winning_text);
                        winning_text.setText(Session.getlongWinnings() + "");
                        break;
                    case k_Triple:
                        mItem.setTripleK();
                        mWinnings.playSound(mBigWinSound, winning_text);
                        winning_text.setText(Session.getlongWinnings() + "");
                        break;
                    case dragon_Two:
                        mItem.setDoubleDragon();
                        mWinnings.playSound(mBigWinSound, winning_text);
                        winning_text.setText(Session.getlongWinnings() + "");
                        break;
                    default:
                        break;
                }
                // highscore count for leaderboards to surpass user's own max
                // score
                long score = Session.getIntBetCount();
                Session.setHighScore(score + Session.getlongWinnings());
            }

        }
        // Coins are refreshed after all hits are credited; the purchase dialog opens only when the
        // balance is zero and this spin paid nothing.
        mWinnings.updateCoins(coin_text);
        if (Session.getlongCoins() == 0) {

            if (gotWin == false) {
                mDialog.purchasetimerdialog(this, coin_text, this);
            }
        }

    }

    private void initSounds() {

        mSpinSound = null;
        mWinSound = null;
        mBigWinSound = null;
        mJackpotSound = null;
        mReelStopSound = null;

        mSpinSound = MediaPlayer.create(this, R.raw.slot_spinning);
        mWinSound = MediaPlayer.create(this, R.raw.small_win);
        mBigWinSound = MediaPlayer.create(this, R.raw.bigwin_new);
        mJackpotSound = MediaPlayer.create(this, R.raw.jackpot);
        mWheelSound = MediaPlayer.create(this, R.raw.wheelsound);

        mReelStopSound = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        mReelSound = mReelStopSound.load(this, R.raw.reel_stop_sound, 1);

        mWinSound.setLooping(true);
        mBigWinSound.setLooping(true);
        mJackpotSound.setLooping(true);
        mWheelSound.setLooping(true);

        reInitSound = false;
    }

    // Frees the players and the pool that initSounds made.
    private void releaseSounds() {
        mSpinSound.release();
        mWinSound.release();
        mBigWinSound.release();
        mJackpotSound.release();
        mWheelSound.release();
        mReelStopSound.release();
    }

    private synchronized void handleWinnings() {
        // Synchronized so the cleanup does not interleave with the synchronized result blocks. It
        // stops blinking, trims containerReel back to the viewCount overlays built by
        // populateimages, and interrupts any running win and coin threads from mWinnings.
        for (int i = 0; i < containerReel.getChildCount(); i++) {
            containerReel.getChildAt(i).clearAnimation();
        }

        while (containerReel.getChildCount() != viewCount) {

            for (int i = viewCount; i < containerReel.getChildCount(); i++) {
                containerReel.removeViewAt(i);
            }

        }

        if (mWinnings.getWinThread() != null) {
            mWinnings.getWinThread().interrupt();
        }
        if (mWinnings.getCoinThread() != null) {
            mWinnings.getCoinThread().interrupt();
        }

        coin_text.setText(Session.getlongCoins() + "");

        winning_text.setText(Session.getlongWinnings() + "");

        // A playing sound is stopped, released and created again so it can start on the next win;
        // looping is set again on each except the spin sound, which initSounds also leaves
        // non-looping.
        if (mSpinSound.isPlaying()) {
            mSpinSound.stop();
            mSpinSound.release();
            mSpinSound = MediaPlayer.create(this, R.raw.slot_spinning);
            mSpinPause = false;
        }
        if (mWinSound.isPlaying()) {
            mWinSound.stop();
            mWinSound.release();
            mWinSound = MediaPlayer.create(getApplicationContext(), R.raw.small_win);
            mWinSound.setLooping(true);
            mWinPause = false;
        }
        if (mBigWinSound.isPlaying()) {
            mBigWinSound.stop();
            mBigWinSound.release();
            mBigWinSound = MediaPlayer.create(this, R.raw.bigwin_new);
            mBigWinSound.setLooping(true);
            mBigWinPause = false;
        }
        if (mJackpotSound.isPlaying()) {
            mJackpotSound.stop();
            mJackpotSound.release();
            mJackpotSound = MediaPlayer.create(this, R.raw.jackpot);
            mJackpotSound.setLooping(true);
            mJackpotPause = false;
        }
        if (mWheelSound.isPlaying()) {
            mWheelSound.stop();
            mWheelSound.release();
            mWheelSound = MediaPlayer.create(this, R.raw.wheelsound);
            mWheelSound.setLooping(true);
            mWheelPause = false;
        }

        coin_text.setText(Session.getlongCoins() + "");
        winning_text.setText(Session.getlongWinnings() + "");
    }

    private void spinslot() {
        // gotWin is cleared so getResult can tell whether this spin paid. The per-line bet shown
        // in bet_text goes to mCoins.reduceCoins, and the text it returns becomes the coin
        // display.
        gotWin = false;
        int userBet = Integer.parseInt(bet_text.getText().toString().trim());

        if (Session.getlongCoins() > 0) {
            if (Session.getlongCoins() < userBet) {
                Toast.makeText(MainActivity.this, "Bet is too large", Toast.LENGTH_LONG).show();
            }

            else {
                coin_text.setText(mCoins.reduceCoins(Integer.parseInt(bet_text.getText().toString())));
                Session.setlongWinnings(0);
                winning_text.setText(Session.getlongWinnings() + "");
                // Durations rise from 500 to 2600 ms, so reels stop left to right and wheel 5,
                // whose stop triggers getResult, is always the last.
                spinSlot(1, 500);
                spinSlot(2, 1000);
                spinSlot(3, 1500);
                spinSlot(4, 2000);
                spinSlot(5, 2600);
                if (mPlaySound) {
                    mSpinSound.start();
                }

            }

        }
    }

    public void Totalbet(int i, int j) {
        // Total bet is per-line bet × lines, e.g. 5 × 25 = 125, stored and shown.
        int totalBet = Session.getIntBet() * Session.getLines();
        Session.setTotalBet(totalBet);
        total_bet_text.setText(Session.getTotalBet() + "");
    }

    @Override
    public void onDissmiss(boolean mExitStatus) {

        // A dialog reporting exit status true sends the user through onBackPressed, which sets the
        // alarm and finishes.
        if (mExitStatus) {
            onBackPressed();
        }
    }

    @SuppressWarnings("deprecation")
    public void populateimages() {
        for (int i = 0; i < images.length; i++) {

            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);

            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), images[i]);
            if (bitmap != null) {

                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

                ImageView img = new ImageView(MainActivity.this);
                img.setImageBitmap(bitmap);
                img.setLayoutParams(params);
                img.setVisibility(View.GONE);
                containerReel.addView(img);
            }
        }
        // To display the win lines.
        for (int i = 1; i <= Session.getLines(); i++) {
            containerReel.getChildAt(i - 1).setVisibility(View.VISIBLE);

        }

        viewCount = containerReel.getChildCount();
    }

    public void togglevisibility(int min, int visibility) {

        if (min == 1) {

            for (int i = 0; i < containerReel.getChildCount(); i++) {
                containerReel.getChildAt(i).setVisibility(View.GONE);
            }
        }
        try {
            containerReel.getChildAt(min - 1).setVisibility(visibility);

        } catch (Exception e) {
            e.printStackTrace();

        }
        viewCount = containerReel.getChildCount();
    }

    private void toggleAnimation(View view) {
        // Fades from opaque to transparent over 600 ms, twice repeated in reverse: out, in, out,
        // 1.8 s in all. With no fill-after set, the view draws normally again once it ends.
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(600);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(2);
        anim.setRepeatMode(Animation.REVERSE);
        view.startAnimation(anim);
    }

    private void getDim(final View view) {
        // The listener removes itself on its first callback, so the size is read and the overlays
        // built once per call, after containerReel has been laid out and its measured size is
        // known.
        final ViewTreeObserver observer = view.getViewTreeObserver();

        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            public void onGlobalLayout() {
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                width = view.getMeasuredWidth();
                height = view.getMeasuredHeight();
                System.out.println("dim: " + width + " " + height);

                try {

                    populateimages();
                } catch (Exception e) {

                    e.printStackTrace();

                }

            }

        });
    }

    // should calculate the dimensions of the slot
    private void getSlotDim(int i, int j) {
        // if height = 960 and width = 480
        // slot dimensions
        // 480/5 = 96 && 960/3 = 320.
        slotWidth = width / 5;
        slotHeight = height / 3;
        slotWidth *= j;
        slotHeight *= i;

    }

    private void displayImage(final int x, final int y, final int image) {
        // display the graphics
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                ImageView img = new ImageView(MainActivity.this);
                final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(IMAGE_WIDTH, IMAGE_HEIGHT);
                img.setBackgroundResource(image);
                params.leftMargin = x;
                params.topMargin = y;

                img.setLayoutParams(params);
                toggleAnimation(img);
                containerReel.addView(img);
            }

        }, 50);

    }

    private int getImage(String string) {
        if (string.contains("hat"))
            return R.drawable.slot_hat;
        else if (string.contains("dragon"))
            return R.drawable.slot_dragon;
        else if (string.contains("a"))
            return R.drawable.slot_a;
        else if (string.contains("j"))
            return R.drawable.slot_j;
        else if (string.contains("k"))
            return R.drawable.slot_k;
        else if (string.contains("q"))
            return R.drawable.slot_q;
        else if (string.contains("potion"))
            return R.drawable.slot_potion;
        else if (string.contains("ten"))
            return R.drawable.slot_ten;
        return 0;
    }

    @Override
    public void onAdEnd(boolean arg0) {

        System.out.println("MainActivity.onAdEnd()");
        UIHelper.isAdStarted = false;
        if (Dialog.isWatchedButtonClicked) {
            Session.setLongLaunchTime(0);
            countVideo = Session.getVideoCount();
            countVideo--;
            Session.setVideoCount(countVideo--);
            Dialog.isWatchedButtonClicked = false;
        }

        if (Session.getlongCoins() == 0) {
            long coins = Session.getlongCoins();
            Session.setlongCoins(5000 + coins);
        }

    }

    @Override
    public void onAdStart() {
        System.out.println("MainActivity.onAdStart()");
        UIHelper.isAdStarted = true;

    }

    @Override
    public void onAdUnavailable(String arg0) {
        System.out.println("MainActivity.onAdUnavailable()");

    }

    @Override
    public void onAdPlayableChanged(boolean arg0) {

    }

    @Override
    public void onVideoView(boolean arg0, int arg1, int arg2) {
        System.out.println("MainActivity.onVideoView()");

    }

    @Override
    public void playAd() {
        vunglePub.playAd();

    }

  private boolean isWild(String valueOf, int[] ret) {
        if (valueOf.equals("1,2")) {
            for (int val : ret)
                if (val == R.drawable.slot_wild)
                    return true;

        } else if (valueOf.equals("2,2")) {
            for (int val : ret)
                if (val == R.drawable.slot_wild)
                    return true;

        } else if (valueOf.equals("3,2")) {
            for (int val : ret)
                if (val == R.drawable.slot_wild)
                    return true;

        } else if (valueOf.equals("1,3")) {
            for (int val : ret)
                if (val == R.drawable.slot_wild)
                    return true;

        } else if (valueOf.equals("2,3")) {
            for (int val : ret)
                if (val == R.drawable.slot_wild)
                    return true;

        } else if (valueOf.equals("3,3")) {
            for (int val : ret)
                if (val == R.drawable.slot_wild)
                    return true;

        } else if (valueOf.equals("1,4")) {
            for (int val : ret)
                if (val == R.drawable.slot_wild)
                    return true;

        } else if (valueOf.equals("2,4")) {
            for (int val : ret)
                if (val == R.drawable.slot_wild)
                    return true;

        } else if (valueOf.equals("3,4")) {
            for (int val : ret)
                if (val == R.drawable.slot_wild)
                    return true;

        }

        return false;
    }

    @Override
    protected void onDestroy() {

        // A registration task still running is cancelled so it does not outlive the activity.
        if (mRegisterTask != null) {
            mRegisterTask.cancel(true);

        }
        // The push receiver is only registered when StartGCMcall found a connection, so
        // unregistering can throw; any such error is printed and teardown continues.
        try {
            unregisterReceiver(mHandleMessageReceiver);
            GCMRegistrar.onDestroy(this);
        } catch (Exception e) {
            System.out.println("UnRegister Receiver Error" + e.getMessage());
        }
        releaseSounds();
        super.onDestroy();
    }

    private void ApiHit() {

        // Posts the player's email, push id and fixed location values as a form on a background
        // thread; the response body is only printed, and the result is "" on success or null after
        // an I/O error, which onPostExecute ignores.
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {

                HttpClient httpclient = new DefaultHttpClient();
                HttpPost httppost = new HttpPost("http://backend.example/magicslot/reg.php");
                try {
                    // Add your data
                    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
                    nameValuePairs.add(new BasicNameValuePair("name", "player"));
                    nameValuePairs.add(new BasicNameValuePair("email", AccountNameHolder));
                    nameValuePairs.add(new BasicNameValuePair("type", "1"));
                    nameValuePairs.add(new BasicNameValuePair("regId", regId));
                    nameValuePairs.add(new BasicNameValuePair("lat", 4729087.750000 + ""));
                    nameValuePairs.add(new BasicNameValuePair("lng", 4729087.870000 + ""));

                    httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                    // Execute HTTP Post Request
                    HttpResponse response = httpclient.execute(httppost);

                    String text = EntityUtils.toString(response.getEntity());
                    System.out.println("result is here" + text);

                    return "";

                } catch (ClientProtocolException e) {
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            protected void onPostExecute(String result) {
                super.onPostExecute(result);

            }

        }.execute();

    }

    private void StartGCMcall() {
        // Without a connection an alert is shown and nothing is registered, including the push
        // receiver.
        cd = new ConnectionDetector(getApplicationContext());

        // Check if Internet present
        if (!cd.isConnectingToInternet()) {
            // Internet Connection is not present
            alert.showAlertDialog(MainActivity.this, "Internet Connection Error",
                    "Please connect to working Internet connection", false);
            // stop executing code by return
            return;
        } else {

            // Make sure the device has the proper dependencies.
            GCMRegistrar.checkDevice(this);

            // Make sure the manifest was properly set.
            GCMRegistrar.checkManifest(this);

            // Receiver for displayed push messages; onDestroy unregisters it.
            registerReceiver(mHandleMessageReceiver, new IntentFilter(CommonUtilities.DISPLAY_MESSAGE_ACTION));

            // Get GCM registration id
            regId = GCMRegistrar.getRegistrationId(this);

            // Check if regid already presents
            if (regId.equals("")) {
                // Registration is not present, register now with GCM
                GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");

                // Read the id again once registration had time to finish
                Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    public void run() {

                        regId = GCMRegistrar.getRegistrationId(MainActivity.this);

                        System.out.println("registration id is as follows" + regId);
                        ApiHit();

                    }
                }, 5000);
            } else {
                if (!GCMRegistrar.isRegisteredOnServer(this)) {
                    final Context context = this;
                    mRegisterTask = new AsyncTask<Void, Void, Void>() {

                        @Override
                        protected Void doInBackground(Void... params) {

                            ServerUtilities.register(context, name, email, regId);
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void result) {
                            mRegisterTask = null;
                        }

                    };
                    mRegisterTask.execute(null, null, null);
                }
            }
        }
    }

    /**
     * Receiving push messages
     * */
    private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
        // On a push message the device is woken by acquiring the wake lock and then releasing it
        // at once.
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getExtras().getString(CommonUtilities.EXTRA_MESSAGE);
            // Waking up mobile if it is sleeping
            WakeLocker.acquire(getApplicationContext());

            // Releasing wake lock
            WakeLocker.release();
        }
    };

    /**
     * Method to get account name and Other detail from the device
     * 
     * @param context
     * @return accountName
     */
    private static String getEmail(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        // The found account is also stored in the static account field, which onCreate reads
        // afterwards.
        account = getAccount(accountManager);

        if (account == null) {
            return null;
        } else {
            return account.name;
        }
    }

    private static Account getAccount(AccountManager accountManager) {
        Account myAccount;
        // Takes the first account of type "com.google", or null when the device has none.
        Account[] accounts = accountManager.getAccountsByType("com.google");

        if (accounts.length > 0) {
            myAccount = accounts[0];

        } else {
            myAccount = null;
        }
        // return null if no account found
        return myAccount;
    }

    /**
     * Registered only while the activity is resumed; each broadcast replaces the message and link,
     * dismisses any dialog already open so only one shows, then opens a new one.
     */
    private class MessageReciever extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            MessageNotification = intent.getStringExtra("message");
            LinkNotification = intent.getStringExtra("constantHolder");
            IsLinkMessageChecker = intent.getBooleanExtra("IsConstantHolder", false);
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            showDialogNotification();

        }
    }

    private void showDialogNotification() {
        // Transparent window background so only the custom layout is visible; cancelable so back
        // or an outside tap closes it.
        dialog = new AlertDialog.Builder(this).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.customdialog, null);
        TextView LinkTxt = (TextView) layout.findViewById(R.id.txt_linkText);
        LinkTxt.setText(MessageNotification);
        Button Ok = (Button) layout.findViewById(R.id.btn_OK);
        LinkTxt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The text only opens the link when the service or the broadcast flagged a link
                // message; opening it clears both flags and closes the dialog.
                if (GCMIntentService.IsLinkMessage == true || IsLinkMessageChecker == true) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(LinkNotification));
                    startActivity(browserIntent);
                    GCMIntentService.IsLinkMessage = false;
                    isNotificationDialogIsShowing = false;
                    IsLinkMessageChecker = false;
                    dialog.dismiss();

                }

            }
        });

        Ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // OK clears the showing and text-message flags so later messages can open a new
                // dialog.
                isNotificationDialogIsShowing = false;
                GCMIntentService.IsTextMessage = false;
                dialog.dismiss();

            }
        });
        // Runs on every dismissal, including back or outside taps, so the flags are cleared
        // whichever way the dialog closes.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                isNotificationDialogIsShowing = false;
                GCMIntentService.IsTextMessage = false;
                dialog.dismiss();

            }
        });
        dialog.setView(layout);
        dialog.show();

    }

 
    
}
