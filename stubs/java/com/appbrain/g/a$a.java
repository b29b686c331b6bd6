// Stand-in for an AppBrain SDK message: plain replacement so the project's code runs. It keeps the
// bytes it reads from its input.
package com.appbrain.g;

import com.appbrain.b.d;

public class a$a {
    private final byte[] data;

    public a$a(d input, byte unused) {
        this.data = input.readAllBytes();
    }
}
