/*
 * An image analyzer: told of each image to analyze.
 */
package unnamed;

public interface FrameAnalyzerCallback {
    void onFrame(CameraImage image);
}
