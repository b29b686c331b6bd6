package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;

import cmn.p;

import com.appbrain.a.ar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** StackHash hashes the caller's stack without the SDK's frames and travels in an intent. */
@RunWith(RobolectricTestRunner.class)
public class StackHashTest {
    private final List<StackHash> captured = new ArrayList<>();

    @Test
    public void captureSkipsSdkFramesAndRoundTripsThroughAnIntent() {
        p capture = result -> captured.add(StackHash.capture());
        // A fresh config: ar (package com.appbrain.a) calls back at once, from its own frame.
        ar.a(SystemClock.elapsedRealtime());
        for (boolean throughSdk : new boolean[] {true, false}) {
            callBack(throughSdk, capture);
        }
        assertEquals(captured.get(0).hash, captured.get(1).hash);
        assertEquals(captured.get(0).hashLast, captured.get(1).hashLast);
        assertNotEquals(captured.get(0).hash, StackHash.capture().hash);

        Intent intent = new Intent();
        captured.get(0).writeTo(intent);
        StackHash back = StackHash.fromIntent(intent);
        assertEquals(captured.get(0).hash, back.hash);
        assertEquals(captured.get(0).hashLast, back.hashLast);
        for (StackHash none : new StackHash[] {StackHash.fromIntent(null), StackHash.fromIntent(new Intent())}) {
            assertEquals(-1, none.hash);
            assertEquals(-1, none.hashLast);
        }

        IntBoolHolder holder = new IntBoolHolder(7, true, (byte) 0);
        assertEquals(7, IntBoolHolder.getNumber(holder));
        assertTrue(IntBoolHolder.isEnabled(holder));
    }

    /** Both ways of calling back start from this one line, so only the SDK frame differs. */
    private static void callBack(boolean throughSdk, p capture) {
        if (throughSdk) ar.a(null, capture); else capture.a(null);
    }
}
