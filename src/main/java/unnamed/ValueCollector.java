/*
 * Takes the values of a stream one at a time; emit may suspend through the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ValueCollector {
    Object emit(Object value, Continuation continuation);
}
