/*
 * Stand-in for the player's text renderer (a renderer is not rebuilt here): its cue output goes to
 * the listener on the given looper.
 */
package unnamed;

import android.os.Looper;

public final class SubtitleTrackRenderer implements PlaybackRenderer {
    public final RendererListener output;
    public final Looper outputLooper;

    public SubtitleTrackRenderer(RendererListener output, Looper outputLooper) {
        this.output = output;
        this.outputLooper = outputLooper;
    }
}
