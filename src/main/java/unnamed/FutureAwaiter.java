/*
 * Awaits a ListenableFuture from a coroutine: a future that is already finished yields its value at
 * once, and otherwise the caller is suspended until a listener resumes it.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public abstract class FutureAwaiter {
  public static final Object await(ListenableFuture future,
          Continuation2 completion) {
    try {
      try {
        // The value getter may throw ExecutionException without declaring it.
        if (false) {
          throw (ExecutionException) null;
        }
        // A done future returns its value directly. An ExecutionException is unwrapped to its
        // cause, or becomes a NullValueException when it has no cause.
        if (future.isDone()) {
          return FutureValues.getValue(future);
        }
      } catch (ExecutionException e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        } else {
          NullValueException error = new NullValueException();
          ObjectsUtil.checkInitialized(error, ObjectsUtil.class.getName());
          throw error;
        }
      }
      // Otherwise PostTask resumes the continuation on InlineExecutor when the future completes,
      // and CancelListener passes a cancellation of the continuation on to the future.
      SuspendedContinuation continuation = new SuspendedContinuation(1,
              CoroutineIntrinsicsKt.intercepted(completion));
      future.addListener(new PostTask(10, future, continuation), InlineExecutor.INSTANCE);
      continuation.invokeOnCancellation(new CancelListener(0, future));
      Object result = continuation.getResult();
      CoroutineSuspension.getCOROUTINE_SUSPENDED();
      return result;
    } catch (Throwable thrown) {
      // Every throwable, checked or not, is rethrown unchanged through rethrow.
      throw rethrow(thrown);
    }
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
