/*
 * Runs CacheWriteTask, DeleteFileTask and FileAgeComparator against an r instance rooted in a
 * temporary folder. It checks the file layout through r.a(key), which at most two files remain
 * with the one holding the oldest stored time removed, and deletion. The write helper spaces
 * writes so stored times differ. A second test checks that PrefsTimer hands back its owner's
 * preferences and logs once under "cr".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.appbrain.a.aa;

import cmn.r;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** The cache's write, delete and age order, and the preference timer. */
@RunWith(RobolectricTestRunner.class)
public class CacheAndTimerTest {
    /**
     * TemporaryFolder gives each test an empty directory and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void cacheWritesTrimsOldestAndDeletes() throws Exception {
        // The second argument is 2, and the asserts below expect at most two files to remain.
        r cache = new r(folder.getRoot(), 2);
        long before = System.currentTimeMillis();
        write(cache, "first", "one");
        // The written file is an object stream holding the key, the write time as a long, then the
        // value, and must be read in that order.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(cache.a("first")))) {
            assertEquals("first", in.readObject());
            long time = in.readLong();
            assertTrue(time >= before && time <= System.currentTimeMillis());
            assertEquals("one", in.readObject());
        }

        // Beyond two files the one with the oldest stored time goes.
        write(cache, "second", "two");
        write(cache, "third", "three");
        // The third write removes "first", the file with the oldest stored time.
        assertEquals("[second, third]", keys(cache));
        // Rewriting "second" gives it a new time, so when "fourth" arrives, "third" is the oldest
        // and goes.
        write(cache, "second", "two again");
        write(cache, "fourth", "four");
        assertEquals("[second, fourth]", keys(cache));

        new DeleteFileTask(cache, "second").run();
        assertEquals("[fourth]", keys(cache));
        // A failing name lookup is swallowed.
        new DeleteFileTask(cache, null).run();

        File older = new File("older");
        File newer = new File("newer");
        File[] files = {newer, older};
        // The ages come from the map, not the file system: "older" (5) must sort before "newer"
        // (7) even though the array starts newer-first.
        Arrays.sort(files, new FileAgeComparator(cache, Map.of(older, 5L, newer, 7L)));
        assertSame(older, files[0]);
    }

    @Test
    public void prefsTimerUsesItsOwnersPreferencesAndReportsToCr() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = context.getSharedPreferences("timer", Context.MODE_PRIVATE);
        PrefsTimer timer = new PrefsTimer(new aa(preferences), "name", 1000);
        // The timer returns the exact preferences object named "timer" that it was given.
        assertSame(preferences, timer.a(context));
        timer.b(context);
        assertEquals(1, ShadowLog.getLogsForTag("cr").size());
    }

    /** Writes, then waits for the clock to move on so that stored times differ. */
    private static void write(r cache, String key, String value) {
        // Waits until the clock is at least 2 ms past the start, so no two writes share a stored
        // time and the oldest file is never ambiguous.
        long start = System.currentTimeMillis();
        new CacheWriteTask(cache, key, value).run();
        while (System.currentTimeMillis() <= start + 1) {
            Thread.yield();
        }
    }

    private static String keys(r cache) {
        // Lists which of the four known keys still have a file, in a fixed order, so the expected
        // strings stay stable.
        return Stream.of("first", "second", "third", "fourth").filter(key -> new File(cache.a(key)).exists())
                .collect(Collectors.toList()).toString();
    }
}
