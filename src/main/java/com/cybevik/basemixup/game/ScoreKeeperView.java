/*
 * Shows and keeps the score state of one game: a move count, an elapsed time, and a best and an
 * accumulated score stored per table size through SecurePreferences. Each constructor inflates the
 * score_keeper layout into this view, and each update method finds its TextView by id and rewrites
 * it from the matching field. InitialiseScores must run first, because the table size it stores
 * picks both the preference keys and the score multiplier. resumeTimer and pauseTimer post and
 * remove a TimerUpdateRunnable on timerHandler, and gameComplete cancels it, computes the game
 * score and stores the new totals.
 */
package com.cybevik.basemixup.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybevik.basemixup.R;
import com.cybevik.basemixup.security.SecurePreferences;

import java.util.Locale;

import unnamed.TimerUpdateRunnable;

public class ScoreKeeperView
extends RelativeLayout
implements ScoreKeeperUpdateListener
{
	// Moves, time and score
	protected long mCurrentMoves;
	/**
	 * Best and accumulated scores are kept separately for each table size, read from storage in
	 * InitialiseScores.
	 */
	protected long mBestScore;
	protected long mAccumulatedScore;
	/**
	 * Selects the penalty multiplier in gameComplete and the preference keys used for loading and
	 * saving.
	 */
	protected int mGameTableSize;

	// Define initial time
	public long startTime = 0;
	// Define current elapsed time
	public long timeElapsed = 0;
	/**
	 * Set only by gameComplete and cleared by InitialiseScores.
	 */
	protected boolean mNewBestScore;
	
	/**
	 * The layout is attached to this view, so the findViewById calls in the update methods search
	 * its children.
	 */
	public ScoreKeeperView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.score_keeper, this, true);
	}

	// Constructor with a default style attribute
	public ScoreKeeperView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.score_keeper, this, true);
	}

	public ScoreKeeperView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.score_keeper, this, true);
	}

	/**
	 * Points lost per elapsed millisecond before the multiplier, which is 5 points per second.
	 */
	private static double timeScoreFactor = .005;

	public Handler timerHandler = new Handler();
	public Runnable updateTimerTask = new TimerUpdateRunnable(this);
	
	// Formats elapsed milliseconds as MM:SS, or as H:MM:SS once an hour has passed
	public static String FormatTime (Locale locality, long time)
	{
	    // Integer division drops the leftover milliseconds, so 1999 ms shows as one second.
	    int total      = (int) (time / 1000);
	    int seconds    = total % 60;
	    int minutes    = total / 60;
	    // For 3725000 ms: total 3725, seconds 5, minutes 62, hours 1 and minutes 2, formatted
	    // below as "1:02:05".
	    int hours      = minutes / 60; minutes = minutes % 60;
	    String Zseconds = (seconds<10 ? ":0" : ":");
	    String Zminutes = (minutes<10 ? "0" : "");
	    // Under an hour, 65000 ms gives "01:05"; the hours field is printed without padding.
	    if (hours == 0) return String.format (locality, "%s%d%s%d", Zminutes, minutes, Zseconds, seconds);
	    else return String.format (locality, "%d:%s%d%s%d", hours, Zminutes, minutes, Zseconds, seconds );
	}

	@Override
	public void InitialiseScores(int gameTableSize)
	{
		// Save game table size
		mGameTableSize = gameTableSize;
		
		mCurrentMoves = 0;
		mCurrentScore = 0;
		
		// Must follow the assignment of mGameTableSize, since the preference key is chosen from
		// it.
		mBestScore = loadBestScore();
		
		mAccumulatedScore = loadAccumulatedScore();
		
		// Clear elapsed time
		timeElapsed = 0;

		mNewBestScore = false;
		
		updateMovesView();
		updateTimerView();
		updateBestScoreView();
		updateAccumulatedScoreView();
	}
	
    @Override
	public void incrementMoves (long increment)
    {
    	// A negative increment lowers the count; no bounds are checked.
    	applyMoves(mCurrentMoves + increment);
    }
    
    @Override
	public void setMoves (long moves)
    {
    	applyMoves(moves);
    }

    @Override
	public long getCurrentMoves()
    {
    	return mCurrentMoves;
    }

    @Override
	public long getBestScore()
    {
    	return mBestScore;
    }
    
    protected long mCurrentScore;
    
    @Override
	public long getCurrentScore()
    {
    	return mCurrentScore;
    }
    
    @Override
	public boolean getNewBestScore()
    {
    	return mNewBestScore;
    }

    /**
     * With table size 3 (multiplier 8), 40 moves and 60000 ms: 5000 - 40*5*8 - 8*(60000*0.005) =
     * 5000 - 1600 - 2400 = 1000; any negative result is clamped to 0.
     */
    @Override
	public void gameComplete()
    {
    	// Cancel timer
    	timerHandler.removeCallbacks(updateTimerTask);

    	// Multiplier depends on the game table size
        long levelMultiplier = 1;
        // Size 3 multiplies both penalties by 8, size 4 by 3, and any other size keeps 1.
        if (mGameTableSize == 3)
        {
        	levelMultiplier = 8;
        }
        else if (mGameTableSize == 4)
        {
        	levelMultiplier = 3;
        }
    	
    	// Score is 5000 minus (number of moves * 5 * multiplier) minus (milliseconds elapsed * timeScoreFactor * multiplier)
    	mCurrentScore = Math.max(5000 - (mCurrentMoves * 5 * levelMultiplier) - (long)(levelMultiplier * (timeElapsed * timeScoreFactor)), 0);
    	
    	// Added even when the score was clamped to 0, and saved at once under the table size's
    	// key.
    	mAccumulatedScore += mCurrentScore;
    	saveAccumulatedScore(mAccumulatedScore);
    	updateAccumulatedScoreView();
    	
    	// Strictly greater, so equalling the best score does not set mNewBestScore.
    	if (mCurrentScore > mBestScore)
    	{
    		mNewBestScore = true;
    		mBestScore = mCurrentScore;
    		saveBestScore(mBestScore);
    		updateBestScoreView();
    	}
    	else
    	{
    		mNewBestScore = false;
    	}
    }
    
    private void applyMoves (long moves)
    {
        mCurrentMoves = moves;

        // Display
        updateMovesView ();
    }

    private void updateMovesView()
    {
        TextView textView = (TextView)this.findViewById(R.id.current_score_value);
    	if (textView != null)
    	{
    		// Uses the default locale's grouping, so 12345 moves shows as "12,345" in an English
    		// locale.
    		textView.setText(String.format(Locale.getDefault(), "%,d", mCurrentMoves));
    		textView.invalidate();
    	}
    }
    
    /**
     * Static entry point that reaches the private updateTimerView from outside the instance.
     */
    public static void refreshTimer (ScoreKeeperView scoreKeeperView)
    {
    	scoreKeeperView.updateTimerView();
    }

    private void updateTimerView()
    {
        TextView timerView = (TextView)this.findViewById(R.id.timer_value);
		if (timerView != null)
		{
			 // format the textview to show the easily readable format
			timerView.setText(String.format("%s", FormatTime (Locale.getDefault(), timeElapsed)));
		}
    }

    private void updateBestScoreView()
    {
        TextView textView = (TextView)this.findViewById(R.id.best_score_value);
    	if (textView != null)
    	{
    		textView.setText(String.format(Locale.getDefault(), "%,d", mBestScore));
    		textView.invalidate();
    	}
    }
    
    private long loadBestScore()
    {
        // Restore best score for the selected level from storage
		SecurePreferences preferences = new SecurePreferences(this.getContext());
		// Size 3 and 4 have their own keys; every other size shares the "5" key, and 0 is returned
		// when nothing is stored.
		return preferences.getLong(mGameTableSize == 3 ? "GameBestScore3" : (mGameTableSize == 4 ? "GameBestScore4" : "GameBestScore5"), 0);	
    }
    
    private void saveBestScore(long newBestScore)
    {
        // Store new best score for the selected level to storage
        SharedPreferences.Editor preferencesEditor;
        SecurePreferences preferences = new SecurePreferences(this.getContext());
		preferencesEditor = preferences.edit();
		// Uses the same key choice as loadBestScore, so a score saved at one size is read back
		// only at that size.
		preferencesEditor.putLong(mGameTableSize == 3 ? "GameBestScore3" : (mGameTableSize == 4 ? "GameBestScore4" : "GameBestScore5"), newBestScore);
		preferencesEditor.apply();
    }	

    private void updateAccumulatedScoreView()
    {
        TextView textView = (TextView)this.findViewById(R.id.accumulated_score_value);
    	if (textView != null)
    	{
    		textView.setText(String.format(Locale.getDefault(), "%,d", mAccumulatedScore));
    		textView.invalidate();
    	}
    }
    
    private long loadAccumulatedScore()
    {
        // Restore accumulated score for the selected level from storage
		SecurePreferences preferences = new SecurePreferences(this.getContext());
		return preferences.getLong(mGameTableSize == 3 ? "GameAccumScore3" : (mGameTableSize == 4 ? "GameAccumScore4" : "GameAccumScore5"), 0);	
    }
    
    private void saveAccumulatedScore(long newAccumulatedScore)
    {
        // Store new accumulated score for the selected level to storage
        SharedPreferences.Editor preferencesEditor;
        SecurePreferences preferences = new SecurePreferences(this.getContext());
		preferencesEditor = preferences.edit();
		preferencesEditor.putLong(mGameTableSize == 3 ? "GameAccumScore3" : (mGameTableSize == 4 ? "GameAccumScore4" : "GameAccumScore5"), newAccumulatedScore);
		preferencesEditor.apply();
    }	
    
	/**
	 * Only sets and displays the value; calling resumeTimer afterwards makes the timer continue
	 * from it.
	 */
	@Override
    public void setElapsedTime(long elapsedTime)
    {
		timeElapsed = elapsedTime;
		updateTimerView();
    }
	
	@Override
    public long getElapsedTime()
    {
		return timeElapsed;
    }
	
	/**
	 * startTime is moved back by timeElapsed so that uptime minus startTime continues from the
	 * saved time; removing the task first keeps a single pending post, which runs after 100 ms.
	 */
	@Override
    public void resumeTimer()
    {
        // Start timer task
		startTime = SystemClock.uptimeMillis() - timeElapsed;
        // Stop runnable from handler so it is not posted twice
        timerHandler.removeCallbacks(updateTimerTask);
        // Start runnable from handler
        timerHandler.postDelayed(updateTimerTask, 100);
    }

	/**
	 * Leaves timeElapsed as it is, so a later resumeTimer continues from the paused value.
	 */
	@Override
    public void pauseTimer()
	{
	    // Remove runnable from handler
    	timerHandler.removeCallbacks(updateTimerTask);
	}
	
	@Override
	public String getFormattedTime()
	{
		return FormatTime (Locale.getDefault(), timeElapsed);
	}

	@Override
	public long getAccumulatedScore()
	{
		return mAccumulatedScore;
	}
}
