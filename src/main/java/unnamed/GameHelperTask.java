/*
 * Runnable that calls gameHelper.a(false) when run and holds no other state.
 */
package unnamed;

import com.android.games.basegameutils.GameHelper;

public class GameHelperTask implements Runnable {
  final GameHelper gameHelper;

  public GameHelperTask(GameHelper gameHelper) {
    this.gameHelper = gameHelper;
  }

  @Override
  public void run() {
    gameHelper.a(false);
  }

}
