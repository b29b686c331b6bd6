// Stand-in for the AppBrain SDK's holder of the client config: plain replacement so the project's
// code runs. The config and the time it was stored are kept in memory; a config older than 15
// minutes (or none) is fetched again with unnamed.ConfigLoadTask.
package com.appbrain.a;

import android.content.Context;
import android.os.SystemClock;

import cmn.p;

import com.appbrain.e.j$b;

import unnamed.ConfigLoadTask;

public final class ar {
    private static final long MAX_AGE_MS = 900000;

    private static j$b config;
    private static long storedAt;
    private static boolean stored;

    private ar() {
    }

    /** Hands the config to the callback, fetching it first when it is missing or stale. */
    public static void a(Context context, p callback) {
        if (stored && SystemClock.elapsedRealtime() - storedAt < MAX_AGE_MS) {
            callback.a(config);
        } else {
            new ConfigLoadTask(context, callback).execute();
        }
    }

    public static synchronized void a(j$b newConfig) {
        config = newConfig;
    }

    public static synchronized j$b a() {
        return config;
    }

    /** Stores the time (SystemClock.elapsedRealtime) the config counts as fetched at. */
    public static synchronized void a(long time) {
        storedAt = time;
        stored = true;
    }
}
