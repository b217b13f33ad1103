/*
 * A MediaEntry under the name an AdGroup gives its ads.
 */
package unnamed;

public class AdMedia extends MediaEntry {
    public AdMedia(String mediaId, ClippingSettings clipping, LocalSettings playback, LiveSettings live, EntryMetadata metadata, RequestMetadata requestMetadata) {
        super(mediaId, clipping, playback, live, metadata, requestMetadata);
    }
}
