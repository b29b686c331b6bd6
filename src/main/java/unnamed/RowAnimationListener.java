package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.cybevik.basemixup.game.CardView;
import com.cybevik.basemixup.game.GameTable;

/**
 * When the row slide animation ends: hides the dummy card, moves the cards one cell left/right (which
 * puts each card view back in its cell and may report the game complete), then lets the table
 * accept the next move.
 */
public final class RowAnimationListener extends AnimatorListenerAdapter {

  final GameTable  gameTable;
  final CardView  dummy;
  final int  index;
  final boolean  downOrRight;
  public RowAnimationListener(GameTable gameTable, CardView dummy, int index, boolean downOrRight) {
    this.gameTable = gameTable;
    this.dummy = dummy;
    this.index = index;
    this.downOrRight = downOrRight;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    this.dummy.setVisibility(View.INVISIBLE);
    this.gameTable.moveTableRow(this.index, this.downOrRight);
    GameTable.setAnimating(this.gameTable, false);
    GameTable.setPendingMove(this.gameTable, null);
  }
}
