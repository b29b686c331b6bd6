// Stand-in for the AppBrain SDK's server client: plain replacement so the project's code runs. No
// network: a config request is answered with an empty config (no ads); a client without a context
// fails.
package com.appbrain.a;

import android.content.Context;

import com.appbrain.b.d;
import com.appbrain.b.f;
import com.appbrain.e.j$b;
import com.appbrain.e.j$f;

public final class c {
    private final Context context;

    private c(Context context) {
        this.context = context;
    }

    public static c a(Context context) {
        return new c(context);
    }

    /** Asks for the client config. */
    public j$b a(j$f request) {
        if (context == null) {
            throw new IllegalStateException("no context");
        }
        return new j$b(new d(new byte[0]), new f(), (byte) 0);
    }
}
