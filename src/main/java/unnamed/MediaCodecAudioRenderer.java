/*
 * Stand-in for the media player's audio renderer (a renderer is not rebuilt here): it keeps the
 * audio sink config it plays through and an event dispatcher holding the handler (primary) and
 * listener (secondary) its events go to.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public class MediaCodecAudioRenderer implements PlaybackRenderer {
    public final Context context;
    public final ClockSource clockSource;
    public final AudioSinkConfig audioSink;
    public final MultiPurposeHolder eventDispatcher;

    public MediaCodecAudioRenderer(Context context, ClockSource clockSource, Handler handler, RendererListener listener, AudioSinkConfig audioSink) {
        this.context = context;
        this.clockSource = clockSource;
        this.audioSink = audioSink;
        this.eventDispatcher = new MultiPurposeHolder(0, handler, listener);
    }
}
