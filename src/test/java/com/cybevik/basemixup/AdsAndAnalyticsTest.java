/*
 * Robolectric test that launches the activity through GamePlay, checks that both interstitials
 * report loaded, drives the lifecycle, and then compares the messages logged under the AdView and
 * EasyTracker tags. The expected lists show the banner following each resume and pause and being
 * destroyed, and analytics logging one start and one stop with the activity's class name.
 */
package com.cybevik.basemixup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The banner follows the activity, both interstitials are requested, analytics hears start and stop. */
@RunWith(RobolectricTestRunner.class)
public class AdsAndAnalyticsTest {
    @Test
    public void bannerInterstitialsAndAnalyticsFollowTheActivity() {
        ActivityController<MainBaseActivity> controller = GamePlay.launch();
        MainBaseActivity activity = controller.get();
        assertTrue(activity.exitInterstitial.isLoaded());
        assertTrue(activity.restartInterstitial.isLoaded());
        controller.pause().resume().pause().stop().destroy();

        // The expected list holds one resume more than the chain calls, so launch is expected to
        // have resumed the banner already and stop to add no AdView entry.
        assertEquals(Arrays.asList("loadAd", "resume", "pause", "resume", "pause", "destroy"), logs("AdView"));
        String name = MainBaseActivity.class.getName();
        assertEquals(Arrays.asList("start " + name, "stop " + name), logs("EasyTracker"));
    }

    /**
     * Returns the message text of each entry logged under the tag, in logging order.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
