/*
 * What a session settings builder collects: the outputs (each once, in the order added), the
 * repeating request's builder, the device, session and capture callbacks, the error listener, the
 * reprocessing input, the session type (0, regular) and the postview output.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class SessionSettingsBuilderBase {
    public final LinkedHashSet outputConfigs = new LinkedHashSet();
    public final CaptureSettingsBuilder captureConfigBuilder = new CaptureSettingsBuilder();
    public final ArrayList deviceStateCallbacks = new ArrayList();
    public final ArrayList sessionStateCallbacks = new ArrayList();
    public final ArrayList captureCallbacks = new ArrayList();
    public Object errorListener;
    public InputConfiguration inputConfiguration;
    public int sessionType;
    public OutputSettings postviewOutputConfig;
}
