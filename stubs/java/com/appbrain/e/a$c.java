// Stand-in for an AppBrain SDK message: plain replacement so the project's code runs. It keeps the
// bytes it reads from its input.
package com.appbrain.e;

import com.appbrain.b.d;

public class a$c {
    private final byte[] data;

    public a$c(d input, byte unused) {
        this.data = input.readAllBytes();
    }
}
