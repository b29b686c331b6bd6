// Stand-in for the AppBrain SDK's event tracking: plain replacement so the project's code runs.
// Events are only logged under the tag "cg"; nothing is sent.
package com.appbrain.a;

import android.content.Context;
import android.util.Log;

public final class cg {
    private static final String TAG = "cg";

    private cg() {
    }

    public static void a(Context context, String event) {
        Log.i(TAG, event);
    }

    public static void a(Context context, String category, String action, String label) {
        Log.i(TAG, category + "/" + action + "/" + label);
    }
}
