package com.cybevik.basemixup.game;

/**
 * Tracking move info
 */
public class GameTableMove {
    protected boolean mIsRowMove;
    protected int mItemIndex;
    protected boolean mIsMoveDownOrRight;

    /**
     *
     * @param n the grid size which is used to calculate move type
     * @param code between 0 and 4*n-1 inclusive.  0 to n-1 means column up.
     *             n to 2n-1 means row left.  2n to 3n-1 means column down.  3n
     *             to 4n-1 means row right.  Other codes leave the move unset.
     */
    public GameTableMove(int n, int code) {
        // Example with n = 4: code 6 is row 2 left and code 13 is row 1 right. An out-of-range
        // code keeps the field defaults, which mean column 0 moving up.
        if (code >= 0 && code < (4 * n)) {
            if (code < n) {
                // column move
                mIsRowMove = false;
                mIsMoveDownOrRight = false;
                mItemIndex = code;
            } else if (code < (2 * n)) {
                // row move
                mIsRowMove = true;
                mIsMoveDownOrRight = false;
                mItemIndex = code - n;
            } else if (code < (3 * n)) {
                // column move
                mIsRowMove = false;
                mIsMoveDownOrRight = true;
                mItemIndex = code - (2 * n);
            } else {
                // row move
                mIsRowMove = true;
                mIsMoveDownOrRight = true;
                mItemIndex = code - (3 * n);
            }
        }
    }

    /**
     * This constructor is used when the line and direction are already known, as for swipes and
     * pendingMove.
     */
    public GameTableMove(boolean rowMove, int itemIndex, boolean moveDownOrRight) {
        mIsRowMove = rowMove;
        mItemIndex = itemIndex;
        mIsMoveDownOrRight = moveDownOrRight;
    }

    public boolean getIsRowMove() {
        return mIsRowMove;
    }

    public int getItemIndex() {
        return mItemIndex;
    }

    public boolean getIsMoveDownOrRight() {
        return mIsMoveDownOrRight;
    }
}
