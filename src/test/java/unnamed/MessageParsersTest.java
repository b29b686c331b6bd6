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
        Object[][] cases = {
                {new EventFactoryAa(), com.appbrain.e.a$a.class}, {new EventFactoryAc(), com.appbrain.e.a$c.class},
                {new EventFactoryAe(), com.appbrain.e.a$e.class}, {new EventFactoryAg(), com.appbrain.e.a$g.class},
                {new EventFactoryAi(), com.appbrain.e.a$i.class}, {new EventFactoryAk(), com.appbrain.e.a$k.class},
                {new EventFactoryGa(), com.appbrain.g.a$a.class}, {new EventFactoryJb(), j$b.class},
                {new EventFactoryJd(), com.appbrain.e.j$d.class}, {new EventFactoryJf(), com.appbrain.e.j$f.class},
                {new EventFactoryJi(), com.appbrain.e.j$i.class}, {new EventFactoryJk(), com.appbrain.e.j$k.class},
                {new EventFactoryJm(), com.appbrain.e.j$m.class}, {new EventFactoryJo(), com.appbrain.e.j$o.class},
                {new HandlerFactoryHa(), com.appbrain.e.h$a.class}};
        byte[] bytes = {7, 8, 9};
        for (Object[] parserAndMessage : cases) {
            d input = new d(bytes);
            f registry = new f();
            Object message = ((b) parserAndMessage[0]).a(input, registry);
            assertEquals(parserAndMessage[1], message.getClass());
            assertArrayEquals(bytes, (byte[]) field(message, "data"));
            if (hasField(message, "registry")) {
                assertSame(registry, field(message, "registry"));
            }
        }
        assertEquals(7, ((j$b) new EventFactoryJb().a(new d(bytes), new f())).g());

        // The no-op handlers are h$a's (this does not compile otherwise).
        h$a[] handlers = {new NoOpHandlerM(), new NoOpHandlerQ(), new NoOpHandlerS(), new NoOpHandlerX()};
        assertEquals(4, handlers.length);
    }

    private static boolean hasField(Object message, String name) {
        return Arrays.stream(message.getClass().getDeclaredFields()).anyMatch(field -> field.getName().equals(name));
    }

    private static Object field(Object message, String name) throws Exception {
        Field field = message.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(message);
    }
}
