/*
 * Method a returns a new a$e built from the input, the extension registry and a zero byte.
 */
package unnamed;

import com.appbrain.e.a$e;

public final class MessageParserAe extends com.appbrain.b.b {
    public final Object a(com.appbrain.b.d input, com.appbrain.b.f extensionRegistry) {
        return new a$e(input, extensionRegistry, (byte) 0);
    }
}
