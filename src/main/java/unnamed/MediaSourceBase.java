/*
 * The base of a media source: it creates and releases periods, prepares and releases its source
 * info, and holds the media item it plays. refreshSourceInfo publishes the timeline that
 * preparation found.
 */
package unnamed;

public abstract class MediaSourceBase {
    public SingleTimeline timeline;

    public abstract PeriodHandle createPeriod(PeriodId id, BufferAllocator allocator, long startPositionUs);

    public abstract MediaEntry getMediaItem();

    public abstract void maybeThrowSourceInfoError();

    public abstract void prepareSourceInternal(TransferObserver mediaTransferListener);

    public abstract void releasePeriod(PeriodHandle mediaPeriod);

    public abstract void releaseSourceInternal();

    public abstract void setMediaItem(MediaEntry mediaItem);

    public final void refreshSourceInfo(SingleTimeline timeline) {
        this.timeline = timeline;
    }
}
