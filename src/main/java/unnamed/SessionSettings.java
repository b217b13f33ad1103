/*
 * Everything a camera capture session is configured with: its outputs, the device and session
 * state callbacks, the repeating capture callbacks and request, the error listener, the
 * reprocessing input, the session type and the postview output. defaultSettings is the empty
 * configuration: no outputs or callbacks and a repeating request with no template.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.List;

public final class SessionSettings {
    public final List outputConfigs;
    public final List deviceStateCallbacks;
    public final List sessionStateCallbacks;
    public final List captureCallbacks;
    public final CaptureSettings repeatingCapture;
    public final Object errorListener;
    public final InputConfiguration inputConfiguration;
    public final int sessionType;
    public final OutputSettings postviewOutputConfig;

    public SessionSettings(List outputConfigs, List deviceStateCallbacks, List sessionStateCallbacks, List captureCallbacks,
            CaptureSettings repeatingCapture, Object errorListener, InputConfiguration inputConfiguration, int sessionType,
            OutputSettings postviewOutputConfig) {
        this.outputConfigs = outputConfigs;
        this.deviceStateCallbacks = deviceStateCallbacks;
        this.sessionStateCallbacks = sessionStateCallbacks;
        this.captureCallbacks = captureCallbacks;
        this.repeatingCapture = repeatingCapture;
        this.errorListener = errorListener;
        this.inputConfiguration = inputConfiguration;
        this.sessionType = sessionType;
        this.postviewOutputConfig = postviewOutputConfig;
    }

    public static SessionSettings defaultSettings() {
        return new SessionSettings(new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(),
                new CaptureSettingsBuilder().build(), null, null, 0, null);
    }
}
