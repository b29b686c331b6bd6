// Stand-in for the AppBrain SDK's message input: plain replacement so the project's code runs. A
// stream over bytes.
package com.appbrain.b;

import java.io.ByteArrayInputStream;

public class d extends ByteArrayInputStream {
    public d(byte[] bytes) {
        super(bytes);
    }
}
