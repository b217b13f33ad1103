/*
 * The handler of uncaught coroutine failures (kotlinx's CoroutineExceptionHandler) a ScopeHolder
 * is given.
 */
package unnamed;

public interface ExceptionHandler {
    void handleException(Object context, Throwable exception);
}
