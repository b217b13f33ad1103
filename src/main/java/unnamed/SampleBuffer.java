/*
 * Several things under one name. As a decoder input buffer (built on an initial size) it holds one
 * sample: data grows on demand, timeUs is its time and flags its buffer flags (1 key frame, 4 end
 * of stream). As the sample queue of a track (MediaSampleQueue extends it) it is the
 * TrackSampleOutput a chunk writes into; offset is added to the times of the samples written
 * after it, and offsetChanged marks that it moved. Built on a SampleBufferKind it keeps timed
 * outputs: write and record keep each output under its time, advanceTo drops those before a
 * time, and close drops them all and refuses later ones.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.TreeMap;

public class SampleBuffer implements TrackSampleOutput {
    public ByteBuffer data;
    public long timeUs;
    public int flags;

    public long offset;
    public boolean offsetChanged;

    public final SampleBufferKind kind;
    public final TreeMap<Long, ArrayList<Object>> outputs = new TreeMap<>();
    public boolean closed;

    public SampleBuffer(int size) {
        this.kind = null;
        this.data = ByteBuffer.allocate(size);
    }

    public SampleBuffer(SampleBufferKind kind) {
        this.kind = kind;
    }

    // The sample queue role.
    protected SampleBuffer() {
        this.kind = null;
    }

    public final boolean hasFlag(int flag) {
        return (this.flags & flag) == flag;
    }

    public void clear() {
        this.flags = 0;
        this.timeUs = 0L;
        if (this.data != null) {
            this.data.clear();
        }
    }

    // Makes the written bytes readable from the start.
    public final void flip() {
        if (this.data != null) {
            this.data.flip();
        }
    }

    // Grows data, keeping what is written, so that length more bytes fit after its position.
    public final void ensureSpaceForWrite(int length) {
        if (this.data == null) {
            this.data = ByteBuffer.allocate(length);
            return;
        }
        int position = this.data.position();
        int required = position + length;
        if (this.data.capacity() >= required) {
            this.data.limit(this.data.capacity());
            return;
        }
        ByteBuffer grown = ByteBuffer.allocate(required).order(this.data.order());
        this.data.flip();
        grown.put(this.data);
        this.data = grown;
    }

    public final void ensureCapacity(int length) {
        ensureSpaceForWrite(length);
    }

    public void write(long start, long end, long time, Object output) {
        Checks.checkArgument(start <= end);
        record(time, output);
    }

    public void record(long time, Object output) {
        if (this.closed) {
            return;
        }
        ArrayList<Object> atTime = this.outputs.get(time);
        if (atTime == null) {
            atTime = new ArrayList<>();
            this.outputs.put(time, atTime);
        }
        atTime.add(output);
    }

    public void advanceTo(long time) {
        this.outputs.headMap(time).clear();
    }

    public void close() {
        this.closed = true;
        this.outputs.clear();
    }
}
