// Stand-in for an AppBrain SDK message: plain replacement so the project's code runs. It keeps the
// bytes it reads from its input.
package com.appbrain.e;

import com.appbrain.b.d;

public class h$a {
    private final byte[] data;

    public h$a(d input, byte unused) {
        this.data = input.readAllBytes();
    }
}
