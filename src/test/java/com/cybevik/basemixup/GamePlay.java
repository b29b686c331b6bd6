package com.cybevik.basemixup;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.cybevik.basemixup.game.CardView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/** Test helper: plays the launched game as a player would (buttons, flings, waiting). */
public final class GamePlay {
    private GamePlay() {
    }

    /** Launches MainBaseActivity through its lifecycle and waits until the splash is gone. */
    public static ActivityController<MainBaseActivity> launch() {
        // The start's AsyncTask runs its empty background step at once, so the game is loaded
        // before this returns however slow a pool thread would be.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<MainBaseActivity> controller = Robolectric.buildActivity(MainBaseActivity.class).setup();
        idle(6000);
        return controller;
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks the shown button labelled with the given string and lets posted work run. */
    public static void click(MainBaseActivity activity, int labelId) {
        Button button = find(activity.getWindow().getDecorView(), activity.getString(labelId));
        if (button == null) {
            throw new AssertionError("no shown button " + activity.getString(labelId));
        }
        button.performClick();
        idle(10);
    }

    private static Button find(View view, String label) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                Button found = find(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String text(MainBaseActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static CardView card(MainBaseActivity activity, int row, int column) {
        return (CardView) ((TableRow) activity.mGameTable.getChildAt(row)).getChildAt(column);
    }

    /** A quick fling from the card's centre by (dx, dy) pixels, then waits for the slide. */
    public static void fling(CardView card, float dx, float dy) {
        swipe(card, dx, dy);
        idle(1000);
    }

    /** The same fling without waiting: a slide it starts is still animating on return. */
    public static void swipe(CardView card, float dx, float dy) {
        long down = SystemClock.uptimeMillis();
        float x = card.getWidth() / 2f;
        float y = card.getHeight() / 2f;
        card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** Mixes the table and waits until every mixing slide has run. */
    public static void mix(MainBaseActivity activity) {
        click(activity, R.string.mix);
        idle(activity.mGameTableSize * 4 * 400L + 1000);
    }
}
