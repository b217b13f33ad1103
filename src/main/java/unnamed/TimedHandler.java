/*
 * Handles a queued item once its time has come.
 */
package unnamed;

public interface TimedHandler {
    void handleAt(TimedItem item, long timestamp);
}
