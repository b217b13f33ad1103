/*
 * Turns a camera image into a Bitmap based on its format code. Format 1 is copied from plane 0,
 * using that plane's stride, into an ARGB_8888 bitmap, and 35 goes through the YUV converter.
 * Formats 256 and 4101 are decoded as JPEG from the bytes of plane 0, and any other code raises
 * IllegalArgumentException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.camera.core.ImageProcessingUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class ImageProxyConverter {

    public static Bitmap toBitmap(CameraImage image) {
        int format = image.getFormat();
        if (format == 1) {
            Bitmap bitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            ((Buffer) image.planes()[0].buffer()).rewind();
            // The rewind just before makes this copy start at byte 0 even if the buffer was read
            // earlier.
            ImageProcessingUtil.d(bitmap, image.planes()[0].buffer(), image.planes()[0].stride());
            return bitmap;
        }
        if (format != 35) {
            if (format == 256 || format == 4101) {
                int imageFormat = image.getFormat();
                if (imageFormat == 256 || imageFormat == 4101) {
                    ByteBuffer buffer = image.planes()[0].buffer();
                    // The array is sized by capacity rather than remaining bytes, and the rewind
                    // before get fills it from the start.
                    byte[] bytes = new byte[buffer.capacity()];
                    ((Buffer) buffer).rewind();
                    buffer.get(bytes);
                    Bitmap decodedBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, null);
                    // decodeByteArray returns null for data it cannot decode, and that is turned
                    // into an exception here.
                    if (decodedBitmap == null) {
                        throw new UnsupportedOperationException("Decode jpeg byte array failed");
                    }
                    return decodedBitmap;
                }
                throw new IllegalArgumentException(
                        "Incorrect image format of the input image proxy: " + image.getFormat());
            }
            throw new IllegalArgumentException(
                    "Incorrect image format of the input image proxy: " + image.getFormat()
                            + ", only ImageFormat.YUV_420_888 and PixelFormat.RGBA_8888 are supported");
        }
        return ImageProcessingUtil.convertYUVToBitmap(image);
    }

}
