/*
 * An image from the camera: its format code, size and planes of pixel data, and its info (the
 * capture timestamp). As a frame, its capture info carries that timestamp with no tags, rotation
 * or flash, unless the image knows more. Closing it gives its buffers back to the camera.
 */
package unnamed;

import android.graphics.Matrix;

import java.nio.ByteBuffer;

public interface CameraImage extends ImageFrame {
    int getFormat();

    int getWidth();

    int getHeight();

    Plane[] planes();

    Info getImageInfo();

    void close();

    @Override
    default FrameInfo getInfo() {
        return new FrameInfo(FrameTags.EMPTY, getImageInfo().getTimestamp(), 0, new Matrix(), 0);
    }

    // One plane: its bytes, the bytes between rows and the bytes between pixels of a row.
    interface Plane {
        ByteBuffer buffer();

        int stride();

        int pixelStride();
    }

    interface Info {
        long getTimestamp();
    }
}
