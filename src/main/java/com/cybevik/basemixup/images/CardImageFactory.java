package com.cybevik.basemixup.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.cybevik.basemixup.R;

import java.util.Random;

/**
 * Process-wide singleton that holds the chosen image and its bitmap pieces.
 */
public class CardImageFactory
{
	private static CardImageFactory instance;
	
	/**
	 * The context is used only on the first call; later contexts are ignored.
	 */
	public static CardImageFactory getInstanceOf (Context context)
	{
		if (instance == null)
		{
			instance = new CardImageFactory(context);
		}

		return instance;
	}
	
	/**
	 * Returns null until the overload taking a context has run.
	 */
	public static CardImageFactory getInstanceOf ()
	{
		return instance;
	}

///////////////////////////////////////////// CardImageFactory

	protected Context mContext;
	protected int mImageResourceId = 0;
	protected final Random randomGen = new Random();
	
	public CardImageFactory(Context context)
	{
		// The application context is kept so the singleton does not hold an Activity alive.
		mContext = context.getApplicationContext();
	}
	
	public Integer[] getAvailableImages()
	{
		return ImageResourceProviderFactory.getInstanceOf().getImageResourceProvider().getAvailableImages();
	}
	
    /**
     * nextInt throws IllegalArgumentException when no images are available.
     */
    public int getNewRandomImage(int gridSize)
    {
		int availableImagesCount = getAvailableImages().length;
		
		// Generate random index on available images list
		int i = randomGen.nextInt (availableImagesCount);
		setImageResourceId(getAvailableImages()[i], gridSize);
		
		return mImageResourceId;
    }

	public int getImageResourceId()
	{
		return mImageResourceId;
	}

	/**
	 * Old pieces are released before the new id is set, then rebuilt for gridSize.
	 */
	public void setImageResourceId(int imageResourceId, int gridSize)
	{
        releaseImagesForCardView();

        mImageResourceId = imageResourceId;
        
        createImagesForCardView(gridSize);
	}
	
	/**
	 * selectionIndex must be a valid index into getAvailableImages().
	 */
	public void setImageFromSelection (int selectionIndex, int gridSize)
	{
        releaseImagesForCardView();

		mImageResourceId = getAvailableImages()[selectionIndex];
        
        createImagesForCardView(gridSize);
	}
	
	public void releaseAvailableImagesAsDrawablesForSelection()
	{
		ImageCache.getInstanceOf().clearAll(); 
	}
	
	// Returns the image scaled to the selection size inside the rounded-corner layer drawable
	public Drawable getImageForSelection(int imageResourceId)
	{
		// Maximum size of a selection image
        int imageMaxSize = mContext.getResources().getInteger(R.integer.picture_selection_image_max_size);
        // Retrieve height and width of that image
        final int height = mContext.getResources().getInteger(R.integer.picture_selection_image_height);
        final int width = mContext.getResources().getInteger(R.integer.picture_selection_image_width);
        
		// Decode the bitmap and store it in the cache
        Bitmap b = ImageCache.getInstanceOf().get(imageResourceId, mContext.getResources(), imageMaxSize);
        
        // Make sure it is scaled to the desired dimensions
		Bitmap bitmapForDrawable =  Bitmap.createScaledBitmap(b, width, height, true);

		LayerDrawable layerDrawable;
		
		// Create a layered drawable from the base drawable
		layerDrawable = (LayerDrawable) mContext.getResources().getDrawable(R.drawable.image_square_corners);
		
		// Apply the bitmap to the image layer
		layerDrawable.setDrawableByLayerId(R.id.image_square_corners_image, new BitmapDrawable(mContext.getResources(), bitmapForDrawable));

		// Return the already made drawable
		return layerDrawable;
	}
	
	protected Bitmap[][] bitmapPieces;
	
	/**
	 * Splits the decoded image into gridSize x gridSize pieces. If decoding gives null,
	 * bitmapPieces stays as it was, which is null after a release.
	 */
	public void createImagesForCardView(int gridSize)
	{
        // Maximum size of the game image
        int imageMaxSize = mContext.getResources().getInteger(R.integer.game_image_max_size);
        
		// Decode the bitmap
        Bitmap b = ImageCache.getInstanceOf().decodeBitmap(mImageResourceId, mContext.getResources(), imageMaxSize);

        if (b != null)
		{
            final int height = b.getHeight();
            final int width = b.getWidth();

    		// Integer division drops the leftover pixels: 1000 px with gridSize 3 gives 333 px
    		// pieces, leaving 1 px unused. A gridSize of 0 throws ArithmeticException.
    		final int pieceHeight = height / gridSize;
    		final int pieceWidth = width / gridSize;
    		
    		bitmapPieces = new Bitmap[gridSize][gridSize];
    		
    		// Loop over the rows using pixel y coordinate and pieceHeight
    		for (int yCoord = 0, gridRowNumber = 0; gridRowNumber < gridSize; ++gridRowNumber, yCoord += pieceHeight)
    		{
        		// Loop over the columns using pixel x coordinate and pieceWidth
        		for (int xCoord = 0, gridColumnNumber = 0; gridColumnNumber < gridSize; ++gridColumnNumber, xCoord += pieceWidth)
            	{
        			bitmapPieces[gridRowNumber][gridColumnNumber] = Bitmap.createBitmap(b, xCoord, yCoord, pieceWidth, pieceHeight);
            	}
    		}
		}
	}
	
	/**
	 * Only drops the references to the pieces.
	 */
	public void releaseImagesForCardView()
	{
		if (bitmapPieces != null)
		{
			final int rowCount = bitmapPieces.length;
			for (int rowNumber = 0; rowNumber < rowCount; ++rowNumber)
			{		       
				final int colCount = bitmapPieces[rowNumber].length;		        
				for (int colNumber = 0; colNumber < colCount; ++colNumber)
				{   
					bitmapPieces[rowNumber][colNumber] = null;
				}
			}
			
			bitmapPieces = null;
		}		
	}

	/**
	 * Replaces each piece with a copy scaled to w by h.
	 */
	public void scaleImagesForCardView(int w, int h)
	{
		if (bitmapPieces != null)
		{
			final int rowCount = bitmapPieces.length;
			for (int rowNumber = 0; rowNumber < rowCount; ++rowNumber)
			{		       
				final int colCount = bitmapPieces[rowNumber].length;		        
				for (int colNumber = 0; colNumber < colCount; ++colNumber)
				{
					Bitmap b = bitmapPieces[rowNumber][colNumber];
					if (b != null)
					{
						bitmapPieces[rowNumber][colNumber] = Bitmap.createScaledBitmap(b, w, h, true); 
					}
				}
			}
		}		
	}
	
	public Drawable getImageDrawableForCardView(int rowNumber, int colNumber)
	{
		Drawable drawable = null;

		if (bitmapPieces != null)
		{
			// Columns are checked against the first row's length. Returns null when out of range
			// or when there are no pieces.
			if ((rowNumber < bitmapPieces.length) && (colNumber < bitmapPieces[0].length))
			{
				// Create a layered drawable from the base drawable
				LayerDrawable layerDrawable = (LayerDrawable) mContext.getResources().getDrawable(R.drawable.image_square_corners);
				
				// Apply the bitmap piece to the image layer
				layerDrawable.setDrawableByLayerId(R.id.image_square_corners_image, new BitmapDrawable(mContext.getResources(), bitmapPieces[rowNumber][colNumber]));
				
				// Return the already made drawable
				drawable = layerDrawable;
			}
		}

		return drawable;
	}
}
