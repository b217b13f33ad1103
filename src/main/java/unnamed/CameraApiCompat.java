/*
 * The API 31 calls for multi-resolution reprocessing input: one MultiResolutionStreamInfo per
 * input size, and an InputConfiguration over them. prepareStreamInfo checks that the platform has
 * these calls before a stream info is made.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.MultiResolutionStreamInfo;
import android.os.Build;

import java.util.List;

public final class CameraApiCompat {
    private CameraApiCompat() {
    }

    public static void prepareStreamInfo() {
        if (Build.VERSION.SDK_INT < 31) {
            throw new UnsupportedOperationException("Multi-resolution input needs API 31, this is " + Build.VERSION.SDK_INT);
        }
    }

    public static MultiResolutionStreamInfo createStreamInfo(int width, int height, String cameraId) {
        return new MultiResolutionStreamInfo(width, height, cameraId);
    }

    public static InputConfiguration createInputConfiguration(int format, List streamInfos) {
        return new InputConfiguration(streamInfos, format);
    }
}
