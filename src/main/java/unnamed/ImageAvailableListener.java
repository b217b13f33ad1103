/*
 * Told when an output of a capture node has a new image: the newest image is taken and kept, and
 * an older one kept before is closed.
 */
package unnamed;

public final class ImageAvailableListener implements ImageListener {
    public final CaptureNodeHolder node;
    public CameraImage latest;

    public ImageAvailableListener(CaptureNodeHolder node) {
        this.node = node;
    }

    @Override
    public void onImageAvailable(ImageSource source) {
        CameraImage image = source.acquireLatestImage();
        if (image == null) {
            return;
        }
        CameraImage previous = latest;
        latest = image;
        if (previous != null) {
            previous.close();
        }
    }
}
