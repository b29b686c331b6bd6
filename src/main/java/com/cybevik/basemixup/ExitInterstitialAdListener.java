/*
 * Closes the activity when the user dismisses the exit interstitial, by calling finish on the
 * second constructor argument.
 */
package com.cybevik.basemixup;

import com.google.android.gms.ads.AdListener;

public class ExitInterstitialAdListener extends AdListener {
    final MainBaseActivity activity;
    protected MainBaseActivity mainActivity;

    /**
     * parent is stored in activity and activity in mainActivity, and onAdClosed finishes
     * mainActivity.
     */
    public ExitInterstitialAdListener(MainBaseActivity parent, MainBaseActivity activity) {
        this.activity = parent;
        this.mainActivity = activity;
    }

    @Override
    public void onAdClosed() {
        // Finishing waits for the exit ad to be dismissed.
        mainActivity.finish();
    }
}
