/*
 * Drives a grid picture puzzle screen: it wires the game table, score keeper, image picker, ads
 * and Games sign-in, and moves play through GameStatus values. On start-up, onCreate starts
 * BackgroundMainLoader, whose onPostExecute calls initialiseActivity to register a global layout
 * listener. loadGame removes that listener, builds the table from measured sizes, and restores
 * state from the saved bundle or from GameStorageHandler. Status changes go through setGameStatus,
 * which records the previous status, runs or pauses the score timer and shows the matching
 * overlay. Game table events come back through onRandomMovesComplete, onMoveMade and
 * onGameComplete.
 */
package com.cybevik.basemixup;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.games.basegameutils.BaseGameActivity;
import com.android.games.basegameutils.GameHelper;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.gson.Gson;
import com.cybevik.basemixup.adapters.ImageResourceAdapter;
import com.cybevik.basemixup.dialogs.LeaveGameDialog;
import com.cybevik.basemixup.dialogs.RestartGameDialog;
import com.cybevik.basemixup.game.GameStatus;
import com.cybevik.basemixup.game.GameStorageHandler;
import com.cybevik.basemixup.game.GameTable;
import com.cybevik.basemixup.game.GameTable.GameTableEvent;
import com.cybevik.basemixup.game.ScoreKeeperUpdateListener;
import com.cybevik.basemixup.game.cards.Card;
import com.cybevik.basemixup.game.storage.GameStorageProxy;
import com.cybevik.basemixup.images.CardImageFactory;
import com.cybevik.basemixup.security.SecurePreferences;

import java.util.List;

import unnamed.ExitInterstitialLoader;
import unnamed.GlobalLayoutListener;
import unnamed.GridItemClickListener;
import unnamed.LeaveGameDialogListener;
import unnamed.PendingMoveRunnable;
import unnamed.RestartGameDialogListener;
import unnamed.RestartInterstitialLoader;

public class MainBaseActivity extends BaseGameActivity implements
        View.OnClickListener, GameTableEvent {
    /**
     * Null means no interstitial is held, and loadExitInterstital then posts a loader for it.
     * RestartInterstitialAdListener sets the restart one back to null after it closes. Volatile so
     * writes made by other objects are seen here.
     */
    public volatile InterstitialAd exitInterstitial;
    public volatile InterstitialAd restartInterstitial;

    // constants
    public static final int SHOW_INTERSTITIAL_EVERY_NUMBER_OF_RESTARTS = 2;
    /**
     * Keys for values kept in SecurePreferences.
     */
    public static final String GAME_TABLE_SIZE_KEY = "GameTableSize";
    public static final String FIRST_GAME_COMPLETE_KEY = "FirstGameComplete";
    public static final String DISPLAY_COORDINATES = "DisplayCoordinates";
    /**
     * Bundle key for the Gson JSON of a GameStorageProxy, written in onSaveInstanceState and read
     * back in loadGame.
     */
    public static final String GAME_STATE_BUNDLE_KEY = "GameState";

    // member variables
    protected final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new GlobalLayoutListener(
            this);
    /**
     * Holds the creation bundle only when it carries a saved game, so loadGame can prefer it over
     * stored state.
     */
    private Bundle savedState = null;
    public ScoreKeeperUpdateListener mScoreKeeperUpdateListener;
    protected GridView mSelectImageGridView;
    public GameTable mGameTable;
    protected ImageResourceAdapter mImageSelectionAdapter;
    /**
     * Grid side length. changeLevelButtonClick keeps it between 3 and 5, and loadGame replaces it
     * with the stored value.
     */
    protected int mGameTableSize = 3;
    protected int mUndoMovesAvailable = 0;
    public GameStatus mGameStatus;
    /**
     * Status before the latest change. setGameStatus never sets it on a move into or out of
     * SelectImage, and it is saved with the game.
     */
    protected GameStatus mPreviousGameStatus;
    /**
     * Card layout captured when mixing ends; it is stored with the game state.
     */
    protected List<Card> startingCards;
    protected boolean mShowSignIn = true;
    /**
     * Restarts since the last restart interstitial; restartGame compares it with
     * SHOW_INTERSTITIAL_EVERY_NUMBER_OF_RESTARTS.
     */
    protected int mNumberOfRestarts = 0;
    protected boolean mDisplayCoordinates = false;
    protected boolean mFirstGameComplete = false;

    // methods
    protected void initialiseActivity() {

        // step 1 - set the click listeners on the UI elements
        int[] clickableIds = new int[] { R.id.sign_in_button,
                R.id.sign_out_button };

        for (int clickableId : clickableIds) {
            findViewById(clickableId).setOnClickListener(this);
        }

        // step 2 - set the global layout listener so we know when the layout is
        // ready
        RelativeLayout v = (RelativeLayout) findViewById(R.id.game_layer);
        ViewTreeObserver viewTreeObserver = v.getViewTreeObserver();
        // loadGameTable reads game_layer's measured width and height, which are only known after a
        // layout pass.
        viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base_main);

        // Only a bundle holding a saved game is kept; otherwise loadGame falls back to the stored
        // state in loadGameStatus.
        if (savedInstanceState != null
                && savedInstanceState.containsKey(GAME_STATE_BUNDLE_KEY)) {
            savedState = savedInstanceState;
        } else {
            savedState = null;
        }

        // disable automatic sign-in attempts
        GameHelper gameHelper = getGameHelper();
        if (gameHelper != null) {
            // With zero attempts, the player signs in only through the sign-in button or the
            // leaderboard button.
            gameHelper.setMaxAutoSignInAttempts(0);
        }

        // get the score keeper
        mScoreKeeperUpdateListener = (ScoreKeeperUpdateListener) findViewById(R.id.score_keeper_view);

        // get the gameTable
        mGameTable = (GameTable)findViewById(R.id.game_table);

        // get the grid view used to display the images
        mSelectImageGridView = (GridView)findViewById(R.id.select_image_grid_view);
        mSelectImageGridView.setOnItemClickListener(new GridItemClickListener(this));

        // onPostExecute is posted to the UI thread, so initialiseActivity runs after onCreate has
        // returned.
        BackgroundMainLoader backgroundMainLoader = new BackgroundMainLoader(this);
        backgroundMainLoader.execute();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        if (mGameTable != null) {
            String jsonState = getGameStateJson();

            // Null or empty JSON is not stored, so a later restore uses GameStorageHandler
            // instead.
            if (jsonState != null && jsonState.length() > 0) {
                outState.putString(GAME_STATE_BUNDLE_KEY, jsonState);
            }
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        AdView mAdView = (AdView)findViewById(R.id.main_adview);
        mAdView.pause();

        // Pausing through setGameStatus also stops the score timer and shows the paused overlay.
        if (mGameStatus == GameStatus.Playing) {
            setGameStatus(GameStatus.Paused);
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        AdView mAdView = (AdView)findViewById(R.id.main_adview);
        mAdView.resume();
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // start the analytics tracking
        EasyTracker.getInstance(this).activityStart(this);

        showAds();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stores the game each time the screen leaves view, or removes the stored game if play
        // ended or never started.
        saveGameStatus();

        // Stop the analytics tracking
        EasyTracker.getInstance(this).activityStop(this);
    }

    @Override
    protected void onDestroy() {
        AdView mAdView = (AdView)findViewById(R.id.main_adview);
        mAdView.destroy();

        if (mGameTable != null) {
            // Unregister before releasing, so table events no longer reach this activity.
            mGameTable.removeGameTableEventListener(this);
            mGameTable.releaseTable();
        }

        // The image factory is a shared instance, so its selection images and card images are
        // freed explicitly.
        CardImageFactory.getInstanceOf().releaseAvailableImagesAsDrawablesForSelection();
        CardImageFactory.getInstanceOf().releaseImagesForCardView();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back during image selection returns to the game with the old image; in any other status
        // it asks before leaving.
        if (mGameStatus == GameStatus.SelectImage) {
            closeImageSelection();
        } else {
            requestQuitGame();
        }
    }

    // click events
    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.sign_in_button) {
            onSignInButtonClicked();
        } else if (id == R.id.sign_out_button) {
            onSignOutButtonClicked();
        }
    }

    @Override
    public void onSignInFailed() {
        // Sign in has failed. So show the user the sign-in button.
        setShowSignInButton(true);
    }

    @Override
    public void onSignInSucceeded() {
        setShowSignInButton(false);
        // submitScore sends scores only when the game is over, so signing in on the game-over
        // screen submits the finished game.
        submitScore();
    }

    protected void onSignInButtonClicked() {
        // user wants to sign-in
        beginUserInitiatedSignIn();
    }

    protected void onSignOutButtonClicked() {
        // user wants to sign out
        signOut();

        // update the UI
        setShowSignInButton(true);
    }

    protected void setShowSignInButton(boolean showSignIn) {
        mShowSignIn = showSignIn;
        updateUi();
    }

    protected void updateUi() {
        // Exactly one of the sign-in and sign-out bars is visible.
        findViewById(R.id.sign_in_bar).setVisibility(
                mShowSignIn ? View.VISIBLE : View.GONE);
        findViewById(R.id.sign_out_bar).setVisibility(
                !mShowSignIn ? View.VISIBLE : View.GONE);
    }

    public void quitButtonClick(View view) {
        requestQuitGame();
    }

    public void initialisingCloseButtonClick(View view) {
        setGameStatus(GameStatus.NotPlaying);
    }

    public void mixButtonClick(View view) {
        setGameStatus(GameStatus.Mixing);
        // The mix count scales with grid size, so a 4 by 4 grid gets 16 random moves.
        // onRandomMovesComplete then switches to Playing.
        mGameTable.requestRandomMoves(mGameTableSize * 4);
    }

    public void changePictureButtonClick(View view) {
        setGameStatus(GameStatus.SelectImage);
    }

    public void changeLevelButtonClick(View view) {
        // Cycles sizes 3, 4, 5 and back to 3.
        int newGameTableSize = mGameTableSize + 1;

        if (newGameTableSize > 5) {
            newGameTableSize = 3;
        }

        setGameTableSize(newGameTableSize);
    }

    public void selectImageCloseButtonClick(View view) {
        closeImageSelection();
    }

    public void continueButtonClick(View view) {
        setGameStatus(GameStatus.Playing);
    }

    public void gameOverCloseButtonClick(View view) {
        setGameStatus(GameStatus.NotPlaying);
    }

    public void restartButtonClick(View view) {
        // Only a running game asks for confirmation; in any other status the restart happens at
        // once.
        if (mGameStatus == GameStatus.Playing) {
            requestRestartGame();
        } else {
            restartGame();
        }
    }

    public void pauseButtonClick(View view) {
        if (mGameStatus == GameStatus.Playing) {
            setGameStatus(GameStatus.Paused);
        }
    }

    public void toggleHelpButtonClick(View view) {
        toggleDisplayCoordinates();
    }

    public void tryAgainButtonClick(View view) {
        // Table images are released before a new random image is chosen for the current size.
        mGameTable.releaseTableImages();
        CardImageFactory.getInstanceOf().getNewRandomImage(mGameTableSize);

        restartGame();
    }

    public void shareButtonClick(View view) {
        // build the share intent
        AppInstall.startShareIntent(this, mScoreKeeperUpdateListener, mGameTableSize);
    }

    public void shareBestButtonClick(View view) {
        // build the share intent
        AppInstall.startShareIntent(this, mScoreKeeperUpdateListener, mGameTableSize);
    }

    public void rateButtonClick(View view) {
        // ask the user to rate the app
        AppInstall.startReviewIntent(this);
    }

    public void viewLeaderboardButtonClick(View view) {
        // Without a connection the click starts sign-in instead. The leaderboard list opens with
        // request code 0.
        if (getApiClient().isConnected()) {
            startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(getApiClient()), 0);
        } else {
            beginUserInitiatedSignIn();
        }
    }

    public void exitButtonClick(View view) {
        requestQuitGame();
    }

    protected void showAds() {
        AdView mAdView = (AdView) findViewById(R.id.main_adview);

        // The banner and both interstitials load only when the layout holds the banner view.
        if (mAdView != null) {
            // load the banner ad
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                    .addTestDevice("707C3BCA518AD9BEDD546D7F08D60136")
                    .addTestDevice("056773483E1D0A3E903DDFA455932413")
                    .build(); // Request for ad is generated.

            mAdView.loadAd(adRequest);
            loadExitInterstital();
        }
    }

    /**
     * Removes the layout listener and reads the stored size. It then picks a random image for that
     * size and builds the table. Next it restores the bundle state or the stored state, and last
     * it reads the help and coordinate preferences.
     */
    @SuppressLint("NewApi")
    public void loadGame() {
        // remove the listener so we don't do it again
        ViewTreeObserver observer;

        RelativeLayout v = (RelativeLayout) findViewById(R.id.game_layer);

        // Below API 16 only the older removeGlobalOnLayoutListener name exists.
        if (Build.VERSION.SDK_INT < 16) {
            observer = v.getViewTreeObserver();
            observer.removeGlobalOnLayoutListener(onGlobalLayoutListener);
        } else {
            observer = v.getViewTreeObserver();
            observer.removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }

        // The size is read before the image is chosen, so the image is prepared for that grid
        // size.
        mUndoMovesAvailable = 0;
        mGameTableSize = readGameTableSize();
        CardImageFactory.getInstanceOf(this).getNewRandomImage(mGameTableSize);

        loadGameTable();

        // Bundle state wins over stored state. If the bundle JSON fails to parse, the stored state
        // is not tried.
        if (savedState != null && savedState.containsKey(GAME_STATE_BUNDLE_KEY)) {
            loadGameState(savedState.getString(GAME_STATE_BUNDLE_KEY));
        } else {
            loadGameStatus();
        }

        this.readFirstGameComplete();
        this.readDisplayCoordinatesState();
        // Redraw so the restored cards and the coordinate setting appear.
        mGameTable.invalidate();
    }

    /**
     * Scores are reset for the size, and this activity is registered for table events before the
     * cards are placed in the measured area.
     */
    protected void loadGameTable() {
        // measure the game area
        RelativeLayout v = (RelativeLayout) findViewById(R.id.game_layer);
        int gameWidth = v.getMeasuredWidth();
        int gameHeight = v.getMeasuredHeight();

        mScoreKeeperUpdateListener.InitialiseScores(mGameTableSize);
        mGameTable.addGameTableEventListener(this);
        mGameTable.populateTable(mGameTableSize, gameHeight, gameWidth);
    }

    protected void saveGameStatus() {
        GameStorageHandler gameStorageHandler = new GameStorageHandler(this);

        if (mGameStatus == GameStatus.GameOver
                || mGameStatus == GameStatus.NotPlaying) {
            // A finished or unstarted game leaves nothing to resume, so its stored state is
            // removed.
            gameStorageHandler.removeGameState();
        } else {
            gameStorageHandler.saveGameState(createGameStorageProxy());
        }
    }

    protected void loadGameStatus() {
        GameStorageHandler gameStorageHandler = new GameStorageHandler(this);
        GameStorageProxy proxy = gameStorageHandler.readGameState();

        if (proxy != null) {
            loadGameState(proxy);
        } else {
            // set the game status
            mPreviousGameStatus = GameStatus.NotPlaying;
            setGameStatus(GameStatus.Initialising);
        }
    }

    protected void loadGameState(String jsonState) {
        Gson gson = new Gson();

        // Any parse error is swallowed, leaving the table as loadGameTable built it.
        try {
            GameStorageProxy proxy = gson.fromJson(jsonState, GameStorageProxy.class);

            if (proxy != null) {
                loadGameState(proxy);
            }
        } catch (Exception e) {
            // an unreadable saved state is ignored
        }
    }

    /**
     * Order matters here. The size comes first because the image is set for it; then the cards,
     * starting layout, previous status, moves and time. The status comes last because it starts or
     * pauses the timer.
     */
    protected void loadGameState(GameStorageProxy proxy) {
        // set the image
        mGameTableSize = proxy.gridSize;

        // Card images for the previous image are freed before the saved image is set.
        CardImageFactory.getInstanceOf(this).releaseImagesForCardView();
        CardImageFactory.getInstanceOf(this).setImageResourceId(proxy.imageResourceId, proxy.gridSize);

        mGameTable.loadCards(proxy.cards);
        startingCards = proxy.startingCards;
        mPreviousGameStatus = proxy.previousGameStatus;
        mScoreKeeperUpdateListener.setMoves(proxy.movesMade);
        mScoreKeeperUpdateListener.setElapsedTime(proxy.timeElapsed);
        setGameStatus(proxy.gameStatus);

        // A move that was in progress when the state was saved is resumed one second later by
        // PendingMoveRunnable.
        if (proxy.isMoveInProgress) {
            Handler handler = new Handler();
            handler.postDelayed(new PendingMoveRunnable(this, proxy), 1000); // 1 second
        }
    }

    /**
     * Returns null when there is no table, and onSaveInstanceState then stores nothing.
     */
    protected String getGameStateJson() {
        String jsonState = null;
        Gson gson = new Gson();

        GameStorageProxy proxy = createGameStorageProxy();

        if (proxy != null) {
            jsonState = gson.toJson(proxy);
        }

        return jsonState;
    }

    protected GameStorageProxy createGameStorageProxy() {
        GameStorageProxy proxy = null;

        if (mGameTable != null) {
            GameStorageProxy passedProxy = new GameStorageProxy();
            // populateGameStorageProxy fills the table's own fields; the lines below add status,
            // image, size, cards, starting cards and scores.
            proxy = mGameTable.populateGameStorageProxy(passedProxy);

            proxy.gameStatus = mGameStatus;
            // With no recorded previous status, the current one is saved in its place.
            proxy.previousGameStatus = mPreviousGameStatus == null ? mGameStatus : mPreviousGameStatus;
            proxy.imageResourceId = CardImageFactory.getInstanceOf(this).getImageResourceId();
            proxy.gridSize = mGameTableSize;
            proxy.cards = mGameTable.getCards();
            proxy.startingCards = startingCards;
            proxy.movesMade = mScoreKeeperUpdateListener.getCurrentMoves();
            proxy.timeElapsed = mScoreKeeperUpdateListener.getElapsedTime();
        }

        return proxy;
    }

    /**
     * Central status switch: it records the previous status, tells the table whether play is live,
     * runs or pauses the timer and updates buttons and overlays. It also fills the game-over text,
     * builds the image picker and shows first-game help. A null status is treated as Initialising.
     */
    protected void setGameStatus(GameStatus gameStatus) {
        if (gameStatus == null) {
            gameStatus = GameStatus.Initialising;
        }

        // Example: Playing to Paused records Playing. Going on from Paused to SelectImage and then
        // to Initialising leaves Playing as the previous status, because neither step counts.
        if (this.mGameStatus != gameStatus
                && gameStatus != GameStatus.SelectImage
                && this.mGameStatus != GameStatus.SelectImage) {
            mPreviousGameStatus = this.mGameStatus;
        }

        this.mGameStatus = gameStatus;

        if (mGameTable != null) {
            mGameTable.setIsPlaying(mGameStatus == GameStatus.Playing);
        }

        // The timer runs only in Playing; every other status, including Paused and Mixing, stops
        // it.
        if (gameStatus == GameStatus.Playing) {
            mScoreKeeperUpdateListener.resumeTimer();
        } else {
            mScoreKeeperUpdateListener.pauseTimer();
        }

        enableMainButtons();

        // Each overlay shows for exactly one status: GameOver, Initialising, SelectImage or
        // Paused.
        RelativeLayout gameOverLayout = (RelativeLayout) findViewById(R.id.game_over_layout);
        gameOverLayout.setVisibility(gameStatus == GameStatus.GameOver ? View.VISIBLE : View.GONE);

        RelativeLayout mixingLayout = (RelativeLayout) findViewById(R.id.initialising_layout);
        mixingLayout.setVisibility(gameStatus == GameStatus.Initialising ? View.VISIBLE : View.GONE);

        RelativeLayout selectImageLayout = (RelativeLayout) findViewById(R.id.select_image_layout);
        selectImageLayout.setVisibility(gameStatus == GameStatus.SelectImage ? View.VISIBLE : View.GONE);

        RelativeLayout pausedLayout = (RelativeLayout) findViewById(R.id.paused_layout);
        pausedLayout.setVisibility(gameStatus == GameStatus.Paused ? View.VISIBLE : View.GONE);

        if (gameStatus == GameStatus.GameOver) {
            // update the game over scores
            TextView textView = (TextView)findViewById(R.id.game_over_your_score_text_view);

            if (mScoreKeeperUpdateListener != null && textView != null) {
                // Both strings take moves, time, current score, best score and accumulated score,
                // in that order; only the wording differs for a new best.
                if (mScoreKeeperUpdateListener.getNewBestScore()) {
                    textView.setText(getResources().getString(
                            R.string.game_over_score_new_best,
                            mScoreKeeperUpdateListener.getCurrentMoves(),
                            mScoreKeeperUpdateListener.getFormattedTime(),
                            mScoreKeeperUpdateListener.getCurrentScore(),
                            mScoreKeeperUpdateListener.getBestScore(),
                            mScoreKeeperUpdateListener.getAccumulatedScore())
                    );
                } else {
                    textView.setText(getResources().getString(
                            R.string.game_over_score_not_new_best,
                            mScoreKeeperUpdateListener.getCurrentMoves(),
                            mScoreKeeperUpdateListener.getFormattedTime(),
                            mScoreKeeperUpdateListener.getCurrentScore(),
                            mScoreKeeperUpdateListener.getBestScore(),
                            mScoreKeeperUpdateListener.getAccumulatedScore())
                    );
                }
            }
        }

        if (gameStatus == GameStatus.SelectImage) {
            loadImageSelection();
        }

        displayHelpMessage();
    }

    /**
     * Restart and help are enabled in Playing, NotPlaying or Paused; exit also in Initialising and
     * GameOver; pause only in Playing. Buttons missing from the layout are skipped.
     */
    protected void enableMainButtons() {
        Button restartButton = (Button) findViewById(R.id.restart_button);
        if (restartButton != null) {
            restartButton.setEnabled(mGameStatus == GameStatus.Playing
                    || mGameStatus == GameStatus.NotPlaying
                    || mGameStatus == GameStatus.Paused);
        }

        Button exitButton = (Button) findViewById(R.id.exit_button);
        if (exitButton != null) {
            exitButton.setEnabled(mGameStatus == GameStatus.Playing
                    || mGameStatus == GameStatus.NotPlaying
                    || mGameStatus == GameStatus.Paused
                    || mGameStatus == GameStatus.Initialising
                    || mGameStatus == GameStatus.GameOver);
        }

        Button toggleHelpButton = (Button) findViewById(R.id.toggle_help_button);
        if (toggleHelpButton != null) {
            toggleHelpButton.setEnabled(mGameStatus == GameStatus.Playing
                    || mGameStatus == GameStatus.NotPlaying
                    || mGameStatus == GameStatus.Paused);
        }

        Button pauseButton = (Button) findViewById(R.id.pause_button);
        if (pauseButton != null) {
            pauseButton.setEnabled(mGameStatus == GameStatus.Playing);
        }
    }

    protected void requestRestartGame() {
        // The timer stops while the dialog is up. The dialog cannot be dismissed without a choice,
        // which goes to RestartGameDialogListener.
        mScoreKeeperUpdateListener.pauseTimer();

        // create the dialog
        RestartGameDialog alertDialog = new RestartGameDialog();
        alertDialog.setCancelable(false);
        alertDialog.setOnRestartGameDialog(new RestartGameDialogListener(this));

        alertDialog.show(getSupportFragmentManager(), "RestartGame");
    }

    protected void requestQuitGame() {
        mScoreKeeperUpdateListener.pauseTimer();

        // create the dialog
        LeaveGameDialog alertDialog = new LeaveGameDialog();
        alertDialog.setCancelable(false);
        // The dialog is given the current status.
        alertDialog.setGameStatus(mGameStatus);
        alertDialog.setOnLeaveGameDialog(new LeaveGameDialogListener(this));

        alertDialog.show(getSupportFragmentManager(), "LeaveGame");
    }

    public void quitGame() {
        // The game is saved before the exit interstitial or finish, so it can be resumed.
        saveGameStatus();
        exitActivity();
    }

    /**
     * Once the counter reaches the threshold, it is reset to 0 and a loaded restart ad is shown;
     * the ad's close listener calls restartGame again. Without a loaded ad, the method calls
     * itself at once and the restart runs. Example: calls 1 and 2 restart and raise the count to
     * 2. Call 3 resets it and restarts, leaving 1. Call 4 raises it to 2, so call 5 offers the ad
     * again.
     */
    public void restartGame() {
        if (mNumberOfRestarts >= SHOW_INTERSTITIAL_EVERY_NUMBER_OF_RESTARTS) {
            mNumberOfRestarts = 0;

            if (restartInterstitial != null && restartInterstitial.isLoaded()) {
                if (restartInterstitial != null) {
                    restartInterstitial.setAdListener(new RestartInterstitialAdListener(this, this));
                    restartInterstitial.show();
                } else {
                    restartGame();
                }
            } else {
                restartGame();
            }
        } else {
            if (mGameTable != null) {
                // reset the scores and move count
                mScoreKeeperUpdateListener.InitialiseScores(mGameTableSize);

                // From NotPlaying the current image is kept; from any other status a new random
                // image is picked.
                if (mGameStatus != GameStatus.NotPlaying) {
                    // pick a new random image
                    CardImageFactory.getInstanceOf().getNewRandomImage(mGameTableSize);
                }

                setGameStatus(GameStatus.Initialising);
                mGameTable.resetTable();
            }

            // Counted even when there is no table.
            mNumberOfRestarts++;
        }
    }

    /**
     * Table images and card images are freed before the picker loads the selectable images. The
     * adapter is built only once, until releaseImageSelection clears it.
     */
    protected void loadImageSelection() {
        mGameTable.releaseTableImages();
        CardImageFactory.getInstanceOf().releaseImagesForCardView();

        if (mImageSelectionAdapter == null) {
            mImageSelectionAdapter = new ImageResourceAdapter(
                    this,
                    android.R.layout.simple_list_item_1,
                    CardImageFactory.getInstanceOf(this).getAvailableImages());

            mSelectImageGridView.setAdapter(mImageSelectionAdapter);
        }
    }

    /**
     * Leaving the picker without a choice re-applies the current image at the current size and
     * resets the table in Initialising.
     */
    protected void closeImageSelection() {
        releaseImageSelection();

        setGameStatus(GameStatus.Initialising);

        // reset the table with the existing image
        int oldImage = CardImageFactory.getInstanceOf().getImageResourceId();
        CardImageFactory.getInstanceOf().setImageResourceId(oldImage, mGameTableSize);
        mGameTable.resetTable();
    }

    /**
     * Nulling the adapter makes loadImageSelection build a fresh one next time.
     */
    protected void releaseImageSelection() {

        if (mImageSelectionAdapter != null) {
            mImageSelectionAdapter.clear();
        }

        mSelectImageGridView.setAdapter(null);
        CardImageFactory.getInstanceOf().releaseAvailableImagesAsDrawablesForSelection();
        mImageSelectionAdapter = null;
    }

    /**
     * Closes the picker, then replaces the table images with the chosen resource at the current
     * size and resets the table.
     */
    public void setSelectedImage(int resourceId) {
        releaseImageSelection();
        setGameStatus(GameStatus.Initialising);

        mGameTable.releaseTableImages();
        CardImageFactory.getInstanceOf().setImageFromSelection(resourceId, mGameTableSize);
        mGameTable.resetTable();
    }

    /**
     * Each loader is posted to a Handler on this thread only while its field is null, so an ad
     * already held is not reloaded.
     */
    protected void loadExitInterstital() {
        if (exitInterstitial == null) {
            // load the exit interstitial
            ExitInterstitialLoader exitInterstitialLoader = new ExitInterstitialLoader(this);
            Handler handler = new Handler();

            handler.post(exitInterstitialLoader);
        }

        if (restartInterstitial == null) {
            // load the restart interstitial
            RestartInterstitialLoader restartInterstitialLoader = new RestartInterstitialLoader(this);
            Handler handler = new Handler();

            handler.post(restartInterstitialLoader);
        }
    }

    protected void exitActivity() {
        // A loaded exit ad is shown, and ExitInterstitialAdListener handles what follows;
        // otherwise the activity finishes at once.
        if (exitInterstitial != null && exitInterstitial.isLoaded()) {
            if (exitInterstitial != null) {
                exitInterstitial.setAdListener(new ExitInterstitialAdListener(this, this));
                exitInterstitial.show();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Both scores are sent only after game over and only with a connected client. Sizes 3 and 4
     * use their own leaderboards; any other size uses the size 5 ones.
     */
    protected void submitScore() {
        if (mGameStatus == GameStatus.GameOver) {
            GoogleApiClient apiClient = getApiClient();
            if (apiClient.isConnected()) {
                int bestId = R.string.leaderboard_5;
                int accumulatedId = R.string.accumulated_5;

                if (mGameTableSize == 3) {
                    bestId = R.string.leaderboard_3;
                    accumulatedId = R.string.accumulated_3;
                } else if (mGameTableSize == 4) {
                    bestId = R.string.leaderboard_4;
                    accumulatedId = R.string.accumulated_4;
                }

                Games.Leaderboards.submitScore(
                        apiClient,
                        getResources().getString(bestId),
                        mScoreKeeperUpdateListener.getCurrentScore());

                Games.Leaderboards.submitScore(
                        apiClient,
                        getResources().getString(accumulatedId),
                        mScoreKeeperUpdateListener.getAccumulatedScore());
            }
        }
    }

    /**
     * Does nothing when the size is unchanged. Otherwise it resets scores, stores the size,
     * rebuilds the table with the same image at the new size, resets the table and saves the game
     * state.
     */
    protected void setGameTableSize(int gameTableSize) {
        int oldGameTableSize = mGameTableSize;

        if (oldGameTableSize != gameTableSize) {
            mGameTableSize = gameTableSize;
            mScoreKeeperUpdateListener.InitialiseScores(mGameTableSize);

            // save the change
            SecurePreferences preferences = new SecurePreferences(this);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(GAME_TABLE_SIZE_KEY, gameTableSize);
            editor.apply();

            // re-create a game table
            int oldImage = CardImageFactory.getInstanceOf().getImageResourceId();
            mGameTable.releaseTableImages();
            CardImageFactory.getInstanceOf().setImageResourceId(oldImage, gameTableSize);
            loadGameTable();
            mGameTable.resetTable();

            saveGameStatus();
        }
    }

    protected int readGameTableSize() {
        SecurePreferences preferences = new SecurePreferences(this);
        // Defaults to 3 when no size is stored.
        return preferences.getInt(GAME_TABLE_SIZE_KEY, 3);
    }

    protected void readFirstGameComplete() {
        SecurePreferences preferences = new SecurePreferences(this);
        mFirstGameComplete = preferences.getBoolean(FIRST_GAME_COMPLETE_KEY, false);
    }

    /**
     * Stored and kept in the field; once it is true, displayHelpMessage shows nothing.
     */
    protected void setFirstGameComplete(boolean firstGameComplete) {
        // save the change
        SecurePreferences preferences = new SecurePreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(FIRST_GAME_COMPLETE_KEY, firstGameComplete);
        editor.apply();

        mFirstGameComplete = firstGameComplete;
    }

    protected void readDisplayCoordinatesState() {
        SecurePreferences preferences = new SecurePreferences(this);
        // A missing value means coordinates stay hidden.
        mDisplayCoordinates = preferences.getBoolean(DISPLAY_COORDINATES, false);

        if (mGameTable  != null) {
            mGameTable.setDisplayCoordinates(mDisplayCoordinates);
        }
    }

    protected void toggleDisplayCoordinates() {
        // Flips the setting, passes it to the table and stores it.
        mDisplayCoordinates = !mDisplayCoordinates;

        if (mGameTable  != null) {
            mGameTable.setDisplayCoordinates(mDisplayCoordinates);
        }

        SecurePreferences preferences = new SecurePreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(DISPLAY_COORDINATES, mDisplayCoordinates);
        editor.apply();
    }

    protected void displayHelpMessage() {
        // Help appears as a long toast, only before the first game is finished and only in
        // Initialising or Playing.
        if (!mFirstGameComplete) {
            String message = "";

            if (mGameStatus == GameStatus.Initialising) {
                message = getResources().getString(R.string.initialising_help_message);
            } else if (mGameStatus == GameStatus.Playing) {
                message = getResources().getString(R.string.playing_help_message);
            }

            if (message.length() > 0) {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onRandomMovesComplete() {
        // remember the starting layout
        startingCards = mGameTable.getCards();
        setGameStatus(GameStatus.Playing);
    }

    @Override
    public void onGameComplete() {
        // Completion counts only in Playing. gameComplete runs before the GameOver status, whose
        // game-over text reads the scores. submitScore runs after it because it requires GameOver.
        if (mGameStatus == GameStatus.Playing) {
            mScoreKeeperUpdateListener.gameComplete();

            if (!mFirstGameComplete) {
                setFirstGameComplete(true);
            }

            setGameStatus(GameStatus.GameOver);
            submitScore();
        }
    }

    @Override
    public void onMoveMade() {
        // Only moves made in Playing count, so moves in any other status, such as Mixing, are not
        // counted.
        if (mGameStatus == GameStatus.Playing) {
            mScoreKeeperUpdateListener.incrementMoves(1L);
        }
    }
}
