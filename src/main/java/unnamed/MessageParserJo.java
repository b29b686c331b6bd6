/*
 * Method a returns a new j$o built from the input, the extension registry and a zero byte.
 */
package unnamed;

import com.appbrain.e.j$o;

public final class MessageParserJo extends com.appbrain.b.b {
    public final Object a(com.appbrain.b.d input, com.appbrain.b.f extensionRegistry) {
        return new j$o(input, extensionRegistry, (byte) 0);
    }
}
