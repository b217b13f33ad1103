/*
 * Merges several SampleBuffers into one larger buffer. append copies each buffer's remaining
 * bytes, takes timeUs and flag 1 from the first buffer, and tracks the last timestamp and the
 * count until clear starts over.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CompoundBuffer extends SampleBuffer {
    public int bufferCount;
    public long lastTimestamp;
    public int maxBufferCount;

    public CompoundBuffer(int i) {
        super(i);
    }

    @Override
    public void clear() {
        super.clear();
        // maxBufferCount survives clear; only the count restarts at zero.
        this.bufferCount = 0;
    }

    public boolean append(SampleBuffer sampleBuffer) {
        Checks.checkArgument(!sampleBuffer.hasFlag(1073741824));
        Checks.checkArgument(!sampleBuffer.hasFlag(268435456));
        Checks.checkArgument(!sampleBuffer.hasFlag(4));
        // Limits apply only once something is held, so the first buffer is always taken whatever
        // its size. After that, the count limit and the byte cap reject further buffers with
        // false.
        if (hasData()) {
            if (this.bufferCount >= this.maxBufferCount) {
                return false;
            }
            // Total payload is capped at 3072000 bytes.
            if (sampleBuffer.data != null && this.data != null
                    && this.data.position() + sampleBuffer.data.remaining() > 3072000) {
                return false;
            }
        }
        int i = this.bufferCount;
        this.bufferCount = i + 1;
        if (i == 0) {
            this.timeUs = sampleBuffer.timeUs;
            if (sampleBuffer.hasFlag(1)) {
                this.flags = 1;
            }
        }
        ByteBuffer byteBuffer = sampleBuffer.data;
        if (byteBuffer != null) {
            // Grows the target first so the whole remaining payload fits; put then consumes the
            // source buffer's bytes.
            ensureCapacity(byteBuffer.remaining());
            this.data.put(byteBuffer);
        }
        this.lastTimestamp = sampleBuffer.timeUs;
        return true;
    }

    public boolean hasData() {
        return this.bufferCount > 0;
    }
}
