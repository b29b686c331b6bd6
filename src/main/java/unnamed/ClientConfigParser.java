/*
 * Method a returns a new j$b built from the input, the extension registry and a zero byte.
 */
package unnamed;

import com.appbrain.e.j$b;

public final class ClientConfigParser extends com.appbrain.b.b {
    public final Object a(com.appbrain.b.d input, com.appbrain.b.f extensionRegistry) {
        return new j$b(input, extensionRegistry, (byte) 0);
    }
}
