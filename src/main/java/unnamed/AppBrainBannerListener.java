/*
 * Passes AppBrain banner events on to a custom-event banner listener: a finished request becomes
 * either a received ad, carrying the stored banner, or a failed request, and a click is reported
 * as a click.
 */
package unnamed;

import com.appbrain.AppBrainBanner;
import com.appbrain.BannerListener;
import com.appbrain.mediation.AdmobAdapter;
import com.google.ads.mediation.customevent.CustomEventBannerListener;

public class AppBrainBannerListener implements BannerListener {

    final AdmobAdapter adapter;
    final CustomEventBannerListener listener;
    final AppBrainBanner banner;

    public AppBrainBannerListener(AdmobAdapter adapter, CustomEventBannerListener listener,
            AppBrainBanner banner) {
        this.adapter = adapter;
        this.listener = listener;
        this.banner = banner;
    }

    @Override
    public void onAdRequestDone(boolean success) {
        // The success flag alone chooses the callback; a failure reports no reason because the
        // listener's failure call takes no arguments.
        if (success) {
            listener.onReceivedAd(banner);
        } else {
            listener.onFailedToReceiveAd();
        }
    }

    @Override
    public void onClick() {
        listener.onClick();
    }
}
