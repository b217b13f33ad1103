/*
 * Exposes one embedded track of a chunk source as a sample stream. Reads and skips go to a
 * per-track queue, and the parent's pending-reset and loading-finished state is checked on each
 * call. The first read, or the first skip that moves past at least one sample, reports the track's
 * format downstream exactly once.
 */
package unnamed;

public final class EmbeddedSampleStream implements SampleStream {
   public final ChunkSampleSource parent;
   public final ChunkSampleSource sampleQueue;
   public final TrackSampleQueue sampleStream;
   public final int trackIndex;
   public boolean hasOutput;

   public EmbeddedSampleStream(ChunkSampleSource parent, ChunkSampleSource sampleQueue, TrackSampleQueue sampleStream, int trackIndex) {
      super();
      this.parent = parent;
      this.sampleQueue = sampleQueue;
      this.sampleStream = sampleStream;
      this.trackIndex = trackIndex;
   }

   public final void maybeNotifyLoadEvent() {
      // hasOutput limits the format report to at most once per stream instance.
      if (!this.hasOutput) {
         ChunkSampleSource source = this.parent;
         MediaEventDispatcher dispatcher = source.eventDispatcher;
         int[] trackTypes = source.embeddedTrackTypes;
         int index = this.trackIndex;
         int trackType = trackTypes[index];
         // Track type and format are looked up by trackIndex in the parent's parallel embedded
         // arrays.
         dispatcher.downstreamFormatChanged(trackType, source.embeddedTrackFormats[index], 0, null, source.lastSeekPositionUs);
         this.hasOutput = true;
      }
   }

   @Override
   public final void maybeThrowError() {
   }

   @Override
   public final boolean isReady() {
      ChunkSampleSource source = this.parent;
      return !source.isPendingReset() && this.sampleStream.isReady(source.loadingFinished);
   }

   @Override
   public final int readData(PluginBridge holder, SampleBuffer buffer, int flags) {
      ChunkSampleSource source = this.parent;
      // During a pending reset nothing is read and -3 is returned without touching the queue.
      if (source.isPendingReset()) {
         return -3;
      }

      this.maybeNotifyLoadEvent();
      boolean finished = source.loadingFinished;
      return this.sampleStream.read(holder, buffer, flags, finished);
   }

   @Override
   public final int skipData(long positionUs) {
      ChunkSampleSource source = this.parent;
      if (source.isPendingReset()) {
         return 0;
      }

      boolean finished = source.loadingFinished;
      TrackSampleQueue queue = this.sampleStream;
      int skipCount = queue.getSkipCount(positionUs, finished);
      queue.skip(skipCount);
      // A zero skip consumes no sample, so no format event is sent.
      if (skipCount > 0) {
         this.maybeNotifyLoadEvent();
      }

      return skipCount;
   }
}
