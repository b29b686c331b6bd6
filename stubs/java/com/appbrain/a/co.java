// Stand-in for the AppBrain SDK's named, preference-backed timer: plain replacement so the
// project's code runs.
package com.appbrain.a;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class co {
    private final String name;
    private final long interval;

    public co(String name, long interval) {
        this.name = name;
        this.interval = interval;
    }

    /** The preferences the timer keeps its time in. */
    protected abstract SharedPreferences a(Context context);

    /** What the timer does when it fires. */
    protected abstract void b(Context context);
}
