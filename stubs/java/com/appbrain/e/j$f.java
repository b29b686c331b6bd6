// Stand-in for the AppBrain SDK's config request message: plain replacement so the project's code
// runs. It keeps the bytes it reads from its input and the registry it was given; one built with
// t() holds nothing.
package com.appbrain.e;

import com.appbrain.b.d;
import com.appbrain.b.f;

public class j$f {
    private final byte[] data;
    private final f registry;

    j$f() {
        this.data = new byte[0];
        this.registry = null;
    }

    public j$f(d input, f registry, byte unused) {
        this.data = input.readAllBytes();
        this.registry = registry;
    }

    /** A builder for a new request. */
    public static j$f$a t() {
        return new j$f$a();
    }
}
