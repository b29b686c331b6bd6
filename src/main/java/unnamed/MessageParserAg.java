/*
 * Method a returns a new a$g built from the input, the extension registry and a zero byte.
 */
package unnamed;

import com.appbrain.e.a$g;

public final class MessageParserAg extends com.appbrain.b.b {
    public final Object a(com.appbrain.b.d input, com.appbrain.b.f extensionRegistry) {
        return new a$g(input, extensionRegistry, (byte) 0);
    }
}
