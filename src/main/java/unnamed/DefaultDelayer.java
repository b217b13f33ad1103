/*
 * The Delayer of dispatchers that are none: one daemon thread resumes the delayed continuations
 * when their time comes.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public final class DefaultDelayer implements Delayer {
    public static final DefaultDelayer INSTANCE = new DefaultDelayer();

    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "DefaultDelayer");
        thread.setDaemon(true);
        return thread;
    });

    private DefaultDelayer() {
    }

    @Override
    public final void scheduleResume(long delayMillis, SuspendedContinuation continuation) {
        scheduler.schedule(() -> continuation.resumeWith(Unit.INSTANCE), delayMillis, TimeUnit.MILLISECONDS);
    }
}
