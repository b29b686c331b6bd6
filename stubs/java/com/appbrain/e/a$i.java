// Stand-in for an AppBrain SDK message: plain replacement so the project's code runs. It keeps the
// bytes it reads from its input.
package com.appbrain.e;

import com.appbrain.b.d;

public class a$i {
    private final byte[] data;

    public a$i(d input, byte unused) {
        this.data = input.readAllBytes();
    }
}
