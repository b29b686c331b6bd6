/*
 * Method a returns a new j$f built from the input, the extension registry and a zero byte.
 */
package unnamed;

import com.appbrain.e.j$f;

public final class ConfigRequestParser extends com.appbrain.b.b {
    public final Object a(com.appbrain.b.d input, com.appbrain.b.f extensionRegistry) {
        return new j$f(input, extensionRegistry, (byte) 0);
    }
}
