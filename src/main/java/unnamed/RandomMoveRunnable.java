package unnamed;

import com.cybevik.basemixup.game.GameTable;

/**
 * Starts the table's next mixing slide, or reports the mixing complete when none is left.
 */
public final class RandomMoveRunnable implements Runnable {

  final GameTable  gameTable;
  final long  duration;
  public RandomMoveRunnable(GameTable gameTable, long duration) {
    this.gameTable = gameTable;
    this.duration = duration;
  }

  @Override
  public final void run() {
    GameTable.performRandomMove(this.gameTable, this.duration);
  }
}
