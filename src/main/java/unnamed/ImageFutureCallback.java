/*
 * Told how an image's analysis future ended. Kind 17 closes the analyzed image either way, which
 * lets the image buffer move on to the next frame.
 */
package unnamed;

public final class ImageFutureCallback {
    public final int kind;
    public final Object target;

    public ImageFutureCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onSuccess(Object value) {
        ((CameraImage) target).close();
    }

    public void onFailure(Throwable failure) {
        ((CameraImage) target).close();
    }
}
