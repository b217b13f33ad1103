/*
 * Keeps the cleanup action of each thread, scope or camera context that was created, by kind,
 * in creation order.
 */
package unnamed;

import java.util.ArrayList;

public final class ThreadTracker {
    public final ArrayList<Object[]> tracked = new ArrayList<>();

    public synchronized void track(ContextKind kind, CleanupAction cleanup) {
        tracked.add(new Object[] {kind, cleanup});
    }
}
