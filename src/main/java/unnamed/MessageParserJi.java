/*
 * Method a returns a new j$i built from the input and a zero byte.
 */
package unnamed;

import com.appbrain.e.j$i;

public final class MessageParserJi extends com.appbrain.b.b {
    public final Object a(com.appbrain.b.d input, com.appbrain.b.f extensionRegistry) {
        return new j$i(input, (byte) 0);
    }
}
