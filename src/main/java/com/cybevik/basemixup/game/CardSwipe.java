/*
 * Four swipe directions reported by CardView's gesture listener.
 */
package com.cybevik.basemixup.game;

public enum CardSwipe
{
	Up,
	Down,
	Left,
	Right,
}
