package com.cybevik.basemixup.images;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.LruCache;

import unnamed.BitmapMemoryCache;

/**
 * Singleton wrapper around an LruCache of decoded bitmaps keyed by resource id.
 */
public class ImageCache
{
	private static ImageCache instance;
	private LruCache <String, Bitmap> cache;

	public static ImageCache getInstanceOf ()
	{
		if (instance == null)
		{
			instance = new ImageCache ();
		}

		return instance;
	}
	
	private ImageCache ()
	{
		// Maximum memory available to the VM, in kilobytes
		int memClass = (int)(Runtime.getRuntime().maxMemory() / 1024);
		
		// Use 1/8th of the available memory for this memory cache.
		int cacheSize = memClass / 8;
		
		// cacheSize is in kilobytes: a 256 MB heap gives 262 144 / 8 = 32 768.
		cache = new BitmapMemoryCache(this, cacheSize);
	}

	public Bitmap get (int resourceId, Resources resources, float imageMaxSize)
	{
	    Bitmap bitmap = cache.get(String.format("%d", resourceId));

	    if (bitmap == null)
	    {
	    	bitmap = decodeBitmap(resourceId, resources, imageMaxSize);
	    	if (bitmap != null)
	    	{
	    		cache.put(String.format("%d", resourceId), bitmap);
	    	}
	    }

	    return bitmap;
	}

	public Bitmap decodeBitmap (int resourceId, Resources resources, float imageMaxSize)
	{
		// Decode the image resource downsampled so its height is about imageMaxSize
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the image dimensions and does not allocate pixels.
		options.inJustDecodeBounds = true;

	    BitmapFactory.decodeResource(resources, resourceId, options);

	    // Example: an outHeight of 2000 with imageMaxSize 500 gives 4. BitmapFactory treats values
	    // below 1 as 1.
	    int scaleFactor = Math.round(options.outHeight / imageMaxSize);

	    options.inJustDecodeBounds = false;            
	    options.inSampleSize = scaleFactor;
	    Bitmap b = BitmapFactory.decodeResource(resources, resourceId, options);

	    // Retry with a greater scalefactor (and recursion finite failure avoidance) if necessary
	    if ((b == null) && (imageMaxSize > 50))
	    {
	    	// Halves imageMaxSize on each retry: 400, 200, 100, 50. After 50 fails it returns
	    	// null.
	    	b = decodeBitmap(resourceId, resources, (imageMaxSize / 2));
	    }

	    return b;
	}
	
	public void clearAll()
	{
	    // Empty the cache
		cache.evictAll(); 
	}
}
