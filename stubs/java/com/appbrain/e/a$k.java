// Stand-in for an AppBrain SDK message: plain replacement so the project's code runs. It keeps the
// bytes it reads from its input and the registry it was given.
package com.appbrain.e;

import com.appbrain.b.d;
import com.appbrain.b.f;

public class a$k {
    private final byte[] data;
    private final f registry;

    public a$k(d input, f registry, byte unused) {
        this.data = input.readAllBytes();
        this.registry = registry;
    }
}
