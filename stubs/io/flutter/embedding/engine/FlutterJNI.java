/*
 * Stand-in for the Flutter engine's native bridge (the engine is not served by any registry):
 * it takes the engine's log lines and records whether semantics (accessibility) are enabled,
 * whether the engine renders in software, and the size of the surface it renders to.
 */
package io.flutter.embedding.engine;

import android.util.Log;

public class FlutterJNI {
    public boolean semanticsEnabled;
    public boolean softwareRendering;
    public int surfaceWidth;
    public int surfaceHeight;

    /** Hands a log line to the engine; the stand-in writes it to the Android log. */
    public static void a(String message) {
        Log.i("flutter", message);
    }

    public void setSemanticsEnabled(boolean enabled) {
        semanticsEnabled = enabled;
    }

    public boolean getIsSoftwareRenderingEnabled() {
        return softwareRendering;
    }

    public void onSurfaceChanged(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }
}
