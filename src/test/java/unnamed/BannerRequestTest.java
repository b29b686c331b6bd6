package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.appbrain.BannerListener;
import com.appbrain.a.ae;
import com.appbrain.a.ae$b;
import com.appbrain.a.ar;
import com.appbrain.a.bl;
import com.appbrain.b.d;
import com.appbrain.b.f;
import com.appbrain.e.j$b;

import com.cybevik.basemixup.GamePlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The banner's request asks ar for the config, which ConfigLoadTask fetches and stores when stale. */
@RunWith(RobolectricTestRunner.class)
public class BannerRequestTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> results = new ArrayList<>();
    private final BannerListener listener = new BannerListener() {
        @Override
        public void onAdRequestDone(boolean success) {
            results.add(success);
        }

        @Override
        public void onClick() {
        }
    };

    @Test
    public void bannerRequestReportsWhatTheConfigAllows() {
        View view = new View(context);
        view.setVisibility(View.GONE);
        bl banner = new bl(view);

        // A stale config is fetched (the stand-in server has no ads: g() is 0), so bl is not asked.
        ar.a(SystemClock.elapsedRealtime() - 900000);
        new AdRequestTask(banner, listener).run();
        waitForResults(1);
        assertEquals(false, results.get(0));
        assertNotNull(ar.a());
        assertEquals(View.GONE, view.getVisibility());

        // The fetched config was stored as of now, so it is still fresh 899 s later; one with ads goes
        // to bl, whose answer is reported at once.
        ar.a(new j$b(new d(new byte[] {2}), new f(), (byte) 0));
        GamePlay.idle(899000);
        new AdRequestTask(banner, listener).run();
        assertEquals(2, results.size());
        assertEquals(true, results.get(1));
        assertEquals(View.VISIBLE, view.getVisibility());

        // ResultCallback hands the response to ae with the value read when the response arrives.
        boolean[] value = {false};
        ResultCallback callback = new ResultCallback(new ae(context, null), new ae$b() {
            @Override
            public String toString() {
                return "settings";
            }
        }, () -> value[0]);
        value[0] = true;
        callback.a(ar.a());
        assertEquals("response " + ar.a() + " settings settings value true", ShadowLog.getLogsForTag("ae").get(0).msg);
    }

    @Test
    public void failedFetchStoresNullAsFetchedTenMinutesAgo() {
        View view = new View(context);
        view.setVisibility(View.GONE);
        ar.a(SystemClock.elapsedRealtime() - 900000);
        // Without a context the stand-in client throws: the fetch gives null.
        ar.a(null, results::add);
        waitForResults(1);
        assertNull(results.get(0));
        assertNull(ar.a());

        // So the null counts as fresh for five more minutes, and the banner reports false without bl.
        GamePlay.idle(299000);
        new AdRequestTask(new bl(view), listener).run();
        assertEquals(false, results.get(1));
        assertEquals(View.GONE, view.getVisibility());
        GamePlay.idle(2000);
        ar.a(context, results::add);
        assertEquals(2, results.size());
        waitForResults(3);
        assertTrue(results.get(2) instanceof j$b);
    }

    /** The fetch runs on a background thread and answers on the main looper. */
    private void waitForResults(int count) {
        long end = System.currentTimeMillis() + 10000;
        while (results.size() < count && System.currentTimeMillis() < end) {
            GamePlay.idle(0);
            Thread.yield();
        }
        assertEquals(count, results.size());
    }
}
