// Stand-in for the AdMob mediation custom-event banner listener: plain replacement so the project's
// code runs.
package com.google.ads.mediation.customevent;

import android.view.View;

public interface CustomEventBannerListener {
    void onReceivedAd(View view);

    void onFailedToReceiveAd();

    void onClick();
}
