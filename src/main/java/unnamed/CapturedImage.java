/*
 * A camera image with the metadata of the capture that made it.
 */
package unnamed;

public interface CapturedImage extends CameraImage {
    FrameMetadata getMetadata();
}
