/*
 * Queues input buffers directly on the caller's thread (kind 6), so it has nothing to start or
 * stop.
 */
package unnamed;

import android.media.MediaCodec;

public final class CodecHolder implements BufferEnqueuer {
    public final int kind;
    public final MediaCodec codec;

    public CodecHolder(int kind, MediaCodec codec) {
        this.kind = kind;
        this.codec = codec;
    }

    @Override
    public void start() {
    }

    @Override
    public void shutdown() {
    }
}
