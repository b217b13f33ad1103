/*
 * Creates the execution context for camera work according to mode. Mode 0 starts a dedicated
 * HandlerThread and returns a Handler bound to it. Any other mode returns the configured executor,
 * or builds a single-thread pool when none is configured. Threads this class creates are
 * registered with threadTracker together with a CleanupAction; a caller-supplied executor is
 * returned as it is and never tracked.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ThreadProvider implements CommandCallback {

    public ThreadProvider(ThreadSettings threadSettings, ThreadTracker threadTracker, int mode) {
        this.mode = mode;
        this.threadConfig = threadSettings;
        this.threadTracker = threadTracker;
    }

    public final int mode;
    public final ThreadTracker threadTracker;
    public final ThreadSettings threadConfig;

    @Override
    public final Object create() {
        switch (mode) {
            case 0: {
                Options options = (Options) threadConfig.config;
                options.getClass();

                HandlerThread result = new HandlerThread("CXCP-Camera-H", threadConfig.priority);
                // The thread must be started before getLooper() will return its looper.
                result.start();
                threadTracker.track(ContextKind.THREAD, new CleanupAction(11, result));
                return new Handler(result.getLooper());
            }

            default: {
                Options options = (Options) threadConfig.config;

                Executor executor = options.executor;
                if (executor == null) {
                    NamedThreadFactory t = ThreadNames.factoryFor(ThreadNames.INSTANCE, "CXCP-Camera-E");
                    // A fixed pool of one thread runs tasks one at a time in submission order, at
                    // the configured priority.
                    executor = Executors.newFixedThreadPool(1, new PriorityThreadFactory(threadConfig.priority, t));
                    executor.getClass();
                    threadTracker.track(ContextKind.THREAD, new CleanupAction(12, executor));
                }
                return executor;
            }
        }
    }
}
