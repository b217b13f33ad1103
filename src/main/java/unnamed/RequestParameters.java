/*
 * The capture request parameters a camera's repeating request is built with. update sets values
 * and removeKeys clears keys; each returns the parameters as they stand afterwards.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RequestParameters {
    public final HashMap<CaptureRequest.Key<?>, Object> values = new HashMap<>();

    public synchronized ParametersUpdate removeKeys(List<CaptureRequest.Key<?>> keys, UpdatePriority priority) {
        for (CaptureRequest.Key<?> key : keys) {
            values.remove(key);
        }
        return new ParametersUpdate(new HashMap<>(values), priority);
    }

    public static ParametersUpdate update(RequestParameters parameters, Map<CaptureRequest.Key<?>, Object> updates) {
        synchronized (parameters) {
            parameters.values.putAll(updates);
            return new ParametersUpdate(new HashMap<>(parameters.values), UpdatePriority.DEFAULT);
        }
    }
}
