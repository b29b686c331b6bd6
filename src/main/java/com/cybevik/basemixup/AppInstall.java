package com.cybevik.basemixup;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;

import com.cybevik.basemixup.game.ScoreKeeperUpdateListener;

/**
 * Static helpers that send the user to this app's store page or share a score. Each needs a
 * Context that can start activities.
 */
public abstract class AppInstall {

	/**
	 * Open the detail page of this application in the store application,
	 * falling back to the Google Play web page
	 *
	 * @param context The current context
	 */
    public static void startReviewIntent(Context context) {
        // The package name comes from a resource, not from the context. It must name an installed
        // package for the installer lookup in getMarketLink to work.
        String packageName = context.getResources().getString(R.string.app_package_name);

        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, getMarketLink(context, packageName)));
        }
        catch(ActivityNotFoundException anfe) {
            // Used when no app handles the store URI. This second start is not caught, so it
            // throws if nothing can open the web link.
            context.startActivity(new Intent(Intent.ACTION_VIEW, getDefaultMarketLink(context, packageName)));
        }
    }

	/**
	 * Share the current score
	 *  
	 * @param context The current context
	 * @param scoreKeeper The scorekeeper to fetch details from
	 * @param gameTableSize The level inserted into the share message alongside the score
	 */
    public static void startShareIntent(Context context, ScoreKeeperUpdateListener scoreKeeper, int gameTableSize) {
        Resources resources;
        String packageName;

        resources = context.getResources();
        packageName = resources.getString(R.string.app_package_name);
        
        try {
	        String message;
			// The arguments are score, store link, then level. The share_results_message format
			// specifiers must match this order and these types.
			message = String.format(
	        		context.getResources().getString(R.string.share_results_message),
	        		scoreKeeper.getCurrentScore(), getDefaultMarketLink(context, packageName).toString(),
	        		gameTableSize
	        		);
	        
	        Intent shareIntent = new Intent(Intent.ACTION_SEND);
	        shareIntent.setType("text/plain");
	        shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.share_results_subject));        
		    shareIntent.putExtra(Intent.EXTRA_TEXT, message);
		    // The chooser lets the user pick a target each time. If nothing accepts text/plain,
		    // the exception is dropped and nothing happens.
		    context.startActivity(Intent.createChooser(shareIntent, context.getResources().getString(R.string.share_via)));
        }
        catch(ActivityNotFoundException anfe) {}
    }
    

	/**
	 * Find an uri that will open the appropriate store application for
	 * the user's device
	 *
	 * @param context The current application context
	 * @param packageName The package name for this application
	 * @return Uri to detail page of this application
	 */
	public static Uri getMarketLink(Context context, String packageName) {
	    String installer = "";
        PackageManager pkgManager = context.getPackageManager();
        if(pkgManager != null) {
        	// PackageManager throws IllegalArgumentException for a package that is not installed.
        	installer = pkgManager.getInstallerPackageName(packageName);
        }
        
        // A null installer means no known installer recorded the app, so it falls through to the
        // default market URI.
        if(installer == null)
        	installer = "";
  
        Uri marketUri = Uri.parse("market://details?id=" + packageName);

        if (installer.contains("samsungapps"))
            marketUri = Uri.parse("samsungapps://ProductDetail/" + packageName);
        else if (installer.contains("amazon"))
            marketUri = Uri.parse("amzn://apps/android?p=" + packageName);
        else if (installer.contains("androidpit"))
            marketUri = Uri.parse("http://www.androidpit.com/en/android/market/apps/app/" + packageName);
        
        return marketUri;
	}

	/**
	 * Find an uri to the Google applications details page
	 *
	 * @param context The current application context
	 * @param packageName The package name for this application
	 * @return  Uri to detail page of this application
	 */
	public static Uri getDefaultMarketLink(Context context, String packageName) {
		// Always the Play web page. It needs no store app, so it serves as both the fallback and
		// the link in shared messages.
		return Uri.parse("http://play.google.com/store/apps/details?id=" + packageName);
	}
}
