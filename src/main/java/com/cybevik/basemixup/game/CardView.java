/*
 * An image view for one grid cell that shows its Card's image and background colour and turns
 * fling gestures into swipe callbacks. Touches go through onTouchEvent to a GestureDetectorCompat,
 * whose CardViewGestureListener classifies a fling into one CardSwipe and reports it to the
 * OnCardViewMotion listener; both steps are skipped while the CardViewParent says the user cannot
 * move. The view also keeps its grid indices and a saved position that can be restored after it is
 * moved.
 */
package com.cybevik.basemixup.game;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.cybevik.basemixup.R;
import com.cybevik.basemixup.game.cards.Card;
import com.cybevik.basemixup.images.CardImageFactory;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class CardView extends ImageView
{
	/**
	 * Host questions asked on each touch, fling and draw; a null parent is treated as allowing
	 * moves and hiding coordinates.
	 */
	public interface CardViewParent
	{
		public boolean getUserCanMove();
		public boolean getDisplayCoordinates();
	}

	public interface OnCardViewMotion
	{
	    public void onSwipe(CardView view, CardSwipe direction);
	}

	public static class CardViewGestureListener extends GestureDetector.SimpleOnGestureListener
	{
		/**
		 * Held weakly so the detector's listener does not keep the view alive; if it has been
		 * cleared, the resulting exception in onFling is caught and dropped.
		 */
		private final WeakReference<CardView> viewReference;
	    final int minSwipeDistance;
	    final int maxCrossAxisDistance;
		
		public CardViewGestureListener(CardView view)
		{
			viewReference = new WeakReference<CardView>(view);
			// Distances are in raw pixels: a swipe must travel at least 48 along its axis and
			// drift less than 96 across it.
			minSwipeDistance = 48;
			maxCrossAxisDistance = 96;
		}
		
		@Override
		public boolean onDown(MotionEvent event)
		{
			// Returning true on down lets the detector go on to report the fling.
			return true;
		}
		
		@Override
		public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY)
		{
			try 
			{
				OnCardViewMotion listener = viewReference.get().motionListener;
				
				if (viewReference.get().parent == null || viewReference.get().parent.getUserCanMove())
				{
					// Start y=300, end y=240, x drift 20: 60 >= 48 and 20 < 96, so Up. Up and Down
					// are tested before Left and Right, so a diagonal meeting both rules counts as
					// vertical; a fling meeting none reports nothing.
					if (((event1.getY() - event2.getY()) >= minSwipeDistance) && (Math.abs(event1.getX() - event2.getX()) < maxCrossAxisDistance)) 
					{
						if (listener != null)
							listener.onSwipe(viewReference.get(), CardSwipe.Up);
					}
					else if ((event2.getY() - event1.getY()) >= minSwipeDistance && (Math.abs(event1.getX() - event2.getX()) < maxCrossAxisDistance)) 
					{
						if (listener != null)
							listener.onSwipe(viewReference.get(), CardSwipe.Down);
					}
					else if ((event1.getX() - event2.getX()) >= minSwipeDistance && (Math.abs(event1.getY() - event2.getY()) < maxCrossAxisDistance)) 
					{
						if (listener != null)
							listener.onSwipe(viewReference.get(), CardSwipe.Left);
					}
					else if ((event2.getX() - event1.getX()) >= minSwipeDistance && (Math.abs(event1.getY() - event2.getY()) < maxCrossAxisDistance)) 
					{
						if (listener != null)
							listener.onSwipe(viewReference.get(), CardSwipe.Right);
					}
				}
			}
			catch(Exception e){}
			
	        // The fling is reported as consumed whether or not a swipe matched or an exception was
	        // dropped.
	        return true;
		}
	}

	private GestureDetectorCompat gestureDetector;
	private Card card;
	/**
	 * Package-private so the nested gesture listener can read these through its view reference.
	 */
	CardViewParent parent;
	OnCardViewMotion motionListener;
	private int currentRowIndex;
	private int currentColumnIndex;
	/**
	 * Position saved by setOriginalXY for restoreXYFromOriginalValues; stays 0 below Honeycomb.
	 */
	private float originalX;
	private float originalY;
	
	private Paint paint;
	
	public CardView(Context context)
	{
		super(context);
		
		gestureDetector = new GestureDetectorCompat(context, new CardViewGestureListener(this));
		
		paint = new Paint();		
	}

	/**
	 * Unlike the other constructor this leaves gestureDetector null, so onTouchEvent handles
	 * nothing for a view built this way.
	 */
	public CardView(Context context, AttributeSet attrs) 
	{
        super(context, attrs);
        
        paint = new Paint();
    }

	public CardView setCardViewParent(CardViewParent cardViewParent)
	{
		parent = cardViewParent;
		
		return this;
	}

	public void setOnCardViewMotionListener(OnCardViewMotion listener)
	{
		motionListener = listener;
	}
	
	/**
	 * Detaches callbacks and the image; afterwards onTouchEvent handles nothing because the
	 * detector is null.
	 */
	public void releaseCardView()
	{
		motionListener = null;
		parent = null;
		gestureDetector = null;
		setImageDrawable(null);
	}
	
	public int getCurrentRowIndex()
	{
		return currentRowIndex;
	}
	
	public int getCurrentColumnIndex()
	{
		return currentColumnIndex;
	}
	
	/**
	 * Only records the indices; the card and its image are not changed.
	 */
	public void setCurrentGridIndices(int row, int column)
	{
		currentRowIndex = row;
		currentColumnIndex = column;
	}
	
	/**
	 * Creates a new Card for this grid position and shows its image; call before the view is
	 * drawn, since onDraw reads the card.
	 */
	public void initializeCardView(int gridSize, int row, int column)
	{
		card = new Card(gridSize, row, column);
		loadImageDrawable();
	}
	
	public Card getCard()
	{
		return card;
	}
	
	public void setCard(Card card)
	{
		this.card = card;
		loadImageDrawable();
	}
	
	public void clearIsSelected()
	{
	}

    protected void loadImageDrawable()
    {
    	Resources res = getResources();

    	int height = getHeight();
    	int width = getWidth();
        int maxSize = Math.max(height, width); // get the largest of height or width
        
        if (maxSize == 0) // if the values are 0 (initialised through XML or otherwise), try and work out what we expect them to be
        	maxSize = (int)res.getDimension(R.dimen.game_cell_max_size);
        
    	// The image comes from the shared factory, keyed by the card's row and column identifiers.
    	setImageDrawable(CardImageFactory.getInstanceOf().getImageDrawableForCardView(card.getRowIdentifier(), card.getColumnIdentifier()));
    	// Requests a redraw so onDraw also refreshes the background colour.
    	invalidate();
    }

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{ 
		boolean eventHandled = false;
		
		if (parent == null || parent.getUserCanMove())
		{
			if (gestureDetector != null && event != null)
			{
			    // Every event is fed to the detector first so fling detection sees the whole
			    // gesture, including moves.
			    gestureDetector.onTouchEvent(event);
			    
			    switch(MotionEventCompat.getActionMasked(event))
			    {
		    	// Down and up are consumed and trigger a redraw.
		    	case MotionEvent.ACTION_DOWN:
		            invalidate();
		    		eventHandled = true;
		            break;
		
			    case MotionEvent.ACTION_UP:            	
		            invalidate();
		    		eventHandled = true;
			        break;
			        
			    // Moves and other actions return false even though the detector has already seen
			    // them.
			    default:
			    	eventHandled = false;
			        break;
			    }
			}
		}
		
	    return eventHandled;
	}
	
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		// Coordinates are drawn over the image only when a parent asks for them.
		if (parent != null && parent.getDisplayCoordinates() == true)
			drawCellCoordinates(canvas);
		
		// The background colour is set from the card's colour resource on each draw.
		setBackgroundColor(getResources().getColor(card.getBackgroundColorId()));
	}
	
	protected void drawCellCoordinates(Canvas canvas)
	{
		int padding = getResources().getInteger(R.integer.display_coordinates_padding);

		// Shows the card's grid location as a plain number, using the US locale for fixed digits.
		String cellCoordinatesText = String.format(Locale.US, "%1$d", card.getGridLocation());
		
		// Inset and text size scale with the view's width: a 120-pixel cell gives an inset of 10
		// and a text size of 20.
		float cellCoordinatesLeft = getWidth()/12;
		float cellCoordinatesTop = getWidth()/12;
		
		paint.setAlpha(255);
		paint.setTextSize(getWidth()/6);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(getResources().getColor(R.color.White));
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(3);

		// frame size depends on the text size set above
		float cellCoordinatesRight = cellCoordinatesLeft + paint.measureText("00") + (padding * 2);
		// Height is the text size plus padding on both sides; the width above is sized to fit two
		// digits.
		float cellCoordinatesBottom = cellCoordinatesTop + paint.getTextSize() + (padding * 2);
		RectF cellCoordinatesFrame = new RectF(cellCoordinatesLeft, cellCoordinatesTop, cellCoordinatesRight, cellCoordinatesBottom);	
		// A filled white box is drawn first, then the same rectangle is stroked in black as its
		// border.
		canvas.drawRect(cellCoordinatesFrame, paint);
		
		paint.setStrokeWidth(3);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(getResources().getColor(R.color.Black));
		canvas.drawRect(cellCoordinatesFrame, paint);
		
		paint.setColor(getResources().getColor(R.color.Black));
		paint.setStrokeWidth(4);
		paint.setStyle(Paint.Style.FILL);
		Paint.FontMetrics fm = paint.getFontMetrics();
		// Subtracting half of ascent plus descent centres the text vertically, since ascent is
		// negative.
		canvas.drawText(cellCoordinatesText, cellCoordinatesFrame.centerX(), cellCoordinatesFrame.centerY() - ((fm.ascent + fm.descent) / 2), paint);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void setOriginalXY()
	{
		// getX and setX exist from Honeycomb on; on older versions both methods do nothing.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
		{
			originalX = getX();
			originalY = getY();
		}
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void restoreXYFromOriginalValues()
	{
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
		{
			setX(originalX);
			setY(originalY);
		}
	}	
}
