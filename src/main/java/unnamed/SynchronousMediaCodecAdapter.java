/*
 * SynchronousMediaCodecAdapter: a started MediaCodec used directly on the caller's thread.
 */
package unnamed;

import android.media.MediaCodec;

public final class SynchronousMediaCodecAdapter implements CodecAdapter {
    public final MediaCodec codec;

    public SynchronousMediaCodecAdapter(MediaCodec codec) {
        this.codec = codec;
    }
}
