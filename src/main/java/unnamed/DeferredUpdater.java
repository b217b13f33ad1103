/*
 * Collects updates and applies them together when flushed.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Queues runnables from any thread, and flush runs them in the order they were added.
 */
public final class DeferredUpdater {
    private final ArrayList<Runnable> pending = new ArrayList<>();

    public synchronized void add(Runnable update) {
        pending.add(update);
    }

    public void flush() {
        ArrayList<Runnable> updates;
        synchronized (this) {
            // The queue is copied and cleared under the lock and then run outside it, so an update
            // added meanwhile waits for the next flush.
            updates = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable update : updates) {
            update.run();
        }
    }
}
