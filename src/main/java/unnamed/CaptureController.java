/*
 * Receives one progress signal per finished preview capture.
 */
package unnamed;

public interface CaptureController {
    void onProgress();
}
