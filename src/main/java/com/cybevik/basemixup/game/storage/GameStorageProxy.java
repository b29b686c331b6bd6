/*
 * Holds a game's saved state in public fields, including the move in progress, timer and move
 * count, grid size, and both starting and current card lists, with no behaviour of its own.
 */
package com.cybevik.basemixup.game.storage;

import com.cybevik.basemixup.game.GameStatus;
import com.cybevik.basemixup.game.GameTableMove;
import com.cybevik.basemixup.game.cards.Card;

import java.util.List;

public class GameStorageProxy
{
	public boolean isMoveInProgress;
	public GameTableMove moveInProgress;
	public int randomMovesRemaining;
	public int imageResourceId;
	public GameStatus gameStatus;
	public GameStatus previousGameStatus;
	public long timeElapsed;
	public long movesMade;
	public int gridSize;
	public List<Card> startingCards;
	public List<Card> cards;
}
