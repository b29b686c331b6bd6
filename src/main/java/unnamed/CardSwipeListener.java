package unnamed;

import com.cybevik.basemixup.game.CardSwipe;
import com.cybevik.basemixup.game.CardView;
import com.cybevik.basemixup.game.GameTable;

/**
 * Hands each fling on a card to the table, which slides that card's row or column.
 */
public final class CardSwipeListener implements CardView.OnCardViewMotion {

  final GameTable  gameTable;
  public CardSwipeListener(GameTable gameTable) {
    this.gameTable = gameTable;
  }

  @Override
  public final void onSwipe(CardView view, CardSwipe direction) {
    this.gameTable.moveFromCardViewSwipe(view, direction);
  }
}
