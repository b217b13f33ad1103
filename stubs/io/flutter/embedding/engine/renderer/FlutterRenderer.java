/*
 * Stand-in for the Flutter engine's renderer (the engine is not served by any registry): it
 * passes surface size changes to the engine's native bridge (a) and records the surface it
 * renders to; j stops rendering to it.
 */
package io.flutter.embedding.engine.renderer;

import android.view.Surface;

import io.flutter.embedding.engine.FlutterJNI;

public class FlutterRenderer {
    public final FlutterJNI a;
    public Surface surface;

    public FlutterRenderer(FlutterJNI flutterJNI) {
        this.a = flutterJNI;
    }

    public void startRenderingToSurface(Surface surface) {
        this.surface = surface;
    }

    /** Stops rendering to the surface. */
    public void j() {
        this.surface = null;
    }
}
