/*
 * The executor that runs each task at once on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class DirectExecutors {
    public static Executor instance() {
        return InlineExecutor.INSTANCE;
    }
}
