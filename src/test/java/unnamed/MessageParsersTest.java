/*
 * Runs each message parser over the same three input bytes and checks by reflection that the
 * message it builds has the expected class and holds those bytes in its data field. Where the
 * message has a registry field, it must hold the very registry passed in.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.appbrain.b.b;
import com.appbrain.b.d;
import com.appbrain.b.f;
import com.appbrain.b.h$a;
import com.appbrain.e.j$b;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;

/** Each parser builds its message from the input, passing the registry where the message takes one. */
public class MessageParsersTest {
    @Test
    public void parsersBuildTheirMessageFromTheInput() throws Exception {
        // Each case pairs a parser with the class its a(input, registry) must return.
        Object[][] cases = {
                {new MessageParserAa(), com.appbrain.e.a$a.class}, {new MessageParserAc(), com.appbrain.e.a$c.class},
                {new MessageParserAe(), com.appbrain.e.a$e.class}, {new MessageParserAg(), com.appbrain.e.a$g.class},
                {new MessageParserAi(), com.appbrain.e.a$i.class}, {new MessageParserAk(), com.appbrain.e.a$k.class},
                {new MessageParserGa(), com.appbrain.g.a$a.class}, {new ClientConfigParser(), j$b.class},
                {new MessageParserJd(), com.appbrain.e.j$d.class}, {new ConfigRequestParser(), com.appbrain.e.j$f.class},
                {new MessageParserJi(), com.appbrain.e.j$i.class}, {new MessageParserJk(), com.appbrain.e.j$k.class},
                {new MessageParserJm(), com.appbrain.e.j$m.class}, {new MessageParserJo(), com.appbrain.e.j$o.class},
                {new MessageParserHa(), com.appbrain.e.h$a.class}};
        byte[] bytes = {7, 8, 9};
        for (Object[] parserAndMessage : cases) {
            // A fresh input and registry per case, so assertSame proves the message kept the one
            // given to its own parser.
            d input = new d(bytes);
            f registry = new f();
            Object message = ((b) parserAndMessage[0]).a(input, registry);
            assertEquals(parserAndMessage[1], message.getClass());
            // assertArrayEquals compares contents, so a message holding a copy of the bytes passes
            // as well as one holding the same array.
            assertArrayEquals(bytes, (byte[]) field(message, "data"));
            // Only fields declared on the message's own class are searched, not inherited ones.
            if (hasField(message, "registry")) {
                assertSame(registry, field(message, "registry"));
            }
        }
        assertEquals(7, ((j$b) new ClientConfigParser().a(new d(bytes), new f())).g());

        // The no-op handlers are h$a's (this does not compile otherwise).
        h$a[] handlers = {new NoOpHandlerM(), new NoOpHandlerQ(), new NoOpHandlerS(), new NoOpHandlerX()};
        assertEquals(4, handlers.length);
    }

    private static boolean hasField(Object message, String name) {
        return Arrays.stream(message.getClass().getDeclaredFields()).anyMatch(field -> field.getName().equals(name));
    }

    private static Object field(Object message, String name) throws Exception {
        // getDeclaredField throws when the message lacks the field, failing the test;
        // setAccessible lets a private field be read.
        Field field = message.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(message);
    }
}
