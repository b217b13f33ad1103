/*
 * A media item: its id, clipping, where it plays from (playback, null when unknown), live
 * settings and metadata.
 */
package unnamed;

public class MediaEntry {
    public final String mediaId;
    public final ClippingSettings clipping;
    public final LocalSettings playback;
    public final LiveSettings live;
    public final EntryMetadata metadata;
    public final RequestMetadata requestMetadata;

    public MediaEntry(String mediaId, ClippingSettings clipping, LocalSettings playback, LiveSettings live, EntryMetadata metadata, RequestMetadata requestMetadata) {
        this.mediaId = mediaId;
        this.clipping = clipping;
        this.playback = playback;
        this.live = live;
        this.metadata = metadata;
        this.requestMetadata = requestMetadata;
    }
}
