/*
 * The image LatestImageBuffer has in analysis. It reads through to the image it wraps; closing it
 * closes that image once and then, on the buffer's executor, clears the buffer's pending slot and
 * passes on the newest frame that waited meanwhile, if any. Its frame info is the wrapped image's,
 * or, for an image that has none, its timestamp with no tags, rotation, transform or flash state.
 */
package unnamed;

import android.graphics.Matrix;

public final class TrackedImage implements CameraImage, ImageFrame {
    public final CameraImage delegate;
    public final LatestImageBuffer buffer;
    private boolean closed;

    public TrackedImage(CameraImage delegate, LatestImageBuffer buffer) {
        this.delegate = delegate;
        this.buffer = buffer;
    }

    @Override
    public int getFormat() {
        return delegate.getFormat();
    }

    @Override
    public int getWidth() {
        return delegate.getWidth();
    }

    @Override
    public int getHeight() {
        return delegate.getHeight();
    }

    @Override
    public Plane[] planes() {
        return delegate.planes();
    }

    @Override
    public Info getImageInfo() {
        return delegate.getImageInfo();
    }

    @Override
    public FrameInfo getInfo() {
        if (delegate instanceof ImageFrame) {
            return ((ImageFrame) delegate).getInfo();
        }
        return new FrameInfo(FrameTags.EMPTY, delegate.getImageInfo().getTimestamp(), 0, new Matrix(), 0);
    }

    @Override
    public void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        delegate.close();
        buffer.executor.execute(() -> {
            synchronized (buffer.lock) {
                buffer.pendingImage = null;
                CameraImage cached = buffer.latestImage;
                if (cached != null) {
                    buffer.latestImage = null;
                    buffer.onValidImageAvailable(cached);
                }
            }
        });
    }
}
