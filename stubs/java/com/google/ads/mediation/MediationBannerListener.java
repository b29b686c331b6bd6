// Stand-in for the AdMob mediation banner listener: plain replacement so the project's code runs.
package com.google.ads.mediation;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.bk;

public interface MediationBannerListener {
    void onReceivedAd(AdMobAdapter adapter);

    void onFailedToReceiveAd(AdMobAdapter adapter, bk.ErrorCode error);

    void onPresentScreen(AdMobAdapter adapter);

    void onDismissScreen(AdMobAdapter adapter);

    void onLeaveApplication(AdMobAdapter adapter);

    void onClick(AdMobAdapter adapter);
}
