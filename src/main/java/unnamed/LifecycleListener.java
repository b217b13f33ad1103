/*
 * Receives callbacks as an Entry is added, removed, updated or fails.
 */
package unnamed;

public interface LifecycleListener {
    void onAdded(Entry entry);

    void onRemoved(Entry entry);

    void onUpdated(Entry entry);

    void onFailed(Entry entry);
}
