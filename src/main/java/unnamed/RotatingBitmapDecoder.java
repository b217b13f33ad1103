/*
 * Decodes an image buffer through the base decoder and then, depending on mode, post-processes the
 * result. Mode 0 keeps a successful base result untouched. When the base decode returns null, mode
 * 0 falls back to BitmapFactory, rotates the image itself and applies the transform. Every other
 * mode always runs the transform on the base result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.nio.ByteBuffer;

public final class RotatingBitmapDecoder extends BitmapDecoderBase {
    public final int mode;

    @Override
    public final Bitmap decode(ByteBuffer byteBuffer, DecodeOptions decodeOptions) {
        switch (mode) {
            case 0: {
                Bitmap bitmap = super.decode(byteBuffer, decodeOptions);
                if (bitmap == null) {
                    // Fall back to a plain ARGB_8888 decode, then apply the requested rotation.
                    byte[] array = new byte[byteBuffer.remaining()];
                    byteBuffer.get(array);
                    // Copying the bytes consumed the buffer, so it is rewound to position zero for
                    // any later reader.
                    byteBuffer.rewind();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    Bitmap decodeByteArray = BitmapFactory.decodeByteArray(array, 0, array.length, options);
                    if (decodeByteArray != null && decodeOptions.rotationDegrees != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(decodeOptions.rotationDegrees);
                        // Builds a filtered, rotated copy, so the source is recycled right after.
                        // For example, a 100x50 image rotated 90 degrees comes out 50x100.
                        Bitmap createBitmap = Bitmap.createBitmap(decodeByteArray, 0, 0, decodeByteArray.getWidth(), decodeByteArray.getHeight(), matrix, true);
                        decodeByteArray.recycle();
                        return BitmapTransforms.apply(createBitmap, decodeOptions.transform);
                    } else {
                        return BitmapTransforms.apply(decodeByteArray, decodeOptions.transform);
                    }
                }
                // A successful base decode is returned as is, without the transform.
                return bitmap;
            }
            default:
                return BitmapTransforms.apply(super.decode(byteBuffer, decodeOptions), decodeOptions.transform);
        }
    }

    public RotatingBitmapDecoder(DecoderContext context, int i) {
        super(16, context);
        this.mode = i;
    }
}
