package com.cybevik.basemixup.game;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.cybevik.basemixup.R;
import com.cybevik.basemixup.game.cards.Card;
import com.cybevik.basemixup.game.storage.GameStorageProxy;
import com.cybevik.basemixup.images.CardImageFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.CardSwipeListener;
import unnamed.RandomMoveRunnable;
import unnamed.RowAnimationListener;
import unnamed.ColumnAnimationListener;

/**
 * A square table of card views whose rows and columns can be slid left/right
 * or up/down, with the moved cards wrapping around to the opposite end.
 * On API 11+ the slides are animated using a "dummy" card view that brings in
 * the card wrapping around from outside the table.
 */
public class GameTable extends TableLayout implements CardView.CardViewParent {

    /**
     * Listeners are called in registration order, on the calling thread, while the table's own
     * lock is held.
     */
    public interface GameTableEvent {
        public void onRandomMovesComplete();

        public void onGameComplete();

        public void onMoveMade();
    }

    private int gridSize = 0;
    /**
     * Shuffle moves still to start. It reaches zero once the last move has started; completion is
     * reported by the following doRandomMove call.
     */
    private volatile int randomMovesRemaining = 0;

    //data fields
    private GameTableMove pendingMove;
    private List<GameTableEvent> listeners = new ArrayList<GameTableEvent>();
    private boolean animating = false;
    private boolean isPlaying = false;
    private boolean displayCoordinates = false;
    /**
     * Previous shuffle move. It is kept across requestRandomMoves calls, so the next shuffle move
     * is never on the same row or column.
     */
    private volatile GameTableMove lastRandomMove = null;
    private final Random random = new Random();

    public GameTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    ////////////////////////////////////
    // Public game table events
    ////////////////////////////////////
    public synchronized void addGameTableEventListener(GameTableEvent listener) {
        // A listener registered twice is kept once, so it hears each event only once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeGameTableEventListener(GameTableEvent listener) {
        listeners.remove(listener);
    }

    private synchronized void notifyRandomMovesComplete() {
        for (GameTableEvent ge : listeners) {
            ge.onRandomMovesComplete();
        }
    }

    private synchronized void notifyGameComplete() {
        for (GameTableEvent ge : listeners) {
            ge.onGameComplete();
        }
    }

    private synchronized void notifyMoveMade() {
        for (GameTableEvent ge : listeners) {
            ge.onMoveMade();
        }
    }

    /////////////////////
    // Game state flags
    /////////////////////
    public static void setAnimating(GameTable gameTable, boolean isAnimating) {
        gameTable.animating = isAnimating;
    }

    public static void setPendingMove(GameTable gameTable, GameTableMove pendingMove) {
        gameTable.pendingMove = pendingMove;
    }

    public boolean getIsPlaying() {
        return isPlaying;
    }

    public void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    @Override
    public boolean getUserCanMove() {
        // Swipes are accepted only during play and only while no slide animation is running.
        return isPlaying && !animating;
    }

    public void setDisplayCoordinates(boolean displayCoordinates) {
        // Every cell is invalidated so each card redraws at once with the new flag.
        this.displayCoordinates = displayCoordinates;
        int rowCount = this.getChildCount();
        for (int ix = 0; ix < rowCount; ix++) {
            TableRow rowView = (TableRow) this.getChildAt(ix);
            if (rowView != null) {
                int colCount = rowView.getChildCount();
                for (int iy = 0; iy < colCount; iy++) {
                    CardView cellView = (CardView) rowView.getChildAt(iy);
                    if (cellView != null) {
                        cellView.invalidate();
                    }
                }
            }
        }
    }

    @Override
    public boolean getDisplayCoordinates() {
        return displayCoordinates;
    }

    /////////////////////////////////////////
    // Populating and saving table data
    /////////////////////////////////////////
    public GameStorageProxy populateGameStorageProxy(GameStorageProxy gsp) {
        // Saved as in progress while a slide animates or while more than one shuffle move is left.
        // pendingMove is the move to replay on restore.
        gsp.isMoveInProgress = animating || randomMovesRemaining > 1;
        gsp.moveInProgress = pendingMove;
        gsp.randomMovesRemaining = randomMovesRemaining;
        return gsp;
    }

    public void actionGameStorageProxy(GameStorageProxy gameStorageProxy) {
        if (gameStorageProxy.isMoveInProgress && (gameStorageProxy.moveInProgress != null)) {
            // The interrupted move is replayed first, so shuffling resumes with one fewer move.
            moveTableRowOrColumn(gameStorageProxy.moveInProgress, getMoveAnimationDuration());
        }
        // The > 1 test matters because requestRandomMoves(0) means the default of gridSize * 4
        // moves. With one move left, the call must not pass zero.
        if (gameStorageProxy.isMoveInProgress && gameStorageProxy.randomMovesRemaining > 1) {
            requestRandomMoves(gameStorageProxy.randomMovesRemaining - 1);
        }
    }

    ///////////////////////////////////
    // Table and card view set up
    ///////////////////////////////////
    public void populateTable(int gridSize, int height, int width) {
        // Builds a gridSize x gridSize grid of square cards that fit both width and height. Each
        // side is capped at the max size, truncated to int and reduced by the correction, and the
        // smaller side wins. Example: width 1080, padding 40, grid 4 gives 260; height 1500,
        // padding 60 gives 360, capped to 300; with correction 2 the cell is min(258, 298) = 258.
        this.gridSize = gridSize;
        int cellViewWidth;
        Resources r = getResources();


        TableLayout table = this;
        table.setWeightSum(gridSize);

        float cellMaxSize = r.getDimension(R.dimen.game_cell_max_size);
        float layerPadding = 2 * (r.getDimension(R.dimen.game_table_horizontal_margin)
                + r.getDimension(R.dimen.game_layer_horizontal_margin));

        float layerPaddingY = (2 * r.getDimension(R.dimen.game_table_vertical_margin)) +
                (2 * r.getDimension(R.dimen.game_layer_vertical_margin));

        //Correction subtracted from each cell size
        int cellViewSizeCorrection = getResources().getInteger(R.integer.game_table_cell_view_size_correction);

        //Find optimal cellViewSize
        float cellWidth = Math.min((width - layerPadding) / gridSize, cellMaxSize);
        float cellHeight = Math.min((height - layerPaddingY) / gridSize, cellMaxSize);

        int cellWidthInt = (int) cellWidth;
        int cellHeightInt = (int) cellHeight;
        int cellViewSize = Math.min(cellWidthInt - cellViewSizeCorrection, cellHeightInt - cellViewSizeCorrection);

        // Card images are scaled to the final cell size before any card view is created.
        CardImageFactory.getInstanceOf().scaleImagesForCardView(cellViewSize, cellViewSize);
        // Old rows are removed first, so repopulating replaces the grid instead of appending to
        // it.
        clearAnyCells();

        //Allow card view to animate over neighbours
        table.setClipChildren(false);

        for (int ix = 0; ix < gridSize; ix++) {
            TableRow rowView = new TableRow(getContext());
            LayoutParams tlParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    0,
                    1.0f);
            // Zero margins and padding keep cell iy at X = iy * cellSize inside its row.
            // animateRow relies on this when it animates from cellWidth * iy.
            tlParams.setMargins(0, 0, 0, 0);
            rowView.setLayoutParams(tlParams);
            rowView.setPadding(0, 0, 0, 0);
            rowView.setWeightSum(gridSize);
            // Rows also stop clipping, so a sliding card stays visible past the edge of its row.
            rowView.setClipChildren(false);

            table.addView(rowView);

            for (int iy = 0; iy < gridSize; iy++) {
                CardView cellView = new CardView(getContext()).setCardViewParent(this);

                // Each cell starts with grid indices equal to its own row and column.
                cellView.initializeCardView(this.gridSize, ix, iy);
                cellView.setCurrentGridIndices(ix, iy);
                cellViewWidth = cellViewSize;

                TableRow.LayoutParams cvlParams = new TableRow.LayoutParams(cellViewWidth, cellViewSize, 1.0f);
                cvlParams.setMargins(0, 0, 0, 0);
                cellView.setLayoutParams(new TableRow.LayoutParams(cellViewSize, cellViewSize, 1.0f));
                cellView.setPadding(0, 0, 0, 0);

                cellView.setOnCardViewMotionListener(new CardSwipeListener(this));

                rowView.addView(cellView);
            }
        }

        // The dummy is set up after the grid exists because it copies the first cell's card and
        // size.
        initializeDummyCardImageView();
    }

    protected void clearAnyCells() {
        int rowCount = this.getChildCount();
        if (rowCount > 0) {
            for (int ix = 0; ix < rowCount; ix++) {
                TableRow rowView = (TableRow) this.getChildAt(ix);
                if (rowView != null) {
                    rowView.removeAllViews();
                }
            }
            this.removeAllViews();
        }
    }

    public void releaseTable() {
        int rowCount = this.getChildCount();
        for (int ix = 0; ix < rowCount; ix++) {
            TableRow rowView = (TableRow) this.getChildAt(ix);
            if (rowView != null) {
                int colCount = rowView.getChildCount();
                for (int iy = 0; iy < colCount; iy++) {
                    CardView cellView = (CardView) rowView.getChildAt(iy);
                    if (cellView != null) {
                        cellView.releaseCardView();
                    }
                }

            }
        }
    }

    public void releaseTableImages() {
        int rowCount = this.getChildCount();
        for (int ix = 0; ix < rowCount; ix++) {
            TableRow rowView = (TableRow) this.getChildAt(ix);
            if (rowView != null) {
                int colCount = rowView.getChildCount();
                for (int iy = 0; iy < colCount; iy++) {
                    CardView cellView = (CardView) rowView.getChildAt(iy);
                    if (cellView != null) {
                        cellView.setImageDrawable(null);
                    }
                }
            }
        }
    }

    /**
     * Reinitialises each existing card view for its own row and column without rebuilding any
     * views.
     */
    public void resetTable() {
        int rowCount = this.getChildCount();
        for (int ix = 0; ix < rowCount; ix++) {
            TableRow rowView = (TableRow) this.getChildAt(ix);
            if (rowView != null) {
                int colCount = rowView.getChildCount();
                for (int iy = 0; iy < colCount; iy++) {
                    CardView cellView = (CardView) rowView.getChildAt(iy);
                    if (cellView != null) {
                        cellView.initializeCardView(gridSize, ix, iy);
                    }
                }
            }
        }
    }

    ///////////////////
    // Moves
    ///////////////////

    public List<Card> getCards() {
        // Cards are listed row by row, left to right, which is the order loadCards expects.
        // Entries may be null.
        List<Card> cards = new ArrayList<Card>();
        int rowCount = this.getChildCount();
        for (int ix = 0; ix < rowCount; ix++) {
            TableRow rowView = (TableRow) this.getChildAt(ix);
            if (rowView != null) {
                int colCount = rowView.getChildCount();
                for (int iy = 0; iy < colCount; iy++) {
                    CardView cellView = (CardView) rowView.getChildAt(iy);
                    if (cellView != null) {
                        Card card = cellView.getCard();
                        cards.add(card);
                    }
                }
            }
        }
        return cards;
    }

    public void loadCards(List<Card> cards) {
        int rowCount = this.getChildCount();
        // Nothing is loaded unless the list holds exactly gridSize * gridSize cards, e.g. 16 for a
        // 4 x 4 grid. A null entry leaves its cell's card unchanged.
        if (cards.size() == (gridSize * gridSize)) {
            int cardIx = 0;
            for (int ix = 0; ix < rowCount; ix++) {
                TableRow rowView = (TableRow) this.getChildAt(ix);
                if (rowView != null) {
                    int colCount = rowView.getChildCount();
                    for (int iy = 0; iy < colCount; iy++) {
                        CardView cellView = (CardView) rowView.getChildAt(iy);
                        Card card = cards.get(cardIx++);
                        if (cellView != null && card != null) {
                            cellView.setCard(card);
                        }
                    }
                }
            }
        }
    }

    protected void checkIfRowsAligned() {
        // The game is complete when every card's row and column identifiers match the cell it sits
        // in. Null cells and null cards are skipped, so an empty table counts as complete. The
        // first misplaced card ends the check without notifying.
        int rowCount = this.getChildCount();
        for (int ix = 0; ix < rowCount; ix++) {
            TableRow rowView = (TableRow) this.getChildAt(ix);
            if (rowView != null) {
                int colCount = rowView.getChildCount();
                for (int iy = 0; iy < colCount; iy++) {
                    CardView cellView = (CardView) rowView.getChildAt(iy);
                    if (cellView != null) {
                        Card card = cellView.getCard();
                        if (card != null) {
                            if (card.getRowIdentifier() != ix || card.getColumnIdentifier() != iy) {
                                return;
                            }
                        }
                    }
                }
            }
        }

        //If we get here then the game is complete
        notifyGameComplete();
    }

    /**
     * Randomly move up/down/left/right to jumble the cards
     *
     * @param moves # of moves to make or 0 for default number
     */
    public void requestRandomMoves(final int moves) {
        // Zero asks for the default of gridSize * 4 moves, e.g. 16 on a 4 x 4 grid.
        randomMovesRemaining = (moves == 0) ? gridSize * 4 : moves;
        doRandomMove(getMoveAnimationDuration());
    }

    public static void performRandomMove(GameTable gameTable, long moveAnimationDuration) {
        gameTable.doRandomMove(moveAnimationDuration);
    }

    private void doRandomMove(long moveAnimationDuration) {
        if (randomMovesRemaining > 0) {
            int code = random.nextInt((gridSize * 4) - 1);
            // The code is decoded into a row or column, an index and a direction as described in
            // GameTableMove(int, int).
            GameTableMove move = new GameTableMove(gridSize, code);

            // A move on the same row or column as the previous one is redrawn by recursing. A
            // shuffle move therefore never undoes or repeats the line just moved.
            if (lastRandomMove != null
                    && lastRandomMove.getIsRowMove() == move.getIsRowMove()
                    && lastRandomMove.getItemIndex() == move.getItemIndex())
            {
                doRandomMove(moveAnimationDuration);
            } else {
                moveTableRowOrColumn(move, moveAnimationDuration);
                lastRandomMove = move;
                --randomMovesRemaining;
                // The next move is posted on a Handler for the calling thread, after this slide's
                // duration plus a pause. Once the count reaches zero, completion is reported by
                // the next call, not this one.
                new Handler().postDelayed(new RandomMoveRunnable(this, moveAnimationDuration), moveAnimationDuration + getMoveDelayDuration());
            }
        } else {
            notifyRandomMovesComplete();
        }
    }

    public void moveFromCardViewSwipe(CardView view, CardSwipe moveDirection) {
        // A swipe during an animation is dropped and is not counted as a move.
        if (!animating) {
            // Any direction other than Up or Down is treated as horizontal. Only Right counts as
            // moving right.
            if (moveDirection != CardSwipe.Up && moveDirection != CardSwipe.Down) {
                //If moving horizontally (left/right), the row is the same as the starting card
                moveTableRowOrColumn(new GameTableMove(/*isRowMove:*/true, view.getCurrentRowIndex(), moveDirection == CardSwipe.Right), getMoveAnimationDuration());
            } else {
                //If moving vertically (up/down), the column is the same as the starting card
                moveTableRowOrColumn(new GameTableMove(/*isRowMove:*/false, view.getCurrentColumnIndex(), moveDirection == CardSwipe.Down), getMoveAnimationDuration());
            }
            notifyMoveMade();
        }
    }

    /**
     * Based on flag setting for the move, call either startRowMove or startColumnMove to shuffle cards in the designated
     * row/column either left/right or up/down.
     *
     * @param move         the move to make
     * @param moveDuration the animation duration in milliseconds
     */
    protected void moveTableRowOrColumn(GameTableMove move, long moveDuration) {
        if (move.getIsRowMove()) {
            startRowMove(move.getItemIndex(), move.getIsMoveDownOrRight(), moveDuration);
        } else {
            startColumnMove(move.getItemIndex(), move.getIsMoveDownOrRight(), moveDuration);
        }
    }

    /**
     * Retrieves the "dummy" card view from the parent view
     * and places it just left of the first card of the table.
     * Requires API Level 11+ for setTranslationX and setTranslationY methods.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void initializeDummyCardImageView() {
        // Below API 11 no dummy is needed, because moves there are not animated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // This method is available only in 3.0 and higher

            TableRow rowView = (TableRow) getChildAt(0);
            if (rowView != null) {
                //The first cell view of the first row; all cards are the same size
                CardView cellView = (CardView) rowView.getChildAt(0);

                int cellWidth = cellView.getWidth();

                //Initialize "dummy" card view to where the first card will be,
                //but off screen to the left.
                CardView dummyCellView = (CardView) ((View) getParent()).findViewById(R.id.dummy_card_image_view);
                // The parent view must contain a CardView with id dummy_card_image_view. It shows
                // the first card one cell width to the left of the first row.
                dummyCellView.setCard(cellView.getCard());
                dummyCellView.setCardViewParent(this);

                // The cell's top within its row plus the row's top gives its Y within the table.
                dummyCellView.setTranslationY(cellView.getTop() + rowView.getTop());

                dummyCellView.setTranslationX(rowView.getLeft() + ((cellWidth) * -1));

                ViewGroup.LayoutParams params = dummyCellView.getLayoutParams();
                params.height = cellView.getHeight();
                params.width = cellView.getWidth();
                dummyCellView.setLayoutParams(params);
                dummyCellView.setVisibility(View.VISIBLE);
                dummyCellView.invalidate();
            }
        }
    }

    /**
     * Slides the cards of a row one cell left or right, animated on API 11+.
     *
     * @param rowId            index of the row to be moved where the first row is 0 and
     *                         the last row has index gridSize-1.
     * @param moveDownOrRight  true if moving right or false if moving left.
     * @param moveAnimDuration The animation duration in milliseconds.
     */
    protected void startRowMove(int rowId, boolean moveDownOrRight, long moveAnimDuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // This method is available only in 3.0 and higher

            animateRow(rowId, moveDownOrRight, moveAnimDuration);
        } else {
            moveTableRow(rowId, moveDownOrRight);
        }

    }

    /**
     * Use API 11 animation system to animate the CardViews inside the TableRow moving over,
     * together with the dummy card view bringing in the card that wraps around.
     * The cards themselves are moved once the animation ends.
     *
     * @param rowId            index of the row to be moved where the first row is 0 and
     *                         the last row has index gridSize-1.
     * @param moveDownOrRight  true if moving right or false if moving left.
     * @param moveAnimDuration The animation duration in milliseconds.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void animateRow(int rowId, boolean moveDownOrRight, long moveAnimDuration) {
        // A move requested while another is animating is dropped. pendingMove records the running
        // move so it can be saved and replayed.
        if (animating)
            return;

        animating = true;
        pendingMove = new GameTableMove(true, rowId, moveDownOrRight);
        TableRow rowView = (TableRow) this.getChildAt(rowId);

        if (rowView != null) {
            // All cells share one width, so the width is read from the first cell.
            int cellWidth = rowView.getChildAt(0).getWidth();

            int colCount = rowView.getChildCount();

            AnimatorSet rowAnimatorSet = new AnimatorSet();

            //animatorList holds the animations of all the views to be moved over
            ObjectAnimator[] animatorsList = new ObjectAnimator[colCount + 1];

            //Retrieve the "dummy" card view from the parent view
            //Requires API Level 11+ for setTranslationX and setTranslationY methods.
            CardView dummyCellView = (CardView) ((View) getParent()).findViewById(R.id.dummy_card_image_view);

            //Grab the card that wraps around to the other end of the row
            CardView otherCellView = null;
            // Moving right, the last card wraps to the front; moving left, the first card wraps to
            // the end.
            if (moveDownOrRight) {
                otherCellView = (CardView) rowView.getChildAt(colCount - 1);
            } else {
                otherCellView = (CardView) rowView.getChildAt(0);
            }

            if (otherCellView != null) {
                dummyCellView.setCard(otherCellView.getCard());

                //Place the dummy just outside the row, on the side the card enters from
                dummyCellView.setTranslationY(otherCellView.getTop() + rowView.getTop());

                // Example with cellWidth 100, row left 20 and 4 columns. Moving right, the dummy
                // starts at 20 - 100 = -80 and ends on cell 0 at 20. Moving left, it starts at 20
                // + 400 = 420, just past the last cell, and ends on it at 320.
                int xStart = rowView.getLeft();
                if (!moveDownOrRight) {
                    xStart += (colCount * cellWidth);
                }
                dummyCellView.setTranslationX(moveDownOrRight ? xStart + ((cellWidth) * -1) : xStart);

                //Affect layout properties
                ViewGroup.LayoutParams params = dummyCellView.getLayoutParams();
                params.height = otherCellView.getHeight();
                params.width = otherCellView.getWidth();
                dummyCellView.setLayoutParams(params);
                dummyCellView.setVisibility(View.VISIBLE);

                // The animation starts from the dummy's current X, which includes the translation
                // set above.
                float dummyStartX = dummyCellView.getX();
                float xIncrement = (moveDownOrRight ? cellWidth : -(cellWidth));
                ObjectAnimator animation = ObjectAnimator.ofFloat(dummyCellView, "X", dummyStartX, dummyStartX + xIncrement);
                animation.setDuration(moveAnimDuration);

                //Last position holds the dummy card view's animation
                animatorsList[colCount] = animation;
            }

            for (int iy = 0; iy < colCount; iy++) {
                // The views never change cells. Only their cards are reassigned once the slide
                // ends.
                CardView cellView = (CardView) rowView.getChildAt(iy);

                //Save the original x/y so it can be restored at the end of the move
                cellView.setOriginalXY();

                // Cell iy starts at iy * cellWidth and moves one cell width. With width 100,
                // moving right, cell 2 goes from 200 to 300.
                float xInt = cellWidth * iy;
                float xDest = xInt + (moveDownOrRight ? cellWidth : -(cellWidth));
                ObjectAnimator animation = ObjectAnimator.ofFloat(cellView, "X", xInt, xDest);
                animation.setDuration(moveAnimDuration);

                animatorsList[iy] = animation;
            }

            rowAnimatorSet.playTogether(animatorsList);

            //RowAnimationListener handles updating the table with the new
            // card placements when the animation finalizes
            rowAnimatorSet.addListener(new RowAnimationListener(this, dummyCellView, rowId, moveDownOrRight));

            rowAnimatorSet.start();
        } else {
            moveTableRow(rowId, moveDownOrRight);
            // Without the row nothing is animated. The flag is cleared so later moves are not
            // blocked.
            animating = false;
        }
    }

    /**
     * Moves the cards of a row one cell over, the card at the end wrapping around
     * to the other end.
     *
     * @param rowId           index of the row to be moved where the first row is 0 and
     *                        the last row has index gridSize-1.
     * @param moveDownOrRight true if moving right or false if moving left.
     */
    public void moveTableRow(int rowId, boolean moveDownOrRight) {
        TableRow rowView = (TableRow) getChildAt(rowId);
        if (rowView != null) {
            int colCount = rowView.getChildCount();

            // A row of one cell is left unchanged.
            if (colCount > 1) {
                if (moveDownOrRight) {
                    //Grab the card of the last cell in the row
                    CardView last = (CardView) rowView.getChildAt(colCount - 1);

                    // This card is saved before the loop overwrites the last cell. The loop walks
                    // from the end, so each card is read before its cell is replaced.
                    Card lastCard = last.getCard();

                    //Slide Cards over from previous position (iy-1)
                    for (int iy = colCount - 2; iy >= 0; iy--) {
                        CardView source = (CardView) rowView.getChildAt(iy);
                        CardView target = (CardView) rowView.getChildAt(iy + 1);
                        if (source != null && target != null) {


                            // Each cell that receives a card loses its selection, and
                            // restoreXYFromOriginalValues puts the animated view back in its cell.
                            target.clearIsSelected();

                            target.setCard(source.getCard());
                            target.restoreXYFromOriginalValues();
                        }
                    }

                    //Finally copy original last card to first
                    CardView firstCard = (CardView) rowView.getChildAt(0);
                    if (firstCard != null && lastCard != null) {

                        firstCard.clearIsSelected();

                        firstCard.setCard(lastCard);
                        firstCard.restoreXYFromOriginalValues();
                    }
                } else {
                    //Grab the card of the first cell in the row
                    CardView first = (CardView) rowView.getChildAt(0);

                    // This card is saved before the loop overwrites the first cell. The loop walks
                    // from the start, so each card is read before its cell is replaced.
                    Card firstCard = first.getCard();

                    //Slide Cards over from next position (iy+1)
                    for (int iy = 1; iy < colCount; iy++) {
                        CardView source = (CardView) rowView.getChildAt(iy);
                        CardView target = (CardView) rowView.getChildAt(iy - 1);
                        if (source != null && target != null) {


                            target.clearIsSelected();

                            target.setCard(source.getCard());
                            target.restoreXYFromOriginalValues();
                        }
                    }

                    //Finally copy original first card to last
                    CardView lastCard = (CardView) rowView.getChildAt(colCount - 1);
                    if (lastCard != null && firstCard != null) {

                        lastCard.clearIsSelected();

                        lastCard.setCard(firstCard);
                        lastCard.restoreXYFromOriginalValues();
                    }
                }

                //Check whether all cards are back in place
                if (isPlaying) {
                    // The check runs only during play, so shuffle moves never report completion.
                    checkIfRowsAligned();
                }
            }
        }
    }

    /**
     * Slides the cards of a column one cell up or down, animated on API 11+.
     *
     * @param colId            index of the column to be moved where the first column is 0 and
     *                         the last column has index gridSize-1.
     * @param moveDownOrRight  true if moving down or false if moving up.
     * @param moveAnimDuration The animation duration in milliseconds.
     */
    protected void startColumnMove(int colId, boolean moveDownOrRight, long moveAnimDuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // This method is available only in 3.0+
            animateColumn(colId, moveDownOrRight, moveAnimDuration);
        } else {
            moveTableColumn(colId, moveDownOrRight);
        }
    }

    /**
     * Use API 11 animation system to animate the CardViews of a column moving over,
     * together with the dummy card view bringing in the card that wraps around.
     * The cards themselves are moved once the animation ends.
     * @see #animateRow(int, boolean, long) for a row slide.
     *
     * @param colId            index of the column to be moved where the first column is 0 and
     *                         the last column has index gridSize-1.
     * @param moveDownOrRight  true if moving down or false if moving up.
     * @param moveAnimDuration The animation duration in milliseconds.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void animateColumn(int colId, boolean moveDownOrRight, long moveAnimDuration) {
        // This uses the same guard as animateRow: a move requested while another is animating is
        // dropped, and pendingMove is what gets saved.
        if (animating)
            return;

        animating = true;
        pendingMove = new GameTableMove(false, colId, moveDownOrRight);

        List<CardView> columnSlice = getColumn(colId);
        if (columnSlice != null) {
            int rowCount = columnSlice.size();
            if (rowCount > 1) {
                // All cells share one height, so the height is read from the top cell.
                int cellHeight = columnSlice.get(0).getHeight();

                AnimatorSet columnAnimatorSet = new AnimatorSet();

                //animatorList holds the animations of all the views to be moved over
                ObjectAnimator[] animatorsList = new ObjectAnimator[rowCount + 1];

                //Retrieve the "dummy" card view from the parent view
                //Requires API Level 11+ for setTranslationX and setTranslationY methods.
                CardView dummyCellView = (CardView) ((RelativeLayout) getParent()).findViewById(R.id.dummy_card_image_view);

                //Grab the card that wraps around to the other end of the column
                CardView otherCellView = null;
                // Here the parent must be a RelativeLayout. Moving down, the bottom card wraps to
                // the top; moving up, the top card wraps to the bottom.
                if (moveDownOrRight) {
                    otherCellView = columnSlice.get(rowCount - 1);
                } else {
                    otherCellView = columnSlice.get(0);
                }

                //Top of the first row of the table
                int firstRowTop = this.getChildAt(0).getTop();

                if (otherCellView != null) {
                    dummyCellView.setCard(otherCellView.getCard());

                    //Place the dummy just outside the column, on the side the card enters from
                    dummyCellView.setTranslationX(otherCellView.getLeft());

                    // Example with cellHeight 100, first row top 0 and 4 rows. Moving down, the
                    // dummy starts at -100 and ends on row 0 at 0. Moving up, it starts at 400 and
                    // ends on the last row at 300.
                    int yStart = firstRowTop;
                    if (!moveDownOrRight) {
                        yStart += (rowCount * cellHeight);
                    }
                    dummyCellView.setTranslationY(moveDownOrRight ? yStart + ((cellHeight) * -1) : yStart);

                    //Affect layout properties
                    ViewGroup.LayoutParams params = dummyCellView.getLayoutParams();
                    params.height = otherCellView.getHeight();
                    params.width = otherCellView.getWidth();
                    dummyCellView.setLayoutParams(params);
                    dummyCellView.setVisibility(View.VISIBLE);

                    float yIncrement = (moveDownOrRight ? cellHeight : -(cellHeight));
                    float dummyStartY = dummyCellView.getY();
                    ObjectAnimator animation = ObjectAnimator.ofFloat(dummyCellView, "Y", dummyStartY, dummyStartY + yIncrement);
                    animation.setDuration(moveAnimDuration);

                    //Last position holds the dummy card view's animation
                    animatorsList[rowCount] = animation;
                }

                for (int ix = 0; ix < rowCount; ix++) {
                    CardView cellView = columnSlice.get(ix);
                    //Save the original x/y so it can be restored at the end of the move
                    cellView.setOriginalXY();

                    // Unlike rows, the start Y is read from each view, because the cells sit in
                    // different rows.
                    float cellTop = cellView.getY();

                    float yDest = cellTop + (moveDownOrRight ? cellHeight : -(cellHeight));
                    ObjectAnimator animation = ObjectAnimator.ofFloat(cellView, "Y", cellTop, yDest);
                    animation.setDuration(moveAnimDuration);

                    animatorsList[ix] = animation;
                }

                columnAnimatorSet.playTogether(animatorsList);

                //ColumnAnimationListener handles updating the table with the new
                // card placements when the animation finalizes
                columnAnimatorSet.addListener(new ColumnAnimationListener(this, dummyCellView, colId, moveDownOrRight));

                columnAnimatorSet.start();
            } else {
                //If a "pathological" case with only one row
                moveTableColumn(colId, moveDownOrRight);
                // With a single row there is nothing to animate. moveTableColumn leaves the column
                // unchanged, and the flag is cleared.
                animating = false;
            }
        } else {
            moveTableColumn(colId, moveDownOrRight);
            // An empty column slice also clears the flag, so later moves are not blocked.
            animating = false;
        }
    }

    /**
     * Moves the cards of a column one cell over, the card at the end wrapping around
     * to the other end.
     *
     * @param colId           index of the column to be moved where the first column is 0 and
     *                        the last column has index gridSize-1.
     * @param moveDownOrRight true if moving down or false if moving up.
     */
    public void moveTableColumn(int colId, boolean moveDownOrRight) {
        List<CardView> columnSlice = getColumn(colId);
        if (columnSlice != null) {
            int rowCount = columnSlice.size();

            // A column of one cell is left unchanged.
            if (rowCount > 1) {
                if (moveDownOrRight) {
                    //Grab the card of the last cell in the column
                    CardView last = columnSlice.get(rowCount - 1);

                    // This card is saved before the loop overwrites the bottom cell. The loop
                    // walks upward, so each card is read before its cell is replaced.
                    Card lastCard = last.getCard();

                    //Slide Cards over from previous position (ix-1)
                    for (int ix = rowCount - 2; ix >= 0; ix--) {
                        CardView source = columnSlice.get(ix);
                        CardView target = columnSlice.get(ix + 1);
                        if (source != null && target != null) {


                            target.clearIsSelected();

                            target.setCard(source.getCard());
                            target.restoreXYFromOriginalValues();
                        }
                    }

                    //Finally copy original last card to first
                    CardView firstCard = columnSlice.get(0);
                    if (firstCard != null && lastCard != null) {

                        firstCard.clearIsSelected();

                        firstCard.setCard(lastCard);
                        firstCard.restoreXYFromOriginalValues();
                    }
                } else {
                    //Grab the card of the first cell in the column
                    CardView first = columnSlice.get(0);

                    // This card is saved before the loop overwrites the top cell. The loop walks
                    // downward, so each card is read before its cell is replaced.
                    Card firstCard = first.getCard();

                    //Slide Cards over from next position (ix+1)
                    for (int ix = 1; ix < rowCount; ix++) {
                        CardView source = columnSlice.get(ix);
                        CardView target = columnSlice.get(ix - 1);
                        if (source != null && target != null) {


                            target.clearIsSelected();

                            target.setCard(source.getCard());
                            target.restoreXYFromOriginalValues();
                        }
                    }

                    //Finally copy original first card to last
                    CardView lastCard = columnSlice.get(rowCount - 1);
                    if (lastCard != null && firstCard != null) {

                        lastCard.clearIsSelected();

                        lastCard.setCard(firstCard);
                        lastCard.restoreXYFromOriginalValues();
                    }
                }
                if (isPlaying) {
                    // The check runs only during play, so shuffle moves never report completion.
                    checkIfRowsAligned();
                }
            }
        }
    }

    /**
     * Returns the card views of a column, top to bottom.
     * @param colId is 0-indexed
     */
    protected List<CardView> getColumn(int colId) {
        // Rows without a cell at colId are skipped, so the list can be shorter than the row count.
        // It is never null.
        List<CardView> column = new ArrayList<CardView>();
        int rowCount = this.getChildCount();
        if (rowCount > 0) {
            for (int ix = 0; ix < rowCount; ix++) {
                TableRow rowView = (TableRow) this.getChildAt(ix);
                if (rowView != null) {
                    CardView cardView = (CardView) rowView.getChildAt(colId);
                    if (cardView != null) {
                        column.add(cardView);
                    }
                }
            }
        }
        return column;
    }

    protected long getMoveAnimationDuration() {
        // Both durations are resource integers in milliseconds.
        return getResources().getInteger(R.integer.move_animation_duration);
    }

    protected long getMoveDelayDuration() {
        return getResources().getInteger(R.integer.move_delay_duration);
    }
}
