/*
 * Method a returns a new j$m built from the input, the extension registry and a zero byte.
 */
package unnamed;

import com.appbrain.e.j$m;

public final class MessageParserJm extends com.appbrain.b.b {
    public final Object a(com.appbrain.b.d input, com.appbrain.b.f extensionRegistry) {
        return new j$m(input, extensionRegistry, (byte) 0);
    }
}
