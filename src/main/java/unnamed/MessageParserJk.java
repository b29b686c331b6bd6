/*
 * Method a returns a new j$k built from the input, the extension registry and a zero byte.
 */
package unnamed;

import com.appbrain.e.j$k;

public final class MessageParserJk extends com.appbrain.b.b {
    public final Object a(com.appbrain.b.d input, com.appbrain.b.f extensionRegistry) {
        return new j$k(input, extensionRegistry, (byte) 0);
    }
}
