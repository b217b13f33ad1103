/*
 * The outcome of opening a camera; CameraSuccessResult is the opened camera with its token.
 */
package unnamed;

public interface CameraResult {
}
