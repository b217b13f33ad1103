/*
 * The events of an event stream in time order: entries[i] happens at times[i] (microseconds).
 */
package unnamed;

public final class ChunkIndex {
    public final long[] times;
    public final Chunk[] entries;

    public ChunkIndex(long[] times, Chunk[] entries) {
        this.times = times;
        this.entries = entries;
    }
}
