/*
 * kotlinx's launch: starts block, a suspend lambda taking the scope, on the dispatcher given as
 * context, else on the scope when it is one, else on the background dispatcher, and returns its
 * job. start and mask are the default-argument markers of the original call.
 */
package unnamed;

import java.util.concurrent.Executor;

import kotlin.coroutines.ContinuationKt;
import kotlin.jvm.functions.Function2;

public abstract class Coroutines {
    public static TaskHandle launch(Object scope, Object context, Object start, Function2 block, int mask) {
        Executor executor = context instanceof Executor ? (Executor) context
                : scope instanceof Executor ? (Executor) scope : TaskDispatchers.background;
        TaskHandle job = new TaskHandle();
        executor.execute(() -> {
            if (!job.cancelled) {
                ContinuationKt.startCoroutine(block, scope, job);
            }
        });
        return job;
    }
}
