/*
 * Receives rendered-frame notifications from a codec on a handler created for this object and
 * forwards them to the VideoRenderer. handleMessage rebuilds the 64-bit presentation time from the
 * message. dispatchFrameRendered then updates the renderer's output format, video size, counters
 * and first-frame reporting for that time.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;

public final class FrameRenderCallback implements Handler.Callback {
    public final VideoRenderer renderer;
    public final Handler handler;

    public FrameRenderCallback(VideoRenderer renderer, MediaCodecAdapter codec) {
        this.renderer = renderer;
        Handler handler = AndroidUtils.createHandler(this);
        this.handler = handler;
        codec.setFrameRenderedCallback(this, handler);
    }

    public void dispatchFrameRendered(long presentationTimeUs) {
        VideoRenderer renderer = this.renderer;
        // Callbacks are ignored once the renderer has switched to another callback instance or has
        // no codec.
        if (this != renderer.frameRenderCallback || renderer.codec == null) {
            return;
        }
        // Long.MAX_VALUE marks the end of the stream.
        if (presentationTimeUs == Long.MAX_VALUE) {
            renderer.pendingOutputEndOfStream = true;
            return;
        }
        try {
            renderer.updateOutputFormatForTime(presentationTimeUs);
            renderer.maybeNotifyVideoSizeChanged(renderer.decodedVideoSize);
            renderer.decoderCounters.renderedOutputBufferCount++;
            FrameCounters frameCounters = renderer.frameCounters;
            // firstFrameState is set to 3 on every frame, so the first-frame event below is posted
            // only on the first move into that state.
            boolean firstFrame = frameCounters.firstFrameState != 3;
            frameCounters.firstFrameState = 3;
            frameCounters.clock.getClass();
            frameCounters.lastRenderRealtimeUs = AndroidUtils.msToUs(SystemClock.elapsedRealtime());
            if (firstFrame) {
                Surface surface = renderer.displaySurface;
                if (surface != null) {
                    EventDispatcher eventDispatcher = renderer.eventDispatcher;
                    Handler handler = (Handler) eventDispatcher.handler;
                    if (handler != null) {
                        handler.post(new TaskRunnable2(eventDispatcher, surface, SystemClock.elapsedRealtime(), 3));
                    }
                    renderer.reportedFirstFrame = true;
                }
            }
            renderer.onProcessedOutputBuffer(presentationTimeUs);
        } catch (ExoPlaybackException exception) {
            renderer.pendingPlaybackException = exception;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 0) {
            return false;
        }
        int sdkInt = AndroidUtils.SDK_INT;
        // The presentation time is split across arg1 (high bits) and arg2 (low bits).
        dispatchFrameRendered(((((long) msg.arg1) << 32) | (((long) msg.arg2) & 4294967295L)));
        return true;
    }
}
