/*
 * A SampleBuffer of the given size that also keeps a mutable last timestamp.
 */
package unnamed;

public class TimedBuffer extends SampleBuffer {
    public long lastTimestamp;

    public TimedBuffer(int size) {
        super(size);
    }
}
