/*
 * A codec with its callback thread and input queueing: attach starts the callback thread,
 * configures the codec with the format, surface, crypto and flags, then starts the queueing and
 * the codec. release undoes all of that.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.view.Surface;

public final class CodecSession implements CodecAdapter {
    public final MediaCodec codec;
    public final HandlerThread callbackThread;
    public final BufferEnqueuer bufferEnqueuer;
    public boolean started;

    public CodecSession(MediaCodec codec, HandlerThread callbackThread, BufferEnqueuer bufferEnqueuer) {
        this.codec = codec;
        this.callbackThread = callbackThread;
        this.bufferEnqueuer = bufferEnqueuer;
    }

    public static void attach(CodecSession session, MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
        if (!session.callbackThread.isAlive()) {
            session.callbackThread.start();
        }
        session.codec.configure(format, surface, crypto, flags);
        session.bufferEnqueuer.start();
        session.codec.start();
        session.started = true;
    }

    public void release() {
        try {
            if (started) {
                bufferEnqueuer.shutdown();
                codec.stop();
            }
        } finally {
            codec.release();
            callbackThread.quit();
            started = false;
        }
    }
}
