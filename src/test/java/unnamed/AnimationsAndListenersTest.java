/*
 * Robolectric tests of small view helpers on a plain Activity. Animation classes are driven frame
 * by frame through applyTransformation, with no real timing, to check widths, margins and
 * visibility. The relocated-button test builds a real nested layout and moves the looper clock
 * with GamePlay.idle to follow the button's show, fade and removal. The listener test routes
 * clicks, keys, tasks and load callbacks to owner objects and observes them through view state,
 * the `tracked` list and ShadowLog output. All three tests share the field-built activity and
 * animator.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.games.basegameutils.BaseGameActivity;
import com.android.games.basegameutils.GameHelper;
import com.appbrain.a.ac;
import com.appbrain.a.ae;
import com.appbrain.a.ak;
import com.appbrain.a.at$a;
import com.appbrain.d.h;

import com.cybevik.basemixup.GamePlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The animations, the relocated button's chain and the SDK's listeners and tasks. */
@RunWith(RobolectricTestRunner.class)
public class AnimationsAndListenersTest {
    /**
     * JUnit creates a new test instance for each test method, so every test gets its own freshly
     * set-up activity and animator.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final com.appbrain.h.a animator = new com.appbrain.h.a();

    @Test
    public void animationsSetWidthsAndMarginsFrameByFrame() {
        View view = new View(activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 20);
        view.setLayoutParams(params);
        // Starts GONE so the test can show that the first growing frame makes the view visible.
        view.setVisibility(View.GONE);

        WidthAnimation grow = new WidthAnimation(animator, view, 200);
        // Frame 0 sets width 1, not 0. Half way through a 200 target gives 100. The final frame
        // hands the width back to WRAP_CONTENT.
        grow.applyTransformation(0f, null);
        assertEquals(1, params.width);
        assertEquals(View.VISIBLE, view.getVisibility());
        grow.applyTransformation(0.5f, null);
        assertEquals(100, params.width);
        grow.applyTransformation(1f, null);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.width);

        // Collapsing from 10, frame 0.5 gives 5. By 0.95 the animation has already finished,
        // restoring WRAP_CONTENT and hiding the view.
        CollapseWidthAnimation collapse = new CollapseWidthAnimation(animator, view, 10);
        collapse.applyTransformation(0.5f, null);
        assertEquals(5, params.width);
        assertEquals(View.VISIBLE, view.getVisibility());
        collapse.applyTransformation(0.95f, null);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.width);
        assertEquals(View.GONE, view.getVisibility());

        // Margins run toward zero from left 25, right 10, top 4, bottom 8. At 0.5 that gives 12
        // (12.5 truncated), 5, 2 and 4. A time past 1 gives zeros, not negative margins.
        MarginAnimation margins = new MarginAnimation(animator, view, 25, 10, 4, 8);
        margins.applyTransformation(0.5f, null);
        assertEquals("12 5 2 4", margins(params));
        margins.applyTransformation(1.2f, null);
        assertEquals("0 0 0 0", margins(params));
    }

    @Test
    public void relocatedButtonShowsItsLabelThenFadesAndIsRemoved() {
        RelativeLayout container = new RelativeLayout(activity);
        // Container 300×200; the group sits at 20, 30 with size 200×100; the anchor sits at 10, 5
        // inside it with size 100×40.
        activity.setContentView(container, new ViewGroup.LayoutParams(300, 200));
        FrameLayout group = new FrameLayout(activity);
        RelativeLayout.LayoutParams groupParams = new RelativeLayout.LayoutParams(200, 100);
        groupParams.setMargins(20, 30, 0, 0);
        container.addView(group, groupParams);
        Button anchor = new Button(activity);
        anchor.setText("App name");
        FrameLayout.LayoutParams anchorParams = new FrameLayout.LayoutParams(100, 40);
        anchorParams.setMargins(10, 5, 0, 0);
        group.addView(anchor, anchorParams);
        // Lets layout run so the anchor's on-screen position exists before the click.
        GamePlay.idle(100);

        Button button = new Button(activity);
        ButtonRelocator relocator = new ButtonRelocator(button, anchor, container, animator);
        relocator.onClick(anchor);
        // Placed over the anchor: margins measured up to the container.
        assertSame(container, button.getParent());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button.getLayoutParams();
        // Anchor in container terms: left 20 + 10 = 30, top 30 + 5 = 35, right 300 − 30 − 100 =
        // 170, bottom 200 − 35 − 40 = 125.
        assertEquals("30 170 35 125", margins(params));
        // A second click while the button is shown adds nothing: the container still holds only
        // the group and the button.
        relocator.onClick(anchor);
        assertEquals(2, container.getChildCount());

        GamePlay.idle(500);
        assertEquals(0, params.leftMargin);
        assertEquals("Install", button.getText().toString());
        // After 9500 ms the button is still attached. By 11000 ms it has been removed and its text
        // is back to the anchor's.
        GamePlay.idle(9000);
        assertSame(container, button.getParent());
        GamePlay.idle(1500);
        assertNull(button.getParent());
        assertEquals("App name", button.getText().toString());

        // After removal, a new click places the button again.
        relocator.onClick(anchor);
        assertSame(container, button.getParent());
    }

    @Test
    public void listenersAndTasksReachTheirOwners() {
        // Visibility toggle: a gone label grows into view, a shown one collapses.
        ViewHolder holder = new ViewHolder((byte) 0);
        holder.label = new TextView(activity);
        holder.label.setText("label");
        holder.label.setVisibility(View.GONE);
        activity.setContentView(holder.label, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 50));
        VisibilityToggleListener toggle = new VisibilityToggleListener(holder, animator);
        // The click works with a null view argument.
        toggle.onClick(null);
        GamePlay.idle(500);
        assertEquals(View.VISIBLE, holder.label.getVisibility());
        toggle.onClick(null);
        GamePlay.idle(500);
        assertEquals(View.GONE, holder.label.getVisibility());

        // Clicks: tracked (tag, then the analytics triple when asked) before the owner's action runs.
        List<Integer> tracked = new ArrayList<>();
        // The owner's action records how many "cg" log lines exist when it runs. The first click
        // logs the tag and the triple (2). The second logs only its tag because its flag is false
        // (3). The plain run listener logs nothing (still 3).
        ae owner = new ae(activity, () -> tracked.add(ShadowLog.getLogsForTag("cg").size()));
        new ClickTrackingListener(owner, "tag", true, "category", "action", "label").onClick(null);
        new ClickTrackingListener(owner, "other", false, "category", "action", "label").onClick(null);
        new RunOnClickListener(owner).onClick(null);
        assertEquals("[2, 3, 3]", tracked.toString());
        // Log order in "cg": the first tag, then the joined triple, then the second tag.
        assertEquals("category/action/label", ShadowLog.getLogsForTag("cg").get(1).msg);
        assertEquals("other", ShadowLog.getLogsForTag("cg").get(2).msg);

        // The item's click listener is read when the image is loaded.
        at$a item = new at$a();
        ImageView image = new ImageView(activity);
        // The first argument is null. The item's listener is assigned after construction and
        // before loading, and clicking the image must reach it.
        ClickListenerCallback loaded = new ClickListenerCallback(null, image, item);
        item.f = view -> tracked.add(-1);
        loaded.a(null);
        image.performClick();
        assertEquals(-1, (int) tracked.get(3));

        // Back is consumed; it dismisses only 1500 ms after the dialog was shown.
        Dialog dialog = new Dialog(activity);
        dialog.show();
        BackKeyListener back = new BackKeyListener(new ak(dialog), SystemClock.elapsedRealtime());
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        assertTrue(back.onKey(null, KeyEvent.KEYCODE_BACK, event));
        assertFalse(back.onKey(null, KeyEvent.KEYCODE_MENU, event));
        // 1499 ms after showing, back is consumed but the dialog stays. One more millisecond
        // reaches 1500 and dismisses it, so the limit is inclusive.
        GamePlay.idle(1499);
        assertTrue(back.onKey(null, KeyEvent.KEYCODE_BACK, event));
        assertTrue(dialog.isShowing());
        GamePlay.idle(1);
        assertTrue(back.onKey(null, KeyEvent.KEYCODE_BACK, event));
        assertFalse(dialog.isShowing());
        dialog.show();
        // DismissTask dismisses the dialog when run, with no time check.
        new DismissTask(new ak(dialog)).run();
        assertFalse(dialog.isShowing());

        new FinishActivityTask(new ac(activity)).run();
        assertTrue(activity.isFinishing());

        // A loaded bitmap becomes levels 9 to 11, level 10 is shown and the owner's action runs.
        h levels = new h(activity, () -> tracked.add(10));
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        new BitmapLoadCallback(levels).a(bitmap);
        assertEquals(10, levels.getLevel());
        assertSame(bitmap, ((BitmapDrawable) levels.getCurrent()).getBitmap());
        assertEquals(10, (int) tracked.get(4));
        // Level 12 is outside the loaded levels, so nothing is current.
        levels.setLevel(12);
        assertNull(levels.getCurrent());
        // An owner built with a null action must still accept a loaded bitmap without throwing.
        new BitmapLoadCallback(new h(activity, null)).a(bitmap);

        // The helper task reports "not signed in".
        List<String> signIn = new ArrayList<>();
        // The anonymous activity records which sign-in callback fires; running the task must
        // produce exactly one "failed".
        new GameHelperTask(new GameHelper(new BaseGameActivity() {
            @Override
            public void onSignInFailed() {
                signIn.add("failed");
            }

            @Override
            public void onSignInSucceeded() {
                signIn.add("succeeded");
            }
        })).run();
        assertEquals("[failed]", signIn.toString());
    }

    /**
     * Formats margins in the order left, right, top, bottom, which every expected string in this
     * class follows.
     */
    private static String margins(RelativeLayout.LayoutParams params) {
        return params.leftMargin + " " + params.rightMargin + " " + params.topMargin + " " + params.bottomMargin;
    }
}
