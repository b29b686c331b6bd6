// Stand-in for the AppBrain SDK's client config message: plain replacement so the project's code
// runs. It keeps the bytes it reads from its input and the registry it was given; g() is the first
// byte (0 for an empty input), read by the banner code as "ads to show".
package com.appbrain.e;

import com.appbrain.b.d;
import com.appbrain.b.f;

public class j$b {
    private final byte[] data;
    private final f registry;

    public j$b(d input, f registry, byte unused) {
        this.data = input.readAllBytes();
        this.registry = registry;
    }

    public int g() {
        return data.length == 0 ? 0 : data[0] & 0xff;
    }
}
