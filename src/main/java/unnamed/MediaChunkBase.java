/*
 * A chunk of media to load: the data it comes from (read through a CountingDataSource), the track
 * format and selection it is for, and its time span. init gives it the output its samples go to.
 */
package unnamed;

import java.io.EOFException;

public abstract class MediaChunkBase {
    public final CountingDataSource dataSource;
    public final ChunkDataSpec dataSpec;
    public final MediaFormat2 trackFormat;
    public final int trackSelectionReason;
    public final Object trackSelectionData;
    public final long startTimeUs;
    public final long endTimeUs;
    public final long clippedStartTimeUs;
    public final long clippedEndTimeUs;
    public final long chunkIndex;
    public MultiPurposeHolder output;

    public MediaChunkBase(ChunkDataSource dataSource, ChunkDataSpec dataSpec, MediaFormat2 trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, long clippedStartTimeUs, long clippedEndTimeUs, long chunkIndex) {
        this.dataSource = new CountingDataSource(dataSource);
        this.dataSpec = dataSpec;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.clippedStartTimeUs = clippedStartTimeUs;
        this.clippedEndTimeUs = clippedEndTimeUs;
        this.chunkIndex = chunkIndex;
    }

    public void init(MultiPurposeHolder output) {
        this.output = output;
    }

    public abstract boolean isLoadCompleted();

    public abstract void load() throws EOFException, ParserError, DrmError, DecodeError, ExtractorError, ProtocolError, ExtractionError;

    public abstract void release();
}
