/*
 * The base of the image analysis stages. As the image source's listener it acquires an image the
 * way the stage chooses (acquireImage) and hands each valid one to onValidImageAvailable.
 * analyzeImage runs the analyzer on an image on the analyzer's executor, while the stage is
 * attached, and returns a future that completes when the analyzer is done with it. rotationDegrees
 * is the image's rotation, reported as 0 when rotationIgnored is set.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.OperationCanceledException;
import android.util.Log;

import java.util.concurrent.Executor;

public abstract class ImageAnalysisBase implements ImageListener {
    public volatile boolean attached;
    public volatile boolean rotationIgnored;
    public volatile int rotationDegrees;
    /** The analyzer and the executor it runs on; with either unset, no image is analyzed. */
    public volatile Object analyzer;
    public volatile Executor analyzerExecutor;

    public abstract CameraImage acquireImage(ImageSource imageSource);

    public abstract void clearCache();

    public abstract void onValidImageAvailable(CameraImage image);

    @Override
    public void onImageAvailable(ImageSource source) {
        try {
            CameraImage image = acquireImage(source);
            if (image != null) {
                onValidImageAvailable(image);
            }
        } catch (IllegalStateException e) {
            Log.e("ImageAnalysisAnalyzer", "Failed to acquire image.", e);
        }
    }

    public ListenableFuture analyzeImage(CameraImage image) {
        PendingResult result = new PendingResult();
        Object analyzer = this.analyzer;
        Executor executor = this.analyzerExecutor;
        if (analyzer == null || executor == null) {
            result.setException(new OperationCanceledException("No analyzer or executor currently set."));
            return result;
        }
        // The analyzer gets the whole image (an empty crop rect) with no sensor transform.
        executor.execute(new DispatchTask(this, image, new Matrix(), image, new Rect(), analyzer, result, 1));
        return result;
    }
}
