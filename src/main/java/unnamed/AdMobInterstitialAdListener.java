package unnamed;

import com.google.ads.mediation.MediationInterstitialListener;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;

/**
 * Relays AdListener callbacks to the mediation interstitial listener, always passing the adapter
 * as the source.
 */
public final class AdMobInterstitialAdListener extends AdListener {
    private final AdMobAdapter adapter;
    private final MediationInterstitialListener listener;

    public AdMobInterstitialAdListener(AdMobAdapter adapter,
            MediationInterstitialListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    /**
     * Reports to the mediation listener that the ad left the application.
     */
    @Override
    public void onAdLeftApplication() {
        listener.onLeaveApplication(adapter);
    }

    /**
     * Reports the presented screen to the mediation listener.
     */
    @Override
    public void onAdOpened() {
        // Unlike the banner listener, opening reports no click, only the presented screen.
        listener.onPresentScreen(adapter);
    }

    /**
     * Reports a failed ad request to the mediation listener.
     * 
     * @param errorCode
     *            the error code of the failed request
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        listener.onFailedToReceiveAd(adapter, com.google.android.gms.internal.bk.h(errorCode));
    }

    /**
     * Reports a loaded ad to the mediation listener.
     */
    @Override
    public void onAdLoaded() {
        listener.onReceivedAd(adapter);
    }

    /**
     * Reports the dismissed screen to the mediation listener.
     */
    @Override
    public void onAdClosed() {
        listener.onDismissScreen(adapter);
    }
}
