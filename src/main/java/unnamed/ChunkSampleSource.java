/*
 * The parent of a chunk source's embedded sample streams: it knows the embedded tracks' types and
 * formats, where it last seeked, whether loading has finished, and whether a reset is pending
 * (pendingResetPositionUs set), in which case its streams read nothing.
 */
package unnamed;

public class ChunkSampleSource {
    public final int[] embeddedTrackTypes;
    public final MediaFormat2[] embeddedTrackFormats;
    public final MediaEventDispatcher eventDispatcher;
    public long lastSeekPositionUs;
    public long pendingResetPositionUs = -9223372036854775807L;
    public boolean loadingFinished;

    public ChunkSampleSource(int[] embeddedTrackTypes, MediaFormat2[] embeddedTrackFormats, MediaEventDispatcher eventDispatcher) {
        this.embeddedTrackTypes = embeddedTrackTypes;
        this.embeddedTrackFormats = embeddedTrackFormats;
        this.eventDispatcher = eventDispatcher;
    }

    public boolean isPendingReset() {
        return this.pendingResetPositionUs != -9223372036854775807L;
    }
}
