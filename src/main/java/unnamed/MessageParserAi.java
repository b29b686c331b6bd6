/*
 * Method a returns a new a$i built from the input and a zero byte.
 */
package unnamed;

import com.appbrain.e.a$i;

public final class MessageParserAi extends com.appbrain.b.b {
    public final Object a(com.appbrain.b.d input, com.appbrain.b.f extensionRegistry) {
        return new a$i(input, (byte) 0);
    }
}
