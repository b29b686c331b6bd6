// Stand-in for the AppBrain SDK's per-app reporter: plain replacement so the project's code runs.
// Each report is counted and logged under the tag "cr"; nothing is sent.
package com.appbrain.a;

import android.content.Context;
import android.util.Log;

public final class cr {
    private static cr instance;

    private int reports;

    private cr() {
    }

    public static synchronized cr a(Context context) {
        if (instance == null) {
            instance = new cr();
        }
        return instance;
    }

    public synchronized void b() {
        reports++;
        Log.i("cr", "report " + reports);
    }
}
