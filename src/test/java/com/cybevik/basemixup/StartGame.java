/*
 * Launches the app's launcher activity under Robolectric and runs it the way a device would. It
 * finds the activity class through the package manager and runs it through setup. It then advances
 * the main looper by six seconds, draws the window's decor view into a bitmap and saves it as a
 * PNG. Finally it prints which overlay layouts are visible and the text of each score field. Only
 * the order matters: the screenshot and the printout both read the state left after the idle.
 */
package com.cybevik.basemixup;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see README): launches the manifest's launcher activity through its real
 * lifecycle, lets the splash delay pass, writes target/start-screen.png and prints what shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame {
    @Test
    public void start() throws Exception {
        // The launch intent names the manifest's launcher activity, so the test follows whatever
        // the manifest declares. With no launcher entry, `launch` is null and the next statement
        // throws a NullPointerException.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends android.app.Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(android.app.Activity.class);
        // AsyncTask work now runs inline on the calling thread, so tasks started during setup have
        // finished before the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup() drives create, start, postCreate, resume and visible, so the view hierarchy is
        // attached and laid out.
        android.app.Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs every main-looper message posted or delayed within the next six seconds, so timed
        // screen changes have happened before anything is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; a zero width or height would make createBitmap
        // throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory; if `target` does not exist,
        // FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println("Started " + launcher.getSimpleName() + "; picture in target/start-screen.png");
        // Each id is looked up and checked for VISIBLE; any id missing from the layout makes
        // findViewById return null and the check throw.
        int[] layers = { R.id.splash_layout, R.id.initialising_layout, R.id.select_image_layout,
                R.id.paused_layout, R.id.game_over_layout, R.id.sign_in_bar, R.id.sign_out_bar };
        for (int id : layers) {
            if (activity.findViewById(id).getVisibility() == View.VISIBLE) {
                System.out.println("Showing: " + activity.getResources().getResourceEntryName(id));
            }
        }
        // Each of these ids must be a TextView, because the loop casts it to read the shown text.
        int[] scores = { R.id.current_score_value, R.id.timer_value, R.id.best_score_value, R.id.accumulated_score_value };
        for (int id : scores) {
            System.out.println(activity.getResources().getResourceEntryName(id) + " = "
                    + ((TextView) activity.findViewById(id)).getText());
        }
    }
}
