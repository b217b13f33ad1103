/*
 * Queues input buffers from its own thread, which it starts with the session and quits on shutdown.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.HandlerThread;

public final class AsyncBufferEnqueuer implements BufferEnqueuer {
    public final MediaCodec codec;
    public final HandlerThread thread;

    public AsyncBufferEnqueuer(MediaCodec codec, HandlerThread thread) {
        this.codec = codec;
        this.thread = thread;
    }

    @Override
    public void start() {
        if (!thread.isAlive()) {
            thread.start();
        }
    }

    @Override
    public void shutdown() {
        thread.quit();
    }
}
