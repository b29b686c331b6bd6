/*
 * Robolectric tests of what a finished game offers and of games sign-in. Each test launches the
 * activity through GamePlay, and win reorders the mixed cards to one slide from solved and flings
 * row 0 so the game ends. The first test follows share, rate, try again and close; the others
 * check the scores placed in the leaderboards intent and the store link chosen from the installer
 * package name.
 */
package com.cybevik.basemixup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.cybevik.basemixup.game.GameStatus;
import com.cybevik.basemixup.game.cards.Card;
import com.google.android.gms.games.Games;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** What a finished game offers, and sign-in with its leaderboards. */
@RunWith(RobolectricTestRunner.class)
public class AfterGameTest {
    private static final String PACKAGE = "com.cybevik.basemixup";
    /**
     * The web store page of the app; the share text embeds it and rate falls back to it when no
     * app handles the store link.
     */
    private static final String WEB = "http://play.google.com/store/apps/details?id=" + PACKAGE;

    @Test
    public void gameOverTryAgainCloseShareAndRate() {
        MainBaseActivity activity = GamePlay.launch().get();
        ShadowActivity shadow = shadowOf(activity);
        win(activity);
        // Built from the same resource with the current score, the web link and 3, the side of the
        // 3x3 table whose leaderboard keys the sign-in test reads.
        String message = activity.getString(R.string.share_results_message,
                activity.mScoreKeeperUpdateListener.getCurrentScore(), WEB, 3);
        // Both share buttons must wrap a plain-text ACTION_SEND intent in a chooser, each carrying
        // this same message.
        for (int label : new int[] { R.string.share, R.string.share_best }) {
            GamePlay.click(activity, label);
            Intent chooser = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            assertEquals(message, share.getStringExtra(Intent.EXTRA_TEXT));
        }

        // With com.amazon.venezia recorded as installer, rate is expected to open the amzn link
        // for the package.
        activity.getPackageManager().setInstallerPackageName(PACKAGE, "com.amazon.venezia");
        GamePlay.click(activity, R.string.rate);
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("amzn://apps/android?p=" + PACKAGE, rate.getDataString());

        // nothing opens the store link, only a browser opens the web link
        shadowOf(activity.getApplication()).checkActivities(true);
        // A handler registered for the exact web intent is the only one, so the next started
        // activity must carry WEB.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), browser);
        GamePlay.click(activity, R.string.rate);
        assertEquals(WEB, shadow.getNextStartedActivity().getDataString());

        // Try again goes back to Initialising with the move count at 0, so win can mix and finish
        // a second game.
        GamePlay.click(activity, R.string.try_again);
        assertEquals(GameStatus.Initialising, activity.mGameStatus);
        assertEquals(0, activity.mScoreKeeperUpdateListener.getCurrentMoves());
        win(activity);
        // Close must end at NotPlaying and hide the game over layout.
        GamePlay.click(activity, R.string.close);
        assertEquals(GameStatus.NotPlaying, activity.mGameStatus);
        assertEquals(View.GONE, activity.findViewById(R.id.game_over_layout).getVisibility());
    }

    @Test
    public void signInSubmitsScoresAndSignOutSwapsBack() {
        MainBaseActivity activity = GamePlay.launch().get();
        // Signing in swaps the sign-in bar for the sign-out bar.
        GamePlay.click(activity, R.string.sign_in);
        assertEquals(View.GONE, activity.findViewById(R.id.sign_in_bar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sign_out_bar).getVisibility());

        win(activity);
        GamePlay.click(activity, R.string.view_leaderboard);
        Intent leaderboards = shadowOf(activity).getNextStartedActivity();
        // Each score is read back as a long extra named after its board; -1 is the default, so a
        // missing submission fails the compare.
        assertEquals(activity.mScoreKeeperUpdateListener.getCurrentScore(),
                leaderboards.getLongExtra("leaderboard_best_3x3", -1));
        assertEquals(activity.mScoreKeeperUpdateListener.getAccumulatedScore(),
                leaderboards.getLongExtra("leaderboard_total_3x3", -1));

        GamePlay.click(activity, R.string.sign_out);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sign_in_bar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.sign_out_bar).getVisibility());
        // Signed out, view leaderboard is expected to start no activity and to show the sign-out
        // bar again.
        GamePlay.click(activity, R.string.view_leaderboard);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sign_out_bar).getVisibility());
    }

    @Test
    public void scoresGoToTheLeaderboardsOfTheSize() {
        MainBaseActivity activity = GamePlay.launch().get();
        // The score is completed and the status set to GameOver by hand, with no cards moved.
        activity.mScoreKeeperUpdateListener.gameComplete();
        activity.mGameStatus = GameStatus.GameOver;
        GamePlay.click(activity, R.string.sign_in);
        for (int size = 4; size <= 5; size++) {
            // The board keys follow this size, so size 4 expects leaderboard_best_4x4 and
            // leaderboard_total_4x4, both holding 5000.
            activity.mGameTableSize = size;
            activity.submitScore();
            Intent leaderboards = Games.Leaderboards.getAllLeaderboardsIntent(activity.getApiClient());
            assertEquals(5000, leaderboards.getLongExtra("leaderboard_best_" + size + "x" + size, -1));
            assertEquals(5000, leaderboards.getLongExtra("leaderboard_total_" + size + "x" + size, -1));
        }
    }

    @Test
    public void marketLinkFollowsTheInstaller() {
        MainBaseActivity activity = GamePlay.launch().get();
        // With no installer set, the link is a market link; the package name is replaced by x in
        // each compare.
        assertEquals("market://details?id=x", AppInstall.getMarketLink(activity, PACKAGE).toString()
                .replace(PACKAGE, "x"));
        // Each pair gives an installer package and the store link expected for it.
        String[][] links = {
                { "com.sec.android.app.samsungapps", "samsungapps://ProductDetail/x" },
                { "com.amazon.venezia", "amzn://apps/android?p=x" },
                { "de.androidpit.app", "http://www.androidpit.com/en/android/market/apps/app/x" },
                { "com.android.vending", "market://details?id=x" } };
        for (String[] link : links) {
            activity.getPackageManager().setInstallerPackageName(PACKAGE, link[0]);
            assertEquals(link[1], AppInstall.getMarketLink(activity, PACKAGE).toString().replace(PACKAGE, "x"));
        }
    }

    /** Mixes, puts the table one slide (row 0 left) away from solved and slides it back. */
    private static void win(MainBaseActivity activity) {
        GamePlay.mix(activity);
        assertEquals(GameStatus.Playing, activity.mGameStatus);
        List<Card> cards = activity.mGameTable.getCards();
        Collections.sort(cards, Comparator.comparingInt(Card::getGridLocation));
        // Rotating the first three by -1 turns a list starting A B C into B C A, the offset the
        // fling below must undo.
        Collections.rotate(cards.subList(0, 3), -1);
        activity.mGameTable.loadCards(cards);
        // dx 100 with dy 0 is a horizontal fling on the card at row 0, column 0, so the table
        // slides that row.
        GamePlay.fling(GamePlay.card(activity, 0, 0), 100, 0);
        // The end of that slide must report the game complete.
        assertEquals(GameStatus.GameOver, activity.mGameStatus);
    }
}
