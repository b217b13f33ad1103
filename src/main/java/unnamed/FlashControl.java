/*
 * The camera plugin's flash feature: off, automatic, always on for captures, or the torch.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

public final class FlashControl extends CameraFeature {
    /**
     * Starts as auto, so requests built before any mode is chosen use automatic flash.
     */
    public FlashMode2 currentSetting = FlashMode2.auto;

    public FlashControl(PluginBridge bridge) {
        super(bridge);
    }

    @Override
    public void applyToRequest(CaptureRequest.Builder builder) {
        // currentSetting must not be null, since switching on null throws NullPointerException.
        switch (currentSetting) {
            case off:
                // Off still keeps auto-exposure running; only the flash is disabled.
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                return;
            case always:
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                return;
            case torch:
                // Only the torch case sets FLASH_MODE to TORCH, which keeps the light on
                // regardless of exposure; the other cases leave FLASH_MODE off and let the
                // auto-exposure mode decide.
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                return;
            // Auto lands here: auto-exposure fires the flash when it judges the scene needs it.
            default:
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
        }
    }
}
