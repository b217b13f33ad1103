/*
 * The camera plugin's resolution feature: the recording profile of the camera for the chosen
 * preset and the capture and preview sizes taken from it. A preset the camera lacks steps down to
 * the next lower one; below the lowest there is no profile.
 */
package unnamed;

import android.media.CamcorderProfile;
import android.media.EncoderProfiles;
import android.util.Size;

public final class ResolutionControl extends CameraFeature {
    public int cameraId;
    public EncoderProfiles recordingProfile;
    public CamcorderProfile recordingProfileLegacy;
    public Size captureSize;
    public Size previewSize;

    public ResolutionControl(PluginBridge bridge) {
        super(bridge);
    }

    // The CamcorderProfile quality of each preset, from the given one down to the lowest.
    private static int[] qualities(QualityLevel preset) {
        int[] all = {CamcorderProfile.QUALITY_LOW, CamcorderProfile.QUALITY_QVGA, CamcorderProfile.QUALITY_480P,
                CamcorderProfile.QUALITY_720P, CamcorderProfile.QUALITY_1080P, CamcorderProfile.QUALITY_2160P,
                CamcorderProfile.QUALITY_HIGH};
        int start = preset.ordinal() + 1;
        int[] result = new int[start + 1];
        for (int i = 0; i <= start; i++) {
            result[i] = all[start - i];
        }
        return result;
    }

    public static EncoderProfiles getBestAvailableCamcorderProfileForResolutionPreset(int cameraId, QualityLevel preset) {
        String id = Integer.toString(cameraId);
        for (int quality : qualities(preset)) {
            if (CamcorderProfile.hasProfile(cameraId, quality)) {
                return CamcorderProfile.getAll(id, quality);
            }
        }
        throw new IllegalArgumentException("No capture session available for current capture session.");
    }

    public static CamcorderProfile getBestAvailableCamcorderProfileForResolutionPresetLegacy(int cameraId, QualityLevel preset) {
        if (cameraId < 0) {
            throw new AssertionError("getBestAvailableCamcorderProfileForResolutionPreset can only be used with valid (>=0) camera identifiers.");
        }
        for (int quality : qualities(preset)) {
            if (CamcorderProfile.hasProfile(cameraId, quality)) {
                return CamcorderProfile.get(cameraId, quality);
            }
        }
        throw new IllegalArgumentException("No capture session available for current capture session.");
    }
}
