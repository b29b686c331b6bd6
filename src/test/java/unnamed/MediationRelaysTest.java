/*
 * Checks each ad relay by playing every event into it and recording what reaches a mediation
 * listener built as a dynamic proxy. Each recorded call is the method name followed by its
 * arguments, which the toString overrides turn into readable words such as adapter or banner.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.appbrain.AppBrainBanner;
import com.google.ads.mediation.MediationBannerListener;
import com.google.ads.mediation.MediationInterstitialListener;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The relays hand each ad event on to the mediation listener, with the adapter as source. */
@RunWith(RobolectricTestRunner.class)
public class MediationRelaysTest {
    private final List<String> calls = new ArrayList<>();

    @Test
    public void relaysPassEachEventOnWithTheAdapter() {
        // toString is overridden so the adapter shows as adapter in the recorded argument lists.
        AdMobAdapter adapter = new AdMobAdapter() {
            @Override
            public String toString() {
                return "adapter";
            }
        };
        // Five events give six calls: per the expected list, onAdOpened reaches the banner
        // listener as onClick then onPresentScreen, and error code 3 arrives as NO_FILL.
        playAll(new AdMobBannerAdListener(adapter, recorder(MediationBannerListener.class)), 3);
        assertEquals("[onReceivedAd[adapter], onFailedToReceiveAd[adapter, NO_FILL], onClick[adapter],"
                + " onPresentScreen[adapter], onDismissScreen[adapter], onLeaveApplication[adapter]]", calls.toString());

        calls.clear();
        // The interstitial listener gets no onClick, so five events give five calls; error code 2
        // arrives as NETWORK_ERROR.
        playAll(new AdMobInterstitialAdListener(adapter, recorder(MediationInterstitialListener.class)), 2);
        assertEquals("[onReceivedAd[adapter], onFailedToReceiveAd[adapter, NETWORK_ERROR], onPresentScreen[adapter],"
                + " onDismissScreen[adapter], onLeaveApplication[adapter]]", calls.toString());

        calls.clear();
        AppBrainBanner banner = new AppBrainBanner(RuntimeEnvironment.getApplication()) {
            @Override
            public String toString() {
                return "banner";
            }
        };
        // The relay passes the banner itself as the source, and a failed request arrives without
        // arguments.
        AppBrainBannerListener relay = new AppBrainBannerListener(null, recorder(CustomEventBannerListener.class), banner);
        relay.onAdRequestDone(true);
        relay.onAdRequestDone(false);
        relay.onClick();
        assertEquals("[onReceivedAd[banner], onFailedToReceiveAd, onClick]", calls.toString());
    }

    private static void playAll(AdListener listener, int errorCode) {
        listener.onAdLoaded();
        listener.onAdFailedToLoad(errorCode);
        listener.onAdOpened();
        listener.onAdClosed();
        listener.onAdLeftApplication();
    }

    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        // Every call on the proxy is recorded and answers null; a method without parameters has
        // null args, so only its name is recorded.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
            return null;
        });
    }
}
