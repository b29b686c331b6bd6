package unnamed;

import com.cybevik.basemixup.MainBaseActivity;
import com.cybevik.basemixup.dialogs.LeaveGameDialog;
import com.cybevik.basemixup.game.GameStatus;

/**
 * Leave quits the game; Play On resumes the timer that requestQuitGame paused, when a game is
 * being played.
 */
public final class LeaveGameDialogListener implements LeaveGameDialog.OnLeaveGameDialog {

  final MainBaseActivity  activity;
  public LeaveGameDialogListener(MainBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onExitClicked() {
    this.activity.quitGame();
  }

  @Override
  public final void onPlayOnClicked() {
    if (this.activity.mGameStatus == GameStatus.Playing) {
      this.activity.mScoreKeeperUpdateListener.resumeTimer();
    }
  }
}
