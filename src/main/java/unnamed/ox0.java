/*
 * A started MediaCodec used directly on the caller's thread.
 */
package unnamed;

import android.media.MediaCodec;

public final class ox0 implements ie1 {
    public final MediaCodec codec;

    public ox0(MediaCodec codec) {
        this.codec = codec;
    }
}
