/*
 * Supplies the image resource ids that can be chosen for a game.
 */
package com.cybevik.basemixup.images;

public interface ImageResourceProvider
{
	Integer[] getAvailableImages();
}
