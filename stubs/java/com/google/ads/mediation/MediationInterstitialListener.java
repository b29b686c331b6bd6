// Stand-in for the AdMob mediation interstitial listener: plain replacement so the project's code
// runs.
package com.google.ads.mediation;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.bk;

public interface MediationInterstitialListener {
    void onReceivedAd(AdMobAdapter adapter);

    void onFailedToReceiveAd(AdMobAdapter adapter, bk.ErrorCode error);

    void onPresentScreen(AdMobAdapter adapter);

    void onDismissScreen(AdMobAdapter adapter);

    void onLeaveApplication(AdMobAdapter adapter);
}
