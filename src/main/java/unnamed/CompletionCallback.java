/*
 * A one-argument callback, Kotlin's Function1: a write's failure handler, a completion that is told
 * true or false, a formatter, or a coroutine block.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface CompletionCallback extends Function1<Object, Object> {
    @Override
    Object invoke(Object value);

    // The same call under the name the write timeout uses.
    default Object complete(Object value) {
        return invoke(value);
    }

    // The same call under the name a failed write reports by.
    default Object fail(Object value) {
        return invoke(value);
    }
}
