/*
 * Plays each player action on a launched game through GamePlay's clicks, flings and idling, then
 * checks the result in the activity's fields, its views, the stored preferences and the saved game
 * state. The helpers turn the table into a string of home numbers, check that every card view sits
 * back in its own cell, and fetch the non-cancelable dialog fragments by tag. With no stored size
 * the table is 3 by 3, which is why home order reads "1 2 3 4 5 6 7 8 9 ". Emulated time moves
 * only inside idle, so elapsed times are compared with a 150 ms tolerance.
 */
package com.cybevik.basemixup;

import static com.cybevik.basemixup.GamePlay.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.cybevik.basemixup.game.CardView;
import com.cybevik.basemixup.game.GameStatus;
import com.cybevik.basemixup.game.GameStorageHandler;
import com.cybevik.basemixup.game.cards.Card;
import com.cybevik.basemixup.game.storage.GameStorageProxy;
import com.cybevik.basemixup.images.CardImageFactory;
import com.cybevik.basemixup.images.ImageCache;
import com.cybevik.basemixup.security.SecurePreferences;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The player's actions, each played on the launched game as a player would. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActionsTest {

    /**
     * Only VISIBLE counts, so a view that is INVISIBLE or GONE gives false.
     */
    private static boolean shows(MainBaseActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Home numbers of the cards, row by row. */
    private static String cards(MainBaseActivity a) {
        return cards(a.mGameTable.getCards());
    }

    /**
     * Each number is followed by a space, trailing one included, so expected strings such as "1 2
     * 3 4 5 6 7 8 9 " end in a space too.
     */
    private static String cards(List<Card> cards) {
        StringBuilder b = new StringBuilder();
        for (Card c : cards) {
            b.append(c.getGridLocation()).append(' ');
        }
        return b.toString();
    }

    /** Every card view sits in its own cell and shows its card's piece of the picture. */
    private static void assertViewsHome(MainBaseActivity a) {
        // A card's x is its column times its width inside the row, its y is 0, and its row's y is
        // the row times the height; with 100 px cards, the card at row 2, column 1 has x 100 and
        // its row has y 200.
        int n = a.mGameTableSize;
        for (int r = 0; r < n; r++) {
            for (int c = 0; c < n; c++) {
                CardView v = card(a, r, c);
                assertEquals(c * v.getWidth(), v.getX(), 0.01);
                assertEquals(0, v.getY(), 0.01);
                assertEquals(r * v.getHeight(), ((View) v.getParent()).getY(), 0.01);
                assertNotNull(v.getDrawable());
            }
        }
    }

    private static Bitmap picture(MainBaseActivity a) {
        // Takes card (0,0)'s layer with id image_square_corners_image; callers compare the
        // identity of that Bitmap to tell whether the picture was built again.
        LayerDrawable d = (LayerDrawable) card(a, 0, 0).getDrawable();
        return ((BitmapDrawable) d.findDrawableByLayerId(R.id.image_square_corners_image)).getBitmap();
    }

    private static AlertDialog dialog(MainBaseActivity a, String tag) {
        // Fails if no fragment carries the tag, and also if the dialog could be dismissed by
        // cancelling.
        DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " shows", f);
        assertFalse(f.isCancelable());
        return (AlertDialog) f.getDialog();
    }

    private static void press(AlertDialog d, int which) {
        // Idling 10 ms after the click lets the work the button posts run before the caller checks
        // its result.
        d.getButton(which).performClick();
        idle(10);
    }

    /**
     * Reads the elapsed play time, in milliseconds, from the activity's score keeper listener.
     */
    private static long elapsed(MainBaseActivity a) {
        return a.mScoreKeeperUpdateListener.getElapsedTime();
    }

    private static SecurePreferences prefs() {
        // Each call builds a new SecurePreferences on the application context, so reads go to what
        // is stored, not to the activity's own copy.
        return new SecurePreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void mixMakesSizeTimesFourAnimatedSlidesThenPlays() {
        MainBaseActivity a = launch().get();
        String before = cards(a);
        int slides = 0;
        click(a, R.string.mix);
        View dummy = a.findViewById(R.id.dummy_card_image_view);
        // Polls in 10 ms steps, at most 500 times (5 s), while Mixing lasts; the dummy card view
        // is invisible between slides, and a changed home-number string at such a moment means one
        // slide has completed.
        for (int i = 0; i < 500 && a.mGameStatus == GameStatus.Mixing; i++) {
            idle(10);
            if (dummy.getVisibility() == View.INVISIBLE) {
                slides += cards(a).equals(before) ? 0 : 1;
                before = cards(a);
                assertViewsHome(a);
            }
        }
        // Twelve slides is the 3 by 3 table's size times four.
        assertEquals(12, slides);
        assertEquals(GameStatus.Playing, a.mGameStatus);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.dummy_card_image_view).getVisibility());
        assertViewsHome(a);
        assertEquals("0", text(a, R.id.current_score_value));
        // The timer shows whole seconds, so 2.5 s of play reads "00:02".
        idle(2500);
        assertEquals("00:02", text(a, R.id.timer_value));
    }

    @Test
    public void swipesSlideWrapCountAndRealSwipesWin() {
        // Seeds size-3 scores so that the later game over can be checked as a new best over 10 and
        // an accumulation onto 100.
        prefs().edit().putLong("GameBestScore3", 10).putLong("GameAccumScore3", 100).apply();
        MainBaseActivity a = launch().get();
        // Before the mix the game is not Playing, so a fling moves nothing.
        fling(card(a, 1, 1), 60, 0);
        assertEquals("not Playing: no slide", "1 2 3 4 5 6 7 8 9 ", cards(a));
        mix(a);
        // c holds the mixed home numbers, indexed row*3+column.
        String[] c = cards(a).split(" ");
        // A swipe does not idle, so the slide it starts is still animating: the cards are
        // unchanged, and the dummy view carries c[5], the end card of row 1, which wraps round to
        // column 0.
        swipe(card(a, 1, 1), 60, 10);
        CardView dummy = (CardView) a.findViewById(R.id.dummy_card_image_view);
        assertEquals("animated first", String.join(" ", c) + " ", cards(a));
        assertEquals("the end card slides in", View.VISIBLE + " " + c[5], dummy.getVisibility() + " " + dummy.getCard().getGridLocation());
        // A swipe made while the slide animates is ignored, as the check below shows.
        swipe(card(a, 0, 0), 0, 60);
        idle(1000);
        // Row 1 moved right by one: c[3] c[4] c[5] became c[5] c[3] c[4].
        String moved = String.join(" ", c[0], c[1], c[2], c[5], c[3], c[4], c[6], c[7], c[8], "");
        assertEquals("row 1 right, end card wrapped; none while animating", moved, cards(a));
        // A mostly upward fling on column 2, which now reads c[2] c[4] c[8], moves it up by one to
        // c[4] c[8] c[2].
        fling(card(a, 2, 2), -10, -48);
        moved = String.join(" ", c[0], c[1], c[4], c[5], c[3], c[8], c[6], c[7], c[2], "");
        assertEquals("column 2 up, end card wrapped", moved, cards(a));
        // Neither fling slides: the first leans 20 px sideways where the one above leant 10, and
        // the second is diagonal.
        fling(card(a, 0, 2), 20, -47);
        fling(card(a, 0, 2), 96, -96);
        assertEquals("too short or too wide: no slide", moved, cards(a));
        // The score counts the two slides that moved cards.
        assertEquals("2", text(a, R.id.current_score_value));
        assertViewsHome(a);

        // Builds a table one slide from solved: home order with the first card moved to index 2,
        // so row 0 reads 2 3 1, and a right slide wraps the 1 back to column 0.
        List<Card> home = a.mGameTable.getCards();
        home.sort((x, y) -> x.getGridLocation() - y.getGridLocation());
        home.add(2, home.remove(0));
        a.mGameTable.loadCards(home);
        fling(card(a, 0, 1), 60, 0);
        assertEquals(GameStatus.GameOver, a.mGameStatus);
        assertTrue(shows(a, R.id.game_over_layout));
        assertEquals("1 2 3 4 5 6 7 8 9 ", cards(a));
        assertViewsHome(a);
        long ms = elapsed(a);
        // Expected score: 5000 minus moves*5*8 minus elapsed*0.005*8, floored at 0; for 3 moves in
        // 20000 ms that is 5000 - 120 - 800 = 4080.
        long score = Math.max(5000 - 3 * 5 * 8 - (long) (ms * 0.005 * 8), 0);
        assertEquals(a.getString(R.string.game_over_score_new_best, 3,
                com.cybevik.basemixup.game.ScoreKeeperView.FormatTime(Locale.getDefault(), ms), score, score, 100 + score),
                text(a, R.id.game_over_your_score_text_view));
        assertEquals(score, prefs().getLong("GameBestScore3", 0));
        assertEquals(100 + score, prefs().getLong("GameAccumScore3", 0));
        // After game over, flings no longer slide.
        fling(card(a, 0, 0), 60, 0);
        assertEquals("not Playing: no slide", "1 2 3 4 5 6 7 8 9 ", cards(a));

        // Try Again after the first completed game shows no new help toast and stores
        // FIRST_GAME_COMPLETE_KEY.
        int toasts = ShadowToast.shownToastCount();
        click(a, R.string.try_again);
        assertEquals(GameStatus.Initialising, a.mGameStatus);
        assertEquals("help toasts stop", toasts, ShadowToast.shownToastCount());
        assertTrue(prefs().getBoolean(MainBaseActivity.FIRST_GAME_COMPLETE_KEY, false));
    }

    @Test
    public void pauseStopsTheTimerContinueResumesItBackgroundPauses() {
        ActivityController<MainBaseActivity> controller = launch();
        MainBaseActivity a = controller.get();
        View pause = a.findViewById(R.id.pause_button);
        // The pause button is disabled until a mix puts the game into Playing.
        assertFalse(pause.isEnabled());
        mix(a);
        assertTrue(pause.isEnabled());
        idle(1500);
        click(a, R.string.pause);
        assertEquals(GameStatus.Paused, a.mGameStatus);
        assertTrue(shows(a, R.id.paused_layout));
        assertFalse(pause.isEnabled());
        long t = elapsed(a);
        // While paused, the elapsed time stays exactly where it stopped.
        idle(3000);
        assertEquals(t, elapsed(a));
        click(a, R.string.continue_game);
        assertFalse(shows(a, R.id.paused_layout));
        idle(2000);
        assertEquals(t + 2000, elapsed(a), 150);
        // Pausing the activity itself also moves the game to Paused and stops the timer.
        controller.pause();
        assertEquals(GameStatus.Paused, a.mGameStatus);
        assertTrue(shows(a, R.id.paused_layout));
        t = elapsed(a);
        idle(2000);
        assertEquals(t, elapsed(a));
    }

    @Test
    public void restartAsksWhilePlayingAndShowsTheInterstitialEveryOtherTimeAfterTwo() {
        MainBaseActivity a = launch().get();
        mix(a);
        // One fling makes a game in progress, so Restart asks before throwing it away.
        fling(card(a, 0, 0), 60, 0);
        Bitmap picture = picture(a);
        click(a, R.string.restart);
        long t = elapsed(a);
        idle(1000);
        assertEquals("timer stops while asking", t, elapsed(a));
        press(dialog(a, "RestartGame"), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(GameStatus.Playing, a.mGameStatus);
        idle(1000);
        assertEquals(t + 1000, elapsed(a), 150);

        click(a, R.string.restart);
        // Confirming resets to Initialising with score 0, the timer at 00:00, home order, and a
        // new picture Bitmap.
        press(dialog(a, "RestartGame"), DialogInterface.BUTTON_POSITIVE);
        assertEquals(GameStatus.Initialising, a.mGameStatus);
        assertTrue(shows(a, R.id.initialising_layout));
        assertEquals("0", text(a, R.id.current_score_value));
        assertEquals("00:00", text(a, R.id.timer_value));
        assertEquals("1 2 3 4 5 6 7 8 9 ", cards(a));
        assertNotSame("a picture newly picked and cut", picture, picture(a));

        InterstitialAd ad = a.restartInterstitial;
        // Restarts 2 to 5 come from the NotPlaying state after Close, so no dialog appears and the
        // picture Bitmap is kept; the interstitial shows on odd restarts, 3 and 5, after which a
        // new ad object is created and loaded.
        for (int restart = 2; restart <= 5; restart++) {
            click(a, R.string.close);
            picture = picture(a);
            click(a, R.string.restart);
            assertNull("no dialog when not Playing", a.getSupportFragmentManager().findFragmentByTag("RestartGame"));
            assertEquals(GameStatus.Initialising, a.mGameStatus);
            assertSame("same picture from NotPlaying", picture, picture(a));
            assertEquals("ad shown on restart " + restart, restart % 2 == 1, !ad.isLoaded());
            if (!ad.isLoaded()) {
                assertNotSame(ad, a.restartInterstitial);
                ad = a.restartInterstitial;
                assertTrue("a new one requested", ad.isLoaded());
            }
        }
    }

    @Test
    public void quitAsksThenLeaveSavesShowsTheExitInterstitialAndFinishes() {
        MainBaseActivity a = launch().get();
        // Back outside play asks with the plain leave message only.
        a.onBackPressed();
        idle(10);
        AlertDialog d = dialog(a, "LeaveGame");
        assertEquals(a.getString(R.string.leave_game_message), ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        press(d, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(a.isFinishing());

        mix(a);
        // While Playing, the leave message adds the saved-game text, and the timer stops while the
        // dialog shows.
        click(a, R.string.exit);
        d = dialog(a, "LeaveGame");
        assertEquals(a.getString(R.string.leave_game_message) + " " + a.getString(R.string.leave_game_saved_message),
                ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        long t = elapsed(a);
        idle(1000);
        assertEquals(t, elapsed(a));
        press(d, DialogInterface.BUTTON_NEGATIVE);
        idle(1000);
        assertEquals(t + 1000, elapsed(a), 150);

        click(a, R.string.pause);
        click(a, R.string.quit);
        String before = cards(a);
        InterstitialAd ad = a.exitInterstitial;
        assertTrue(ad.isLoaded());
        // Confirming shows the exit interstitial, finishes the activity and leaves the game saved
        // as Paused in its current card order.
        press(dialog(a, "LeaveGame"), DialogInterface.BUTTON_POSITIVE);
        assertFalse("exit interstitial shown", ad.isLoaded());
        assertTrue(a.isFinishing());
        GameStorageProxy saved = new GameStorageHandler(a).readGameState();
        assertEquals(GameStatus.Paused, saved.gameStatus);
        assertEquals(before, cards(saved.cards));
    }

    @Test
    public void changeLevelCyclesSizesKeepsThePictureLoadsScoresAndStoresTheSize() {
        prefs().edit().putLong("GameBestScore4", 321).putLong("GameAccumScore4", 654).apply();
        MainBaseActivity a = launch().get();
        int picture = CardImageFactory.getInstanceOf().getImageResourceId();
        // From the 3 by 3 default each click goes to the next size, 4, then 5, then back to 3;
        // only size 4 has seeded scores, so the other sizes show 0.
        for (int size : new int[] { 4, 5, 3 }) {
            click(a, R.string.change_level);
            assertEquals(size, a.mGameTable.getChildCount());
            assertEquals(size * size, a.mGameTable.getCards().size());
            assertEquals(size, new SecurePreferences(a).getInt(MainBaseActivity.GAME_TABLE_SIZE_KEY, 0));
            assertEquals(picture, CardImageFactory.getInstanceOf().getImageResourceId());
            assertEquals(size == 4 ? "321" : "0", text(a, R.id.best_score_value));
            assertEquals(size == 4 ? "654" : "0", text(a, R.id.accumulated_score_value));
            // The last card holds home number size*size, so each new table starts in home order.
            assertEquals(size * size, a.mGameTable.getCards().get(size * size - 1).getGridLocation());
            assertViewsHome(a);
        }
    }

    /**
     * Runs in native graphics mode, under which the cache checks below decode real image data.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changePictureShowsEveryPictureATapRebuildsCloseAndBackKeepIt() {
        MainBaseActivity a = launch().get();
        Integer[] all = CardImageFactory.getInstanceOf().getAvailableImages();
        // Picks the first image unless it is the current one, then the second, so the pick always
        // differs from the picture shown.
        int pick = CardImageFactory.getInstanceOf().getImageResourceId() == all[0] ? 1 : 0;
        click(a, R.string.change_picture);
        assertTrue(shows(a, R.id.select_image_layout));
        GridView grid = (GridView) a.findViewById(R.id.select_image_grid_view);
        assertEquals(all.length, grid.getAdapter().getCount());
        ImageCache cache = ImageCache.getInstanceOf();
        // Asking twice for the same image at size 100 returns the same object.
        assertSame("decoded once, then taken from the cache", cache.get(all[0], a.getResources(), 100), cache.get(all[0], a.getResources(), 100));
        assertNull("an undecodable image is not cached", cache.get(R.drawable.image_square_corners, a.getResources(), 100));
        // Taps the grid item at the picked position through the adapter's own view for it.
        grid.performItemClick(grid.getAdapter().getView(pick, null, grid), pick, pick);
        idle(10);
        assertEquals(GameStatus.Initialising, a.mGameStatus);
        assertFalse(shows(a, R.id.select_image_layout));
        assertEquals((int) all[pick], CardImageFactory.getInstanceOf().getImageResourceId());
        assertViewsHome(a);

        // Leaving the picture grid by Back or by Close returns to the Initialising layer, asks
        // nothing and keeps the picked picture.
        for (boolean back : new boolean[] { true, false }) {
            click(a, R.string.change_picture);
            if (back) {
                a.onBackPressed();
                idle(10);
            } else {
                click(a, R.string.close);
            }
            assertNull(a.getSupportFragmentManager().findFragmentByTag("LeaveGame"));
            assertTrue(shows(a, R.id.initialising_layout));
            assertEquals((int) all[pick], CardImageFactory.getInstanceOf().getImageResourceId());
            assertViewsHome(a);
        }
    }

    /** Texts drawn on the card, and "box" for each small frame drawn inside it. */
    private static List<String> drawn(CardView v) {
        // Draws the card onto a real bitmap-backed canvas whose drawText(String, float, float,
        // Paint) and drawRect(RectF, Paint) only record; other drawing calls draw as usual.
        List<String> out = new ArrayList<>();
        v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                out.add(text);
            }

            @Override
            public void drawRect(RectF r, Paint paint) {
                // A rect counts as a box only if it lies strictly inside the card's top-left
                // quarter, so frames along the card's edges are not counted.
                if (r.left > 0 && r.top > 0 && r.right < v.getWidth() / 2f && r.bottom < v.getHeight() / 2f) {
                    out.add("box");
                }
            }
        });
        return out;
    }

    @Test
    public void helpShowsHomeNumbersInABoxAndTheChoiceIsStored() {
        MainBaseActivity a = launch().get();
        click(a, R.string.close);
        // Help starts off, so nothing is drawn on the card.
        assertEquals(List.of(), drawn(card(a, 1, 2)));
        click(a, R.string.help);
        // Card (1,2) of the 3 by 3 table is home number 1*3+2+1 = 6.
        assertEquals(List.of("box", "box", "6"), drawn(card(a, 1, 2)));
        assertEquals(List.of("box", "box", "9"), drawn(card(a, 2, 2)));
        // A new launch keeps help on without a click, so the choice outlives the activity.
        a = launch().get();
        assertEquals(List.of("box", "box", "1"), drawn(card(a, 0, 0)));
        click(a, R.string.close);
        click(a, R.string.help);
        assertEquals(List.of(), drawn(card(a, 0, 0)));
    }
}
