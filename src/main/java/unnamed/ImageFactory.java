/*
 * Creates the image reader a capture writes into.
 */
package unnamed;

import android.media.ImageReader;

public final class ImageFactory {
    private ImageFactory() {
    }

    public static ImageReader createImage(int width, int height, int format, int maxImages) {
        return ImageReader.newInstance(width, height, format, maxImages);
    }
}
