/*
 * Robolectric tests of the game's fixed rules. They check how GameTableMove decodes a move code
 * and how a launched MainBaseActivity slides rows and columns with wrap-around. They also check
 * ScoreKeeperView's score formula and its per-size best and accumulated scores kept in
 * SecurePreferences, the time format, and which buttons each GameStatus enables. The score test
 * depends on call order: every finish() writes to the same preferences, so later asserts see
 * totals built by earlier calls.
 */
package com.cybevik.basemixup.game;

import static org.junit.Assert.*;

import com.cybevik.basemixup.GamePlay;
import com.cybevik.basemixup.MainBaseActivity;
import com.cybevik.basemixup.R;
import com.cybevik.basemixup.game.cards.Card;
import com.cybevik.basemixup.security.SecurePreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.Locale;

/** The rules the game rests on: move codes, slides, the score, the time format, the buttons. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
    @Test
    public void moveCodesAreColumnUpRowLeftColumnDownRowRightByQuarters() {
        // For size 4 the expectations fit the quotient by the size choosing the quarter and the
        // remainder choosing the index. Codes -1 and 16 fall outside 0–15 and are expected to
        // decode like code 0.
        String[] expected = { "col 0 up", "col 1 up", "col 2 up", "col 3 up", "row 0 left", "row 1 left", "row 2 left",
                "row 3 left", "col 0 down", "col 1 down", "col 2 down", "col 3 down", "row 0 right", "row 1 right",
                "row 2 right", "row 3 right", "col 0 up", "col 0 up" };
        int[] codes = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, -1, 16 };
        for (int i = 0; i < codes.length; i++) {
            GameTableMove m = new GameTableMove(4, codes[i]);
            // Builds one readable label from the three getters, so a failure reports the code
            // together with the expected and actual wording.
            assertEquals("code " + codes[i], expected[i], (m.getIsRowMove() ? "row " : "col ") + m.getItemIndex() + " "
                    + (m.getIsRowMove() ? (m.getIsMoveDownOrRight() ? "right" : "left") : (m.getIsMoveDownOrRight() ? "down" : "up")));
        }
        // Size 3, code 11: 11 / 3 = 3 gives the fourth quarter (row, right) and 11 % 3 = 2 gives
        // index 2.
        GameTableMove m = new GameTableMove(3, 11);
        assertTrue(m.getIsRowMove() && m.getIsMoveDownOrRight() && m.getItemIndex() == 2);
    }

    /**
     * Starts the move with 200 as the second argument, then calls GamePlay.idle(1000) before
     * reading the grid. The result lists the grid locations row by row, with cells joined by
     * spaces and each row closed by "|".
     */
    private static String slide(MainBaseActivity a, boolean row, int index, boolean downOrRight) {
        a.mGameTable.moveTableRowOrColumn(new GameTableMove(row, index, downOrRight), 200);
        GamePlay.idle(1000);
        StringBuilder b = new StringBuilder();
        for (int r = 0; r < 4; r++) {
            for (int c = 0; c < 4; c++) {
                CardView v = GamePlay.card(a, r, c);
                // After a slide, every card view must sit exactly at column × width and at y 0
                // within its parent, so no animation offset may be left behind.
                assertEquals(c * v.getWidth(), v.getX(), 0.01);
                assertEquals(0, v.getY(), 0.01);
                b.append(v.getCard().getGridLocation()).append(c == 3 ? "|" : " ");
            }
        }
        return b.toString();
    }

    @Test
    public void rowsAndColumnsSlideOneCellWithTheEndCardWrappingRoundBothWays() {
        // The table size is stored before launch so the activity builds a 4×4 table, which the
        // helper's fixed 4×4 loops expect.
        new SecurePreferences(RuntimeEnvironment.getApplication()).edit().putInt(MainBaseActivity.GAME_TABLE_SIZE_KEY, 4).apply();
        MainBaseActivity a = GamePlay.launch().get();
        String home = "1 2 3 4|5 6 7 8|9 10 11 12|13 14 15 16|";
        // Row 1 moved right sends its end card to the front: 5 6 7 8 becomes 8 5 6 7. Each
        // following reverse slide must restore `home`, which checks the wrap in both directions.
        assertEquals("1 2 3 4|8 5 6 7|9 10 11 12|13 14 15 16|", slide(a, true, 1, true));
        assertEquals(home, slide(a, true, 1, false));
        assertEquals("1 2 3 4|5 6 7 8|9 10 11 12|14 15 16 13|", slide(a, true, 3, false));
        assertEquals(home, slide(a, true, 3, true));
        // Column 2 moved down: 3, 7, 11, 15 from top to bottom become 15, 3, 7, 11.
        assertEquals("1 2 15 4|5 6 3 8|9 10 7 12|13 14 11 16|", slide(a, false, 2, true));
        assertEquals(home, slide(a, false, 2, false));
        assertEquals("5 2 3 4|9 6 7 8|13 10 11 12|1 14 15 16|", slide(a, false, 0, false));
        assertEquals(home, slide(a, false, 0, true));
    }

    /**
     * Each call uses a new view, but gameComplete also updates the per-size best and accumulated
     * scores that the later calls and asserts read back.
     */
    private static ScoreKeeperView finish(int size, long moves, long ms) {
        ScoreKeeperView view = new ScoreKeeperView(RuntimeEnvironment.getApplication());
        view.InitialiseScores(size);
        view.setMoves(moves);
        view.setElapsedTime(ms);
        view.gameComplete();
        return view;
    }

    @Test
    public void scoreIs5000LessMovesAndTimeTimesTheSizesMultiplierStoredPerSize() {
        // Each move and each whole second of time cost 5 × the size's multiplier (8 for size 3, 3
        // for size 4, 1 for size 5). For example, size 3: 5000 − 400 − 2400 = 2200, and 60000 ms
        // counts as 60 seconds.
        assertEquals(5000 - 10 * 5 * 8 - 60 * 5 * 8, finish(3, 10, 60000).getCurrentScore());
        assertEquals(5000 - 40 * 5 * 3 - 120 * 5 * 3, finish(4, 40, 120000).getCurrentScore());
        assertEquals(5000 - 100 * 5 - 300 * 5, finish(5, 100, 300000).getCurrentScore());
        // 200 moves × 40 = 8000 exceeds 5000, so the score stops at 0 instead of going negative.
        assertEquals(0, finish(3, 200, 0).getCurrentScore());
        // Second size-4 game: 5000 − 750 − 1800 = 2450 is below the earlier 2600. The best stays
        // 2600, while the accumulated score still adds 2450.
        ScoreKeeperView lower = finish(4, 50, 120000);
        assertFalse(lower.getNewBestScore());
        assertEquals(2600, lower.getBestScore());
        assertEquals(2600 + 2450, lower.getAccumulatedScore());
        assertTrue(finish(4, 0, 0).getNewBestScore());
        // Scores are stored per size under keys ending in the size. Size 3's accumulated total
        // stays 2200 because the zero game adds nothing.
        SecurePreferences p = new SecurePreferences(RuntimeEnvironment.getApplication());
        assertEquals(2200, p.getLong("GameBestScore3", -1));
        assertEquals(2200, p.getLong("GameAccumScore3", -1));
        assertEquals(5000, p.getLong("GameBestScore4", -1));
        assertEquals(2600 + 2450 + 5000, p.getLong("GameAccumScore4", -1));
        assertEquals(3000, p.getLong("GameBestScore5", -1));
    }

    @Test
    public void formatTimeShowsMinutesAndSecondsThenHours() {
        // Under an hour the expected format is mm:ss, with partial seconds dropped (999 ms shows
        // 00:00). From an hour on it is h:mm:ss with unpadded hours: 36061000 ms is 10 h 1 min 1
        // s.
        long[] ms = { 0, 999, 5000, 59999, 65000, 600000, 3599000, 3600000, 3725000, 36061000 };
        String[] shown = { "00:00", "00:00", "00:05", "00:59", "01:05", "10:00", "59:59", "1:00:00", "1:02:05", "10:01:01" };
        for (int i = 0; i < ms.length; i++) {
            assertEquals(shown[i], ScoreKeeperView.FormatTime(Locale.US, ms[i]));
        }
    }

    @Test
    public void mainButtonsAreEnabledByStatus() throws Exception {
        MainBaseActivity a = GamePlay.launch().get();
        // setGameStatus is private, so it is reached through reflection.
        Method set = MainBaseActivity.class.getDeclaredMethod("setGameStatus", GameStatus.class);
        set.setAccessible(true);
        int[] buttons = { R.id.restart_button, R.id.exit_button, R.id.toggle_help_button, R.id.pause_button };
        // Each entry holds a status name, then one character per button in the order of `buttons`:
        // R, X, H, P when enabled, '-' when disabled.
        String[] enabled = { "Initialising -X--", "Mixing ----", "NotPlaying RXH-", "Playing RXHP", "Paused RXH-",
                "GameOver -X--", "SelectImage ----" };
        for (String line : enabled) {
            set.invoke(a, GameStatus.valueOf(line.split(" ")[0]));
            // Reads mGameStatus back, so the line also proves the setter stored the status it was
            // given.
            StringBuilder b = new StringBuilder(a.mGameStatus + " ");
            for (int i = 0; i < 4; i++) {
                b.append(a.findViewById(buttons[i]).isEnabled() ? "RXHP".charAt(i) : '-');
            }
            assertEquals(line, b.toString());
        }
    }
}
