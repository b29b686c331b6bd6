/*
 * Adapts an array of image resource ids into fixed-size image views for a picture selection list,
 * drawing each one through the shared CardImageFactory selection image.
 */
package com.cybevik.basemixup.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.cybevik.basemixup.R;
import com.cybevik.basemixup.images.CardImageFactory;

public class ImageResourceAdapter extends ArrayAdapter<Integer>
{
	protected Integer[] mImageResources;
	
	public ImageResourceAdapter(Context context, int textViewResourceId, Integer[] imageResources)
	{
		super(context, textViewResourceId, imageResources);
		
		mImageResources = imageResources;
	}
	
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ImageView imageView;
        // A recycled view is reused as is; only a newly created view gets its size, taken from the
        // picture_selection integer resources.
        if (convertView == null)
        {  
            imageView = new ImageView(getContext());

            int imageWidth = getContext().getResources().getInteger(R.integer.picture_selection_image_width);
            int imageHeight = getContext().getResources().getInteger(R.integer.picture_selection_image_height);
            
            imageView.setLayoutParams(new AbsListView.LayoutParams(imageWidth, imageHeight));
        }
        else
            imageView = (ImageView)convertView;

        // The drawable is looked up by the id stored here at this position.
        imageView.setImageDrawable(CardImageFactory.getInstanceOf().getImageForSelection(mImageResources[position]));
        
        return imageView;
	}

	/**
	 * Drops only this adapter's own array reference; the items held by the ArrayAdapter base class
	 * are left unchanged.
	 */
	public void clear()
	{
		mImageResources = null;
	}
}
