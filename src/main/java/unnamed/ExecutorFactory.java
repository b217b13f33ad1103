/*
 * Makes the executor that shared services run their work on: one background thread.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorFactory {
    private ExecutorFactory() {
    }

    public static ExecutorService create() {
        return Executors.newSingleThreadExecutor();
    }
}
