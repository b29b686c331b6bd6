// Stand-in for Google Analytics v3's EasyTracker: plain replacement so the project's code runs.
// Each activity start and stop is recorded in memory as a screen hit (also logged under the tag
// "EasyTracker"); nothing is sent.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class EasyTracker {
    private static final String TAG = "EasyTracker";
    private static EasyTracker instance;

    private final List<String> screenHits = new ArrayList<String>();

    private EasyTracker() {
    }

    public static synchronized EasyTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EasyTracker();
        }
        return instance;
    }

    public void activityStart(Activity activity) {
        hit("start " + activity.getClass().getName());
    }

    public void activityStop(Activity activity) {
        hit("stop " + activity.getClass().getName());
    }

    private synchronized void hit(String screen) {
        screenHits.add(screen);
        Log.i(TAG, screen);
    }
}
