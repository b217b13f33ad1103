/*
 * A MediaSampleQueue under the name an embedded sample stream gives its queue.
 */
package unnamed;

public class TrackSampleQueue extends MediaSampleQueue {
    public TrackSampleQueue(BufferAllocator allocator) {
        super(allocator, null, null);
    }
}
