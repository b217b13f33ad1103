/*
 * Stand-in for the media player's video renderer (a renderer is not rebuilt here): it keeps the
 * state that the codec's frame-rendered callback reads and updates, counts rendered and processed
 * output buffers, and reports events through an EventDispatcher on the given handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.util.Size;
import android.view.Surface;

public final class VideoRenderer implements PlaybackRenderer {
    public final Context context;
    public final ClockSource clockSource;
    public final EventDispatcher eventDispatcher;
    public final Counters decoderCounters = new Counters();
    public final FrameCounters frameCounters = new FrameCounters();
    public FrameRenderCallback frameRenderCallback;
    public MediaCodecAdapter codec;
    public Surface displaySurface;
    public Size decodedVideoSize;
    public Size reportedVideoSize;
    public boolean pendingOutputEndOfStream;
    public boolean reportedFirstFrame;
    public ExoPlaybackException pendingPlaybackException;
    public long lastPresentationTimeUs;

    public VideoRenderer(Context context, ClockSource clockSource, Handler handler, RendererListener listener) {
        this.context = context;
        this.clockSource = clockSource;
        this.eventDispatcher = new EventDispatcher(this);
        this.eventDispatcher.handler = handler;
        this.eventDispatcher.listener = listener;
    }

    public void updateOutputFormatForTime(long presentationTimeUs) throws ExoPlaybackException {
        this.lastPresentationTimeUs = presentationTimeUs;
    }

    // Remembers the size last reported, so an unchanged size is reported once.
    public void maybeNotifyVideoSizeChanged(Size size) {
        if (size != null && !size.equals(reportedVideoSize)) {
            reportedVideoSize = size;
        }
    }

    public void onProcessedOutputBuffer(long presentationTimeUs) {
        decoderCounters.processedOutputBufferCount++;
    }

    public static final class Counters {
        public int renderedOutputBufferCount;
        public int processedOutputBufferCount;
    }
}
