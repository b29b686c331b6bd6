/*
 * Method a returns a new a$k built from the input, the extension registry and a zero byte.
 */
package unnamed;

import com.appbrain.e.a$k;

public final class MessageParserAk extends com.appbrain.b.b {
    public final Object a(com.appbrain.b.d input, com.appbrain.b.f extensionRegistry) {
        return new a$k(input, extensionRegistry, (byte) 0);
    }
}
