/*
 * Implements h$a without declaring any fields or methods of its own.
 */
package unnamed;

import com.appbrain.b.h$a;

public final class NoOpHandlerS implements h$a {
}
