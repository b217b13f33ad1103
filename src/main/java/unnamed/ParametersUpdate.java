/*
 * The capture request parameters after one update, and the priority it was made at.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import java.util.Map;

public final class ParametersUpdate {
    public final Map<CaptureRequest.Key<?>, Object> values;
    public final UpdatePriority priority;

    public ParametersUpdate(Map<CaptureRequest.Key<?>, Object> values, UpdatePriority priority) {
        this.values = values;
        this.priority = priority;
    }
}
