/*
 * One sample: its value, the time it was taken and how long it lasts.
 */
package unnamed;

public final class SampleData {
    public final long timestamp;
    public final Object value;
    public final long duration;

    public SampleData(long timestamp, Object value, long duration) {
        this.timestamp = timestamp;
        this.value = value;
        this.duration = duration;
    }
}
