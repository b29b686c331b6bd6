/*
 * Restarts the game once the restart interstitial is closed, after clearing the activity's ad
 * reference and queuing new interstitial loads.
 */
package com.cybevik.basemixup;

import com.google.android.gms.ads.AdListener;

public class RestartInterstitialAdListener extends AdListener {
    final MainBaseActivity activity;
    protected MainBaseActivity mainActivity;

    public RestartInterstitialAdListener(MainBaseActivity parent, MainBaseActivity activity) {
        this.activity = parent;
        this.mainActivity = activity;
    }

    @Override
    public void onAdClosed() {
        // Clearing the field first lets loadExitInterstital post a new restart ad loader, since it
        // loads one only when the field is null.
        mainActivity.restartInterstitial = null;
        mainActivity.loadExitInterstital();
        mainActivity.restartGame();
    }
}
