/*
 * Frame results waiting to reach the consumer, by frame number, in arrival order. Under lock,
 * dispatchPending hands each waiting result on; once closed, nothing more is queued.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ResultQueue {
    public final Object lock = new Object();
    public final LinkedHashMap<Object, QueuedResult> pending = new LinkedHashMap<>();
    public boolean closed;
    public ValueConsumer consumer;

    // Called with lock held.
    public void dispatchPending() {
        if (consumer == null) {
            return;
        }
        ArrayList<QueuedResult> waiting = new ArrayList<>(pending.values());
        pending.clear();
        for (QueuedResult queued : waiting) {
            consumer.accept(queued.result);
        }
    }
}
