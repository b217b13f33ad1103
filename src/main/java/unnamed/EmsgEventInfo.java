/*
 * A manifest expiry announced by an event message: the sample's time and the manifest publish
 * time the message carries.
 */
package unnamed;

public final class EmsgEventInfo {
    public final long eventTimeUs;
    public final long manifestPublishTimeMsInEmsg;

    public EmsgEventInfo(long eventTimeUs, long manifestPublishTimeMsInEmsg) {
        this.eventTimeUs = eventTimeUs;
        this.manifestPublishTimeMsInEmsg = manifestPublishTimeMsInEmsg;
    }
}
