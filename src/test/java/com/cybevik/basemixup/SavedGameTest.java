/*
 * Checks that a game survives ActivityController.recreate, and a full stop and destroy followed by
 * a new launch, and that saveGameStatus keeps a state only for statuses other than GameOver and
 * NotPlaying. A size-4 game is recreated mid-mix and must resume mixing; a paused game with one
 * move is then compared after recreate and after relaunch by assertRestored. idleUntil polls the
 * paused looper in 10 ms steps and returns how much emulated time the wait took.
 */
package com.cybevik.basemixup;

import static com.cybevik.basemixup.GamePlay.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.cybevik.basemixup.game.GameStatus;
import com.cybevik.basemixup.game.GameStorageHandler;
import com.cybevik.basemixup.game.cards.Card;
import com.cybevik.basemixup.images.CardImageFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** A game survives the activity being recreated and the app being stopped and relaunched. */
@RunWith(RobolectricTestRunner.class)
public class SavedGameTest {
    @Test
    public void gameSurvivesRecreateAndRelaunchAndMixingResumes() {
        ActivityController<MainBaseActivity> controller = GamePlay.launch();
        // Change Level takes the default 3 by 3 table to 4 by 4, and the mix is still running when
        // the activity is recreated.
        GamePlay.click(controller.get(), R.string.change_level);
        GamePlay.click(controller.get(), R.string.mix);
        controller.recreate();
        // the table loads on the layout after the sign-in bar shows
        idleUntil(() -> controller.get().mGameStatus != null);
        MainBaseActivity activity = controller.get();
        assertEquals(GameStatus.Mixing, activity.mGameStatus);
        assertEquals(4, activity.mGameTableSize);
        List<Integer> mixing = locations(activity);
        // mixing resumes 1 s after the restore (seen here within a slide's animation of it)
        assertTrue(idleUntil(() -> !mixing.equals(locations(activity))) > 800);
        // Sixteen slides at 400 ms each plus 1000 ms, the same wait GamePlay.mix uses for size 4.
        GamePlay.idle(16 * 400 + 1000);
        assertEquals(GameStatus.Playing, activity.mGameStatus);

        // One downward fling on column 1 makes exactly one move, which the restored game must
        // show.
        GamePlay.fling(GamePlay.card(activity, 1, 1), 0, 100);
        GamePlay.idle(2000);
        // Pausing freezes the elapsed time, so the restored time can be compared exactly.
        GamePlay.click(activity, R.string.pause);
        List<Integer> cards = locations(activity);
        long time = activity.mScoreKeeperUpdateListener.getElapsedTime();
        String timer = text(activity, R.id.timer_value);
        int picture = CardImageFactory.getInstanceOf().getImageResourceId();

        // After a recreate the game is waited for 6000 ms, as GamePlay.launch waits.
        controller.recreate();
        GamePlay.idle(6000);
        assertRestored(controller.get(), cards, time, timer, picture);

        // Tearing the activity down fully means the new launch can only get the game from what was
        // stored.
        controller.pause().stop().destroy();
        assertRestored(GamePlay.launch().get(), cards, time, timer, picture);
    }

    @Test
    public void stoppingKeepsTheGameUnlessOverOrNotStarted() {
        MainBaseActivity activity = GamePlay.launch().get();
        GameStorageHandler storage = new GameStorageHandler(activity);
        for (GameStatus status : GameStatus.values()) {
            // Each status is set directly, saved, and checked for a stored state right away.
            activity.mGameStatus = status;
            activity.saveGameStatus();
            assertEquals(status.name(), status != GameStatus.GameOver && status != GameStatus.NotPlaying,
                    storage.hasGameSavedState());
        }
    }

    private static void assertRestored(MainBaseActivity activity, List<Integer> cards, long time, String timer,
            int picture) {
        assertEquals(GameStatus.Paused, activity.mGameStatus);
        assertEquals(4, activity.mGameTableSize);
        assertEquals(cards, locations(activity));
        assertEquals(1, activity.mScoreKeeperUpdateListener.getCurrentMoves());
        assertEquals("1", text(activity, R.id.current_score_value));
        assertEquals(time, activity.mScoreKeeperUpdateListener.getElapsedTime());
        assertEquals(timer, text(activity, R.id.timer_value));
        assertEquals(picture, CardImageFactory.getInstanceOf().getImageResourceId());
    }

    /** Idles in 10 ms steps until done (at most 10 s); gives the time that took. */
    private static long idleUntil(BooleanSupplier done) {
        // SystemClock follows the looper's emulated clock, so the returned time is emulated; the
        // 10 s cap ends a wait whose condition never comes true.
        long start = SystemClock.uptimeMillis();
        while (!done.getAsBoolean() && SystemClock.uptimeMillis() - start < 10000) {
            GamePlay.idle(10);
        }
        return SystemClock.uptimeMillis() - start;
    }

    private static List<Integer> locations(MainBaseActivity activity) {
        // Gives the home numbers as a list, so whole tables compare with equals.
        List<Integer> locations = new ArrayList<Integer>();
        for (Card card : activity.mGameTable.getCards()) {
            locations.add(card.getGridLocation());
        }
        return locations;
    }

}
