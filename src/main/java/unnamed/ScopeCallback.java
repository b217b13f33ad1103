/*
 * An executor picked by kind; kind 1 runs each task on its holder's serial executor, so the tasks
 * of a CoroutineScopeHolder's scope run one at a time, in order.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ScopeCallback implements Executor {
    public final int kind;
    public final CoroutineScopeHolder holder;

    public ScopeCallback(int kind, CoroutineScopeHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void execute(Runnable task) {
        this.holder.serialExecutor.execute(task);
    }
}
