/*
 * A frame result as one stream's listeners see it: the result with that stream's tags and a
 * timestamp (-1 when unknown).
 */
package unnamed;

public final class TaggedResult implements FrameResult {
    public final FrameResult result;
    public final Object tags;
    public final long timestamp;

    public TaggedResult(FrameResult result, Object tags, long timestamp) {
        this.result = result;
        this.tags = tags;
        this.timestamp = timestamp;
    }

    @Override
    public Object getKey() {
        return result.getKey();
    }
}
