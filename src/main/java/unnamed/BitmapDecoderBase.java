/*
 * A holder whose role depends on kind; context is what it was built on. As an image decoder
 * (kind 16, on a decoder context) decode turns an encoded buffer into a bitmap with the platform
 * image decoder, or returns null when it can't. Other kinds carry their owner: a plugin registrar
 * that channels are opened on, the Context an emoji font is loaded with, or a scale delegate.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;

import java.io.IOException;
import java.nio.ByteBuffer;

public class BitmapDecoderBase {
    public final int kind;
    public final Object context;

    public BitmapDecoderBase(int kind, Object context) {
        this.kind = kind;
        this.context = context;
    }

    // The buffer is read from its position without being consumed.
    public Bitmap decode(ByteBuffer byteBuffer, DecodeOptions decodeOptions) {
        if (Build.VERSION.SDK_INT < 28) {
            return null;
        }
        try {
            return ImageDecoder.decodeBitmap(ImageDecoder.createSource(byteBuffer.duplicate()),
                    (decoder, info, source) -> decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE));
        } catch (IOException e) {
            return null;
        }
    }
}
