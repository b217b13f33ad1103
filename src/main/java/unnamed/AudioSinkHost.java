/*
 * The audio renderer under the name ScratchBuffer creates it by: a MediaCodecAudioRenderer.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class AudioSinkHost extends MediaCodecAudioRenderer {
    public AudioSinkHost(Context context, ClockSource clockSource, Handler handler, RendererListener listener, AudioSinkConfig audioSink) {
        super(context, clockSource, handler, listener, audioSink);
    }
}
