/*
 * Suspends a coroutine for j units through the context's Delayer, falling back to DefaultDelayer
 * when the dispatcher is not one.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public abstract class DelayHelpers {
    public static final Object delay(long j, Continuation2 frame) {
        // Zero or negative delays return at once without suspending.
        if (j <= 0) {
            return Unit.INSTANCE;
        }
        SuspendedContinuation continuation = new SuspendedContinuation(1, CoroutineIntrinsicsKt.intercepted(frame));
        continuation.prepare();
        // Long.MAX_VALUE schedules no resume, so the call waits until the continuation is resumed
        // some other way.
        if (j < Long.MAX_VALUE) {
            getDelay(continuation.context).scheduleResume(j, continuation);
        }
        Object s = continuation.awaitResult();
        CoroutineSuspension.getCOROUTINE_SUSPENDED();

        // The suspended marker goes back to the caller's state machine; any other value means the
        // delay has already finished.
        if (s == CoroutineSuspension.getCOROUTINE_SUSPENDED()) {
            return s;
        }
        return Unit.INSTANCE;
    }

    public static final Delayer getDelay(CoroutineContext coroutineContext) {
        CoroutineContext.Element element = coroutineContext.get(ContinuationInterceptor.Key);
        Delayer delayer = element instanceof Delayer ? (Delayer) element : null;
        // The dispatcher is used only if it implements Delayer.
        return delayer == null ? DefaultDelayer.INSTANCE : delayer;
    }
}
