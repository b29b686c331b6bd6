package unnamed;

import android.view.ViewTreeObserver;

import com.cybevik.basemixup.MainBaseActivity;

/**
 * Loads the game once the game layer has been laid out. loadGame removes this listener itself.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  final MainBaseActivity  activity;
  public GlobalLayoutListener(MainBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onGlobalLayout() {
    this.activity.loadGame();
  }
}
