/*
 * Runs a suspend block on another dispatcher (kotlinx's withContext): the caller suspends, and its
 * continuation is resumed with the block's result once the block has run there.
 */
package unnamed;

import java.util.concurrent.Executor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.jvm.functions.Function2;

public final class ScopeRunner {
    private ScopeRunner() {
    }

    public static Object runIn(Executor dispatcher, Function2 block, Continuation continuation) {
        dispatcher.execute(() -> ContinuationKt.startCoroutine(block, null, continuation));
        return CoroutineSuspension.getCOROUTINE_SUSPENDED();
    }
}
