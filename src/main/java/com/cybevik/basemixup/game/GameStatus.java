/*
 * Game phases; LeaveGameDialog treats Playing specially.
 */
package com.cybevik.basemixup.game;

public enum GameStatus
{
	Initialising,
	Mixing,
	NotPlaying,
	Playing,
	Paused,
	GameOver,
	SelectImage,
}
