/*
 * Describes one cell of a square grid: its row, column, a 1-based grid location fixed at
 * construction, and two colour resource ids, transparent for normal display and LightBlue when
 * selected.
 */
package com.cybevik.basemixup.game.cards;

import com.cybevik.basemixup.R;

public class Card
{
	protected int mRowIdentifier;
	protected int mColumnIdentifier;
	protected int mGridLocation;
	protected int mBackgroundColorId;
	protected int mSelectedBackgroundColorId;

	public Card (int gridWidth, int row, int column) 
	{
		setBackgroundColorId(android.R.color.transparent);
		setSelectedBackgroundColorId(R.color.LightBlue);

		setRowIdentifier(row);
		setColumnIdentifier(column);
		// Row-major and 1-based: gridWidth 4, row 2, column 1 gives 2*4 + 1 + 1 = 10; later row or
		// column setters leave this value unchanged.
		mGridLocation = (row * gridWidth + column) + 1;
	}

	public int getRowIdentifier() {
		return mRowIdentifier;
	}

	public void setRowIdentifier(int row) {
		mRowIdentifier = row;
	}

	public int getColumnIdentifier() {
		return mColumnIdentifier;
	}

	public void setColumnIdentifier(int column) {
		mColumnIdentifier = column;
	}

	public int getGridLocation() {
		return mGridLocation;
	}

	public int getBackgroundColorId() {
		return mBackgroundColorId;
	}

	public void setBackgroundColorId(int backgroundColorId) {
		mBackgroundColorId = backgroundColorId;
	}

	public int getSelectedBackgroundColorId() {
		return mSelectedBackgroundColorId;
	}

	public void setSelectedBackgroundColorId(int backgroundColorId) {
		mSelectedBackgroundColorId = backgroundColorId;
	}
}
