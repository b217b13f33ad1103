/*
 * Runs tasks one at a time, in the order they were given, on the executor it wraps.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class OrderedExecutor implements Executor {
    public final Executor executor;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    /**
     * True from the first queued task until a drain finds the queue empty; read and written only
     * under the queue's lock.
     */
    private boolean running;

    public OrderedExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void execute(Runnable task) {
        synchronized (this.queue) {
            this.queue.add(task);
            if (this.running) {
                return;
            }
            // Only the caller that flips running starts a drain, so tasks run one at a time and in
            // order.
            this.running = true;
        }
        this.executor.execute(this::drain);
    }

    private void drain() {
        while (true) {
            Runnable task;
            synchronized (this.queue) {
                task = this.queue.poll();
                if (task == null) {
                    // Cleared under the same lock as the empty poll, so a task added afterwards
                    // starts a new drain.
                    this.running = false;
                    return;
                }
            }
            try {
                task.run();
            } catch (RuntimeException e) {
                // running is still true here, so a new drain takes over the remaining tasks before
                // the failure is rethrown.
                this.executor.execute(this::drain);
                throw e;
            }
        }
    }
}
