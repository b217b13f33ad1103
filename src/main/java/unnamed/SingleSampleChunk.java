/*
 * Loads a whole chunk as one sample into one track. load streams bytes from the data source into
 * the output, then writes one metadata record covering them. Because bytesLoaded survives a failed
 * attempt, a later load resumes from that offset. loadCompleted becomes true only after a full
 * pass.
 */
package unnamed;

import java.io.EOFException;

public final class SingleSampleChunk extends MediaChunkBase {
    public boolean loadCompleted;
    public long bytesLoaded;
    public final int trackIndex;
    public final MediaFormat2 sampleFormat;

    public SingleSampleChunk(ChunkDataSource chunkDataSource, ChunkDataSpec chunkDataSpec, MediaFormat2 trackFormat, int i, Object obj, long j, long j2, long j3, int i2, MediaFormat2 sampleFormat) {
        super(chunkDataSource, chunkDataSpec, trackFormat, i, obj, j, j2, -9223372036854775807L, -9223372036854775807L, j3);
        this.trackIndex = i2;
        this.sampleFormat = sampleFormat;
    }

    @Override
    public final boolean isLoadCompleted() {
        return this.loadCompleted;
    }

    @Override
    public final void load() throws EOFException, ParserError, DrmError, DecodeError, ExtractorError, ProtocolError, ExtractionError {
        int i = 0;
        CountingDataSource source = this.dataSource;
        MultiPurposeHolder chunkOutput = this.output;
        Checks.notNull(chunkOutput);
        // Every SampleBuffer's offset is reset to zero and flagged as changed, but only where the
        // offset was not already zero.
        for (SampleBuffer sampleBuffer : (SampleBuffer[]) chunkOutput.secondary) {
            if (sampleBuffer.offset != 0) {
                sampleBuffer.offset = 0L;
                sampleBuffer.offsetChanged = true;
            }
        }
        TrackSampleOutput trackOutput = chunkOutput.getTrackOutput(this.trackIndex);
        trackOutput.setFormat(this.sampleFormat);
        try {
            // Opening at bytesLoaded resumes a partial load. A known length is made absolute; for
            // example, 1000 bytes done plus 500 reported gives 1500, while -1 (unknown) stays -1.
            long length = source.open(this.dataSpec.subrange(this.bytesLoaded));
            if (length != -1) {
                length += this.bytesLoaded;
            }
            PositionedInput input = new PositionedInput(this.dataSource, this.bytesLoaded, length);
            // i starts at 0, so the first pass adds nothing. Each later pass adds the bytes just
            // read, until readSampleData returns -1, which the true flag allows at end of input.
            while (i != -1) {
                this.bytesLoaded += i;
                i = trackOutput.readSampleData(input, Integer.MAX_VALUE, true);
            }
            // The single sample starts at startTimeUs, carries flag 1 and spans every byte loaded,
            // so its size fits only when bytesLoaded fits in an int.
            trackOutput.sampleMetadata(this.startTimeUs, 1, (int) this.bytesLoaded, 0, null);
            IoUtil.closeQuietly(source);
            this.loadCompleted = true;
        } catch (Throwable th) {
            // The source is closed on failure too, and the error is rethrown with loadCompleted
            // left false.
            IoUtil.closeQuietly(source);
            throw th;
        }
    }

    @Override
    public final void release() {
    }
}
