/*
 * Posted by BackgroundMainLoader on the splash layout, it runs 5000 ms after activity setup and
 * takes the splash off the screen.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import com.cybevik.basemixup.BackgroundMainLoader;

/**
 * Hides the splash layout that the loader posted it for.
 */
public final class SplashDismissRunnable implements Runnable {

  final BackgroundMainLoader  loader;
  final RelativeLayout  layout;
  public SplashDismissRunnable(BackgroundMainLoader loader, RelativeLayout layout) {
    this.loader = loader;
    this.layout = layout;
  }

  @Override
  public final void run() {
    // GONE also gives the space the splash used back to the layout.
    this.layout.setVisibility(View.GONE);
  }
}
