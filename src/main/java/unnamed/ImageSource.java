/*
 * A source of camera images: the surface the camera draws into, a listener told of each new
 * image on an executor, and the newest image, or null when none is waiting.
 */
package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

public interface ImageSource {
    Surface getSurface();

    void setListener(ImageListener listener, Executor executor);

    CameraImage acquireLatestImage();
}
