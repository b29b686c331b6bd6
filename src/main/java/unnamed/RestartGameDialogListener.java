package unnamed;

import com.cybevik.basemixup.MainBaseActivity;
import com.cybevik.basemixup.dialogs.RestartGameDialog;
import com.cybevik.basemixup.game.GameStatus;

/**
 * Restart restarts the game; Play On resumes the timer that requestRestartGame paused, when a game
 * is being played.
 */
public final class RestartGameDialogListener implements RestartGameDialog.OnRestartGameDialog {

  final MainBaseActivity  activity;
  public RestartGameDialogListener(MainBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onRestartClicked() {
    this.activity.restartGame();
  }

  @Override
  public final void onPlayOnClicked() {
    if (this.activity.mGameStatus == GameStatus.Playing) {
      this.activity.mScoreKeeperUpdateListener.resumeTimer();
    }
  }
}
