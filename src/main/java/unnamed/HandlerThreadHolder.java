/*
 * A started background thread with a looper, and a Handler (in handler) that runs work on it.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public final class HandlerThreadHolder {
    public final HandlerThread thread;
    public final Object handler;

    public HandlerThreadHolder(String name) {
        thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /** Stops the thread once the work already queued has run. */
    public void quit() {
        thread.quitSafely();
    }
}
