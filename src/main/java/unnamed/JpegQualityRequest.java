package unnamed;

import android.hardware.camera2.CaptureRequest;

/**
 * Sets the JPEG Quality.
 */
public final class JpegQualityRequest extends CameraFeature {
  /**
   * The JPEG quality.
   *
   * <p>Applied to the request as a byte.
   */
  public int quality;

  /**
   * Construct a jpeg quality request.
   *
   * @param plugin The parent plugin.
   */
  public JpegQualityRequest(PluginBridge plugin) {
    super(plugin);
  }

  @Override
  public void applySettings(CaptureRequest.Builder request) {
    request.set(CaptureRequest.JPEG_QUALITY, (byte) quality);
  }
}
