/*
 * Creates a new restart interstitial for the activity, sets its ad unit from a string resource,
 * starts an ad request and stores it in restartInterstitial, which RestartInterstitialAdListener
 * sets to null once that ad is closed.
 */
package unnamed;

import com.cybevik.basemixup.MainBaseActivity;
import com.cybevik.basemixup.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Requests the restart interstitial and keeps it in the activity until it is shown.
 */
public final class RestartInterstitialLoader implements Runnable {

  final MainBaseActivity  activity;
  public RestartInterstitialLoader(MainBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    InterstitialAd interstitial = new InterstitialAd(this.activity);
    interstitial.setAdUnitId(this.activity.getString(R.string.restart_interstitial_ad_unit_id));
    interstitial.loadAd(new AdRequest.Builder().build());
    // Loading goes on after loadAd returns, so isLoaded can still be false when the activity first
    // reads this field.
    this.activity.restartInterstitial = interstitial;
  }
}
