/*
 * Drives the game's start on Robolectric's paused main looper, where time moves only as far as
 * each idleFor asks, and checks what shows at three points. At 500 ms the splash shows and the
 * sign-in bar does not, by 1200 ms the sign-in bar shows, and by 6200 ms the splash is gone. By
 * then the game is Initialising over a 4 by 4 table in home order, with the scores read from
 * preferences written before the activity existed.
 */
package com.cybevik.basemixup;

import static com.cybevik.basemixup.GamePlay.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TableRow;

import com.cybevik.basemixup.game.CardView;
import com.cybevik.basemixup.game.GameStatus;
import com.cybevik.basemixup.security.SecurePreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The start, from the splash to the Initialising layer over the stored size's table. */
@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
    @Test
    public void startShowsSplashThenInitialisingTableScoresHelpAndSignIn() {
        // The stored size is 4, so the start reads the best and accumulated scores kept under the
        // size-4 keys written here.
        new SecurePreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt(MainBaseActivity.GAME_TABLE_SIZE_KEY, 4)
                .putLong("GameBestScore4", 1234).putLong("GameAccumScore4", 5678).apply();

        // This repeats what GamePlay.launch does, without its 6000 ms idle, so the splash can
        // still be seen at 500 ms.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainBaseActivity activity = Robolectric.buildActivity(MainBaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.sign_in_bar).getVisibility());

        // The clock now stands at 1200 ms from setup, so the sign-in bar has shown and the
        // sign-out bar has not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sign_in_bar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.sign_out_bar).getVisibility());

        // The clock now stands at 6200 ms, past the splash, so the Initialising layer shows and
        // the paused layer does not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, activity.findViewById(R.id.splash_layout).getVisibility());
        assertEquals(GameStatus.Initialising, activity.mGameStatus);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.initialising_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.paused_layout).getVisibility());

        assertEquals(4, activity.mGameTable.getChildCount());
        for (int row = 0; row < 4; row++) {
            TableRow rowView = (TableRow) activity.mGameTable.getChildAt(row);
            assertEquals(4, rowView.getChildCount());
            for (int column = 0; column < 4; column++) {
                CardView card = (CardView) rowView.getChildAt(column);
                // Cards are numbered from 1, row by row, so the cell at row 2, column 3 holds home
                // number 2*4+3+1 = 12.
                assertEquals(row * 4 + column + 1, card.getCard().getGridLocation());
                assertEquals(true, card.getDrawable() != null);
            }
        }

        assertEquals("0", text(activity, R.id.current_score_value));
        assertEquals("00:00", text(activity, R.id.timer_value));
        // Stored scores are shown with a thousands separator, so 1234 reads "1,234".
        assertEquals("1,234", text(activity, R.id.best_score_value));
        assertEquals("5,678", text(activity, R.id.accumulated_score_value));
        assertEquals(activity.getString(R.string.initialising_help_message), ShadowToast.getTextOfLatestToast());
    }

}
