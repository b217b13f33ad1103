/*
 * Plays silence for a fixed duration. Every period it creates is a SilencePeriod of durationUs,
 * whatever the id, allocator or start position. Preparation publishes a single timeline whose
 * window and period both last durationUs, taking the current media item under the same lock that
 * setMediaItem uses. Release and error checks do nothing because the source holds no resources.
 * The shared format describes stereo raw PCM at 44100 Hz, and SILENCE_DATA is a 4096-byte buffer
 * that Java fills with zeros.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class SilenceMediaSource extends MediaSourceBase {

  public static final MediaFormat2 FORMAT;
  public static final MediaEntry MEDIA_ITEM;
  public static final byte[] SILENCE_DATA;

  public final long durationUs;

  public MediaEntry mediaItem;

  public SilenceMediaSource(long durationUs, MediaEntry mediaItem) {
    // The duration must not be negative; zero is allowed.
    ArgumentChecks.require(durationUs >= 0L);
    this.durationUs = durationUs;
    this.mediaItem = mediaItem;
  }

  @Override
  public final PeriodHandle createPeriod(
      PeriodId id, BufferAllocator allocator, long startPositionUs) {
    return new SilencePeriod(durationUs);
  }

  /**
   * This getter and setMediaItem are synchronized, so a media item replaced on another thread is
   * seen by the next preparation.
   */
  @Override
  public final synchronized MediaEntry getMediaItem() {
    return mediaItem;
  }

  @Override
  public final void maybeThrowSourceInfoError() {
    // Do nothing.
  }

  @Override
  public final void prepareSourceInternal(TransferObserver mediaTransferListener) {
    Object uid = SingleTimeline.UID;
    MediaEntry entry = getMediaItem();
    long periodDuration;
    long windowDuration = periodDuration = this.durationUs;
    // The first two timeline arguments are both the same large negative value, and the window and
    // period both get durationUs.
    refreshSourceInfo(
        new SingleTimeline(
            -9223372036854775807L,
            -9223372036854775807L,
            windowDuration,
            periodDuration,
            0L,
            0L,
            true,
            false,
            false,
            null,
            entry,
            null));
  }

  @Override
  public final void releasePeriod(PeriodHandle mediaPeriod) {
    // Do nothing.
  }

  @Override
  public final void releaseSourceInternal() {
    // Do nothing.
  }

  @Override
  public final synchronized void setMediaItem(MediaEntry mediaItem) {
    this.mediaItem = mediaItem;
  }

  static {
    StreamConfig2 formatBuilder = new StreamConfig2();
    formatBuilder.mimeType = MimeTypeUtil.normalize("audio/raw");
    formatBuilder.channelCount = 2;
    formatBuilder.sampleRate = 44100;
    formatBuilder.pcmEncoding = 2;
    FORMAT = new MediaFormat2(formatBuilder);
    ElapsedTimer clipping = new ElapsedTimer(1);
    FixedCollection emptyCollection = FixedCollections.EMPTY;
    FixedList emptyList = FixedList.EMPTY;
    List streamKeys = Collections.EMPTY_LIST;
    FixedList subtitles = FixedList.EMPTY;
    LiveSettingsBuilder liveBuilder = new LiveSettingsBuilder();
    RequestMetadata requestMetadata = RequestMetadata.EMPTY;
    Uri uri = Uri.EMPTY;
    // Uri.EMPTY is not null, so the item always gets local settings with the raw PCM MIME type of
    // FORMAT.
    LocalSettings local = uri != null
        ? new LocalSettings(uri, FORMAT.sampleMimeType, null, streamKeys, null, subtitles, null, -9223372036854775807L)
        : null;
    MEDIA_ITEM =
        new MediaEntry(
            "SilenceMediaSource",
            new ClippingSettings(clipping),
            local,
            new LiveSettings(liveBuilder),
            EntryMetadata.EMPTY,
            requestMetadata);
    SILENCE_DATA = new byte[4096];
  }
}
