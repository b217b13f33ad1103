/*
 * A coroutine context: the set of elements (job, dispatcher, interceptor...) a coroutine runs
 * with. It is the library's CoroutineContext under the name the app's coroutine code uses.
 */
package unnamed;

public interface CoroutineContext extends kotlin.coroutines.CoroutineContext {
}
