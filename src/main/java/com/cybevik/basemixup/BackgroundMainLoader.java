/*
 * Uses an AsyncTask with an empty background step only to reach onPostExecute on the UI thread,
 * where the activity is initialised and the splash view is queued for dismissal five seconds
 * later.
 */
package com.cybevik.basemixup;

import android.os.AsyncTask;
import android.widget.RelativeLayout;

import unnamed.SplashDismissRunnable;

public class BackgroundMainLoader extends AsyncTask<Void, Void, Void> {

    final MainBaseActivity activity;

    public BackgroundMainLoader(MainBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return null;
    }

    @Override
    protected void onPostExecute(Void voids) {
        activity.initialiseActivity();

        // remove the splash screen
        RelativeLayout layout = (RelativeLayout) activity.findViewById(R.id.splash_layout);
        layout.postDelayed(new SplashDismissRunnable(this, layout), 5000); // 5 seconds
    }
}
