/*
 * Reports an exception that a coroutine could not hand to anyone: it goes to the current thread's
 * uncaught-exception handler.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class Logs {
    public static void log(CoroutineContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, exception);
        }
    }
}
