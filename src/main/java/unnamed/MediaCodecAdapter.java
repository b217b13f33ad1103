/*
 * A started media codec, as a video renderer drives it. setFrameRenderedCallback has the codec
 * tell the callback of each frame it renders: on the handler's thread, as message 0 with the
 * presentation time split into arg1 (high 32 bits) and arg2 (low 32 bits).
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Message;

public class MediaCodecAdapter implements CodecAdapter {
    public final MediaCodec codec;

    public MediaCodecAdapter(MediaCodec codec) {
        this.codec = codec;
    }

    public void setFrameRenderedCallback(Handler.Callback callback, Handler handler) {
        this.codec.setOnFrameRenderedListener((codec, presentationTimeUs, nanoTime) -> {
            Message message = Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs);
            handler.sendMessageAtFrontOfQueue(message);
        }, handler);
    }
}
