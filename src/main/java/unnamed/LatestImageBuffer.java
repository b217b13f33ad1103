/*
 * Image analysis stage that keeps at most one frame in analysis and one newest frame waiting
 * behind it. Every access to the pending and cached frames happens under lock. Frames that are not
 * kept are closed at once.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class LatestImageBuffer extends ImageAnalysisBase {

    public final Executor executor;

    public TrackedImage pendingImage;

    public CameraImage latestImage;

    public final Object lock = new Object();

    public LatestImageBuffer(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final CameraImage acquireImage(ImageSource imageSource) {
        // Takes the latest image from the source rather than the oldest queued one.
        return imageSource.acquireLatestImage();
    }

    @Override
    public final void clearCache() {
        // Closes and drops the waiting frame; the frame in analysis is not touched.
        synchronized (this.lock) {
            CameraImage cachedImage = this.latestImage;
            if (cachedImage != null) {
                cachedImage.close();
                this.latestImage = null;
            }
        }
    }

    @Override
    public final void onValidImageAvailable(CameraImage image) {
        synchronized (this.lock) {
            // A stage that is not attached accepts no frames and closes each one as it arrives.
            if (!this.attached) {
                image.close();
                return;
            }
            TrackedImage trackedImage = this.pendingImage;
            if (trackedImage != null) {
                // Keep only the newest frame while one is being analyzed.
                if (image.getImageInfo().getTimestamp() <= trackedImage.delegate.getImageInfo().getTimestamp()) {
                    image.close();
                    return;
                }
                CameraImage cachedImage = this.latestImage;
                // The frame waiting before is closed before it is replaced, so only one cached
                // frame is ever held open.
                if (cachedImage != null) {
                    cachedImage.close();
                }
                this.latestImage = image;
                return;
            }
            // With nothing in analysis, the frame is wrapped, stored as pending and analyzed, and
            // the callback runs on a direct executor when the future completes.
            TrackedImage trackedImage2 = new TrackedImage(image, this);
            this.pendingImage = trackedImage2;
            ListenableFuture futureB = analyzeImage(trackedImage2);
            ImageFutureCallback imageFutureCallback = new ImageFutureCallback(17, trackedImage2);
            InlineExecutor directExecutor = InlineExecutor.INSTANCE;
            futureB.addListener(new PostTask(0, futureB, imageFutureCallback), directExecutor);
        }
    }
}
