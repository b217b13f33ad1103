/*
 * Runs tasks on the executor it holds.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Wraps another Executor and passes each task straight to it, so the task runs wherever that
 * executor runs it.
 */
public final class ExecutorHolder implements Executor {
    public final Executor executor;

    public ExecutorHolder(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void execute(Runnable command) {
        this.executor.execute(command);
    }
}
