/*
 * A SampleBuffer used as a decoder input buffer, under the name the event message reader gives it.
 */
package unnamed;

public class SampleInputBuffer extends SampleBuffer {
    public SampleInputBuffer(int size) {
        super(size);
    }
}
