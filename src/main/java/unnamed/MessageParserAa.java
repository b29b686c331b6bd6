/*
 * Method a returns a new a$a built from the input and a zero byte.
 */
package unnamed;

import com.appbrain.e.a$a;

public final class MessageParserAa extends com.appbrain.b.b {
    public final Object a(com.appbrain.b.d input, com.appbrain.b.f extensionRegistry) {
        return new a$a(input, (byte) 0);
    }
}
