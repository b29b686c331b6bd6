package unnamed;

import android.os.SystemClock;

import com.cybevik.basemixup.game.ScoreKeeperView;

/**
 * Updates the elapsed time and the timer text, then runs again 100 ms later on the view's timer
 * handler until pauseTimer removes it.
 */
public final class TimerUpdateRunnable implements Runnable {

  final ScoreKeeperView  view;
  public TimerUpdateRunnable(ScoreKeeperView view) {
    this.view = view;
  }

  @Override
  public final void run() {
    this.view.timeElapsed = SystemClock.uptimeMillis() - this.view.startTime;
    ScoreKeeperView.refreshTimer(this.view);
    this.view.timerHandler.postDelayed(this, 100);
  }
}
