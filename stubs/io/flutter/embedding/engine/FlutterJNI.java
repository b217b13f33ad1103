/*
 * Stand-in for the Flutter engine's native bridge (the engine is not served by any registry):
 * it takes the engine's log lines and records whether semantics (accessibility) are enabled.
 */
package io.flutter.embedding.engine;

import android.util.Log;

public class FlutterJNI {
    public boolean semanticsEnabled;

    /** Hands a log line to the engine; the stand-in writes it to the Android log. */
    public static void a(String message) {
        Log.i("flutter", message);
    }

    public void setSemanticsEnabled(boolean enabled) {
        semanticsEnabled = enabled;
    }
}
