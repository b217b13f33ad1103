/*
 * Stand-in for the player's metadata renderer (a renderer is not rebuilt here): its metadata goes
 * to the listener on the given looper.
 */
package unnamed;

import android.os.Looper;

public final class MetadataTrackRenderer implements PlaybackRenderer {
    public final RendererListener output;
    public final Looper outputLooper;

    public MetadataTrackRenderer(RendererListener output, Looper outputLooper) {
        this.output = output;
        this.outputLooper = outputLooper;
    }
}
