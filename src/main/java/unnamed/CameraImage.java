/*
 * An image from the camera: its format code, size and planes of pixel data, and its info (the
 * capture timestamp). Closing it gives its buffers back to the camera.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface CameraImage {
    int getFormat();

    int getWidth();

    int getHeight();

    Plane[] planes();

    Info getImageInfo();

    void close();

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
