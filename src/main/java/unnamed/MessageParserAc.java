/*
 * Method a returns a new a$c built from the input and a zero byte.
 */
package unnamed;

import com.appbrain.e.a$c;

public final class MessageParserAc extends com.appbrain.b.b {
    public final Object a(com.appbrain.b.d input, com.appbrain.b.f extensionRegistry) {
        return new a$c(input, (byte) 0);
    }
}
