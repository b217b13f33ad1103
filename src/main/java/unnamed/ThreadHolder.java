/*
 * Makes one named handler thread on first use: the callback thread (index 0) or the queueing
 * thread (index 1) of the codecs of a track type.
 */
package unnamed;

import android.os.HandlerThread;

public final class ThreadHolder {
    public final int trackType;
    public final int index;
    private HandlerThread thread;

    public ThreadHolder(int trackType, int index) {
        this.trackType = trackType;
        this.index = index;
    }

    public synchronized Object get() {
        if (thread == null) {
            String kind = index == 0 ? "Callback" : "Queueing";
            thread = new HandlerThread("ExoPlayer:MediaCodecAsyncAdapter:" + kind + ":" + trackType);
        }
        return thread;
    }
}
