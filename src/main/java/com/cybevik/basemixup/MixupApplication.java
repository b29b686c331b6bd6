package com.cybevik.basemixup;

import android.app.Application;

import com.cybevik.basemixup.images.ImageResourceProvider;
import com.cybevik.basemixup.images.ImageResourceProviderFactory;

/**
 * Hands the shared ImageResourceProviderFactory the pictures of this build before any activity
 * starts.
 */
public class MixupApplication extends Application implements ImageResourceProvider
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		ImageResourceProviderFactory.getInstanceOf(this);
	}

	@Override
	public Integer[] getAvailableImages()
	{
		return new Integer[] { R.drawable.picture_circle, R.drawable.picture_triangle, R.drawable.picture_diamond };
	}
}
