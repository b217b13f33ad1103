/*
 * Serves one sample per entry of a ChunkIndex as a sample stream that is always ready. timesUs
 * holds the sample times, sampleIndex points to the next sample, and setChunks swaps in a new
 * index while keeping the read position. readData sends the format first and then serialized
 * entries with their times, while skipData advances by time.
 */
package unnamed;

public final class ChunkSampleStream implements SampleStream {
    public boolean finalChunk;
    public boolean formatSent;
    public int sampleIndex;
    public final MediaFormat2 format;
    public ChunkIndex chunks;
    public final ScratchBuffer scratch = new ScratchBuffer(17, (byte) 0);
    /**
     * The value -9223372036854775807L means no pending seek here, and no buffered position in
     * setChunks.
     */
    public long seekTimeUs = -9223372036854775807L;
    public long[] timesUs;

    public ChunkSampleStream(ChunkIndex chuntIndex, MediaFormat2 format, boolean finalChunk) {
        this.format = format;
        this.chunks = chuntIndex;
        this.timesUs = this.chunks.times;
        setChunks(chunks, finalChunk);
    }

    public final void setChunks(ChunkIndex chunks, boolean finalChunk) {
        // The time of the last delivered sample is captured before the times are replaced, so
        // reading resumes at the matching place in the new index.
        long bufferedPositionUs = this.sampleIndex == 0 ? -9223372036854775807L : this.timesUs[this.sampleIndex - 1];
        this.finalChunk = finalChunk;
        this.chunks = chunks;
        this.timesUs = this.chunks.times;
        if (this.seekTimeUs != -9223372036854775807L) {
            this.sampleIndex = AndroidUtils.binarySearch(this.timesUs, this.seekTimeUs, true);
            // A pending seek is kept only when finalChunk is true and the seek lands past the last
            // time, so the next setChunks applies it again; otherwise it is cleared.
            this.seekTimeUs = this.finalChunk && this.sampleIndex == this.timesUs.length ? this.seekTimeUs : -9223372036854775807L;
        } else if (bufferedPositionUs != -9223372036854775807L) {
            this.sampleIndex = AndroidUtils.binarySearch(this.timesUs, bufferedPositionUs, false);
        }
    }

    @Override // unnamed.SampleStream
    public final void maybeThrowError() {
    }

    @Override // unnamed.SampleStream
    public final boolean isReady() {
        return true;
    }

    @Override // unnamed.SampleStream
    public final int readData(PluginBridge formatHolder, SampleBuffer buffer, int readFlags) {
        int index = this.sampleIndex;
        boolean outputSample = index == this.timesUs.length;
        // At the end of the times, a false finalChunk ends the stream with buffer flag 4 and -4,
        // while a true one returns -3 until setChunks adds more times.
        if (outputSample && !this.finalChunk) {
            buffer.flags = 4;
            return -4;
        } else if ((readFlags & 2) != 0 || !this.formatSent) {
            formatHolder.format = this.format;
            this.formatSent = true;
            return -5;
        } else if (outputSample) {
            return -3;
        } else {
            // Read flag 1 leaves sampleIndex where it is, and flag 4 skips copying the entry's
            // bytes, but the time and buffer flag 1 are still set.
            if ((readFlags & 1) == 0) {
                this.sampleIndex = index + 1;
            }
            if ((readFlags & 4) == 0) {
                byte[] sample = this.scratch.serializePacket(this.chunks.entries[index]);
                buffer.ensureSpaceForWrite(sample.length);
                buffer.data.put(sample);
            }
            buffer.timeUs = this.timesUs[index];
            buffer.flags = 1;
            return -4;
        }
    }

    @Override // unnamed.SampleStream
    public final int skipData(long positionUs) {
        // The max keeps the index from moving backwards: with sampleIndex 3 and a search result of
        // 1, nothing is skipped and 0 is returned.
        int newIndex = Math.max(this.sampleIndex, AndroidUtils.binarySearch(this.timesUs, positionUs, true));
        int skipped = newIndex - this.sampleIndex;
        this.sampleIndex = newIndex;
        return skipped;
    }
}
