// Stand-in for the AppBrain SDK's offer owner (context, click action, received response): plain
// replacement so the project's code runs. A handed-on response is kept in memory and logged under
// the tag "ae".
package com.appbrain.a;

import android.content.Context;
import android.util.Log;

import com.appbrain.e.j$b;

public class ae {
    private final Context context;
    private final Runnable action;
    private j$b response;
    private ae$b settings;
    private boolean value;

    public ae(Context context, Runnable action) {
        this.context = context;
        this.action = action;
    }

    /** What a click on the owner runs. */
    public static Runnable a(ae owner) {
        return owner.action;
    }

    /** The owner's context, used for event tracking. */
    public static Context b(ae owner) {
        return owner.context;
    }

    /** Takes a config response with the settings and value it came with. */
    public static void a(ae owner, j$b response, ae$b settings, boolean value) {
        owner.response = response;
        owner.settings = settings;
        owner.value = value;
        Log.i("ae", "response " + response + " settings " + settings + " value " + value);
    }
}
