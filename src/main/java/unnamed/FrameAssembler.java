/*
 * Reassembles the Wi-Fi scale's configuration notifications: an F501 frame opens a buffered frame
 * of a declared length, 0A and 0B packets gather the two parts of a text answer, and every result
 * is posted to the main thread for the listener. One shared instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class FrameAssembler {
    public static volatile FrameAssembler instance;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public SessionCallbacks listener;
    public String buffer = "";
    public int expectedLength;
    public long lastFrameTime;
    public int state;
    public String payloadA = "";
    public String payloadB = "";
}
