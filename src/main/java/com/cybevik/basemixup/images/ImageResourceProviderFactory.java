/*
 * The first getInstanceOf(provider) call creates the shared factory, later calls ignore their
 * argument and return that same instance, and the no-argument getInstanceOf returns null until
 * that first call has run.
 */
package com.cybevik.basemixup.images;

/**
 * Holds the single ImageResourceProvider instance shared by the application.
 */

public class ImageResourceProviderFactory
{
	private static ImageResourceProviderFactory instance;
	private ImageResourceProvider provider;
	
	public static ImageResourceProviderFactory getInstanceOf (ImageResourceProvider provider)
	{
		if (instance == null)
		{
			instance = new ImageResourceProviderFactory(provider);
		}

		return instance;
	}
	
	public static ImageResourceProviderFactory getInstanceOf ()
	{
		return instance;
	}
	
	public ImageResourceProviderFactory(ImageResourceProvider provider)
	{
		this.provider = provider;
	}
	
	public ImageResourceProvider getImageResourceProvider ()
	{
		return provider;
	}
}
