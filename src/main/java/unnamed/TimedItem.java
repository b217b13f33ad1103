/*
 * One queued item with the timestamp at which it becomes due; the value is whatever the queue
 * dispatches at that time.
 */
package unnamed;

public final class TimedItem {
    public final long timestamp;
    public final Object value;

    public TimedItem(long timestamp, Object value) {
        this.timestamp = timestamp;
        this.value = value;
    }
}
