/*
 * Method a returns a new h$a built from the input and a zero byte.
 */
package unnamed;

import com.appbrain.e.h$a;

public final class MessageParserHa extends com.appbrain.b.b {
    public final Object a(com.appbrain.b.d input, com.appbrain.b.f extensionRegistry) {
        return new h$a(input, (byte) 0);
    }
}
