/*
 * Collects the parts an audio renderer's sink is built from; it may be built only once. factory is
 * the audio stage chain and handlerHolder the playback handler source.
 */
package unnamed;

import android.content.Context;

public final class RendererBuilder {
    public final Context context;
    public boolean built;
    public Object factory;
    public Object handlerHolder;

    public RendererBuilder(Context context) {
        this.context = context;
    }
}
