/*
 * Method a returns a new j$d built from the input and a zero byte.
 */
package unnamed;

import com.appbrain.e.j$d;

public final class MessageParserJd extends com.appbrain.b.b {
    public final Object a(com.appbrain.b.d input, com.appbrain.b.f extensionRegistry) {
        return new j$d(input, (byte) 0);
    }
}
