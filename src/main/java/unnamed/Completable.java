/*
 * Where a producer sends its elements: resume offers one without waiting, and tryResume sends one
 * from a coroutine.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Completable {
    Object resume(Object element);

    Object tryResume(Object element, Continuation continuation);
}
