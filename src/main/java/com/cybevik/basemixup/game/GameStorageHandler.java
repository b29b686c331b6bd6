package com.cybevik.basemixup.game;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.cybevik.basemixup.game.storage.GameStorageProxy;
import com.cybevik.basemixup.security.SecurePreferences;

import java.util.Locale;

/**
 * Stores the saved game and the best score per grid size through SecurePreferences. Each call
 * opens a new instance.
 */
public class GameStorageHandler 
{
	public Context context;
	
	/**
	 * Constructs a GameStorageHandler with the given context
	 * 
	 * @param context The Context
	 */
	public GameStorageHandler(Context context) 
	{
		this.context = context;
	}
	
	/**
	 * Stores a GameStorageProxy object into the SharedPreferences.
	 * 
	 * @param gameSettingsProxy The GameStorageProxy object to save
	 */
	public void saveGameState(GameStorageProxy gameSettingsProxy) 
	{    
		// A null proxy is ignored and leaves any saved game in place.
		if (gameSettingsProxy != null)
		{
			int currentGameGridSize = gameSettingsProxy.gridSize;
	
			// create shared preferences
	    	Gson gson = new Gson();
	        String json = gson.toJson(gameSettingsProxy);
	        
	        SharedPreferences settingsPrefs = new SecurePreferences(context);
			// The format has no specifier, so the key is always "GameState". Only one saved game
			// is kept whatever the grid size, under the key the other methods read.
			String key = String.format(Locale.US, "GameState", currentGameGridSize);
	        SharedPreferences.Editor editor = settingsPrefs.edit();
	        editor.putString(key, json);
	        editor.apply();
		}
	}

	/**
	 * Reads a GameStorageProxy object from the SharedPreferences
	 * 
	 * @return The GameStorageProxy object that was read, or null if the value does not exist
	 */
	public GameStorageProxy readGameState() 
	{    
		GameStorageProxy gameStorageProxy = null;
		
		// create shared preferences
		SharedPreferences settingsPrefs = new SecurePreferences(context);
	
		if (settingsPrefs.contains("GameState"))
		{
			String json = settingsPrefs.getString("GameState", null);
			
			if (json != null && json.length() != 0)
			{
				Gson gson = new Gson();
				try
				{
					// Malformed JSON yields null, the same result as having no saved game.
					gameStorageProxy = gson.fromJson(json, GameStorageProxy.class); 
				}
				catch(Exception e)
				{}
			}
		}
		
		return gameStorageProxy;         
	}

	/**
	 * Removes the saved GameStorageProxy object from storage, if it exists
	 */
	public void removeGameState() 
	{    
		SharedPreferences prefs = new SecurePreferences(context);
	
		if (prefs.contains("GameState"))
		{
			SharedPreferences.Editor editor = prefs.edit();
			editor.remove("GameState");
			editor.apply();
		}
	}

	/**
	 * Indicates whether the game stored a GameStorageProxy object in SharedPreferences
	 * 
	 * @return true if the object exists
	 */
	public boolean hasGameSavedState() 
	{    
		return new SecurePreferences(context).contains("GameState");
	}

	/**
	 * Read and return the best score for the given grid size
	 *
	 * @param gridSize The grid size to use to lookup best score.
	 * @return the best score, or Long.MAX_VALUE if no score has been saved.
	 */
	public long readBestScore(int gridSize)
	{
		long bestScore;
		SharedPreferences prefs = new SecurePreferences(context);

		String scoreKey = String.format(Locale.US, "GameBestScore_%d", gridSize);
		// Long.MAX_VALUE means no score yet, so any real score beats it. Lower scores rank better.
		bestScore = prefs.getLong(scoreKey, Long.MAX_VALUE);

		return bestScore;
	}

	/**
	 * Store the submitted score into the app's shared preferences, if
	 * no score has been saved yet for this grid size or the score is
	 * less than the previously saved one.
	 *
	 * @param gridSize The grid size of the score to save.
	 * @param score The score to save
	 */
	public void saveBestScore(int gridSize, long score)
	{
		SharedPreferences prefs = new SecurePreferences(context);

		String scoreKey = String.format(Locale.US, "GameBestScore_%d", gridSize);
		long previousScore = prefs.getLong(scoreKey, Long.MAX_VALUE);

		// An equal score is not rewritten. The first score saved for a grid size always passes,
		// since it is compared against Long.MAX_VALUE.
		if (score < previousScore)
		{
			SharedPreferences.Editor editor = prefs.edit();
			editor.putLong(scoreKey, score);
			editor.apply();
		}
	}
}
