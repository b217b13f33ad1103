/*
 * An image source backed by an android ImageReader: its surface is where the camera draws, and
 * new images are announced to the listener on its executor.
 */
package unnamed;

import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

/**
 * Wraps an android ImageReader as an ImageSource. The reader's surface is handed to the camera.
 * Its new-image callback is forwarded to a listener on the caller's executor. That listener then
 * calls acquireLatestImage, which wraps each android Image so callers see planes, timestamp and
 * close through CameraImage.
 */
public final class ImageReaderImpl implements ImageSource {
    public final ImageReader producer;

    public ImageReaderImpl(int width, int height, int format, int maxImages) {
        this(ImageReader.newInstance(width, height, format, maxImages));
    }

    public ImageReaderImpl(ImageReader producer) {
        this.producer = producer;
    }

    @Override
    public Surface getSurface() {
        return producer.getSurface();
    }

    @Override
    public void setListener(ImageListener listener, Executor executor) {
        // The reader calls back on the main looper, then hops to the given executor. The listener
        // receives this source so it can acquire the image itself.
        producer.setOnImageAvailableListener(reader -> executor.execute(() -> listener.onImageAvailable(this)),
                new Handler(Looper.getMainLooper()));
    }

    @Override
    public CameraImage acquireLatestImage() {
        // ImageReader returns null when no new image is waiting. That null is passed on rather
        // than wrapped.
        Image image = producer.acquireLatestImage();
        return image == null ? null : new ImageAdapter(image);
    }

    /** An android Image seen as a CameraImage. */
    private static final class ImageAdapter implements CameraImage {
        private final Image image;

        ImageAdapter(Image image) {
            this.image = image;
        }

        @Override
        public int getFormat() {
            return image.getFormat();
        }

        @Override
        public int getWidth() {
            return image.getWidth();
        }

        @Override
        public int getHeight() {
            return image.getHeight();
        }

        @Override
        public Plane[] planes() {
            // Each Plane reads from its android plane on demand, so buffers are valid only until
            // the image is closed.
            Image.Plane[] source = image.getPlanes();
            Plane[] planes = new Plane[source.length];
            for (int i = 0; i < source.length; i++) {
                Image.Plane plane = source[i];
                planes[i] = new Plane() {
                    @Override
                    public ByteBuffer buffer() {
                        return plane.getBuffer();
                    }

                    @Override
                    public int stride() {
                        return plane.getRowStride();
                    }

                    @Override
                    public int pixelStride() {
                        return plane.getPixelStride();
                    }
                };
            }
            return planes;
        }

        @Override
        public Info getImageInfo() {
            long timestamp = image.getTimestamp();
            // The timestamp is read once here; the returned Info holds that value.
            return () -> timestamp;
        }

        @Override
        public void close() {
            // Closing frees the reader's slot. Unclosed images count against maxImages.
            image.close();
        }
    }
}
