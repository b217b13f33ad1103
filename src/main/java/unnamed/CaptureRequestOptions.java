/*
 * Option keys for capture request values: each CaptureRequest.Key gets the key
 * "camera2.captureRequest.option." plus its name, with the request key as its token.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

public final class CaptureRequestOptions {
    public static final String PREFIX = "camera2.captureRequest.option.";

    private CaptureRequestOptions() {
    }

    public static OptionKey keyFor(CaptureRequest.Key key) {
        return new OptionKey(PREFIX + key.getName(), Object.class, key);
    }
}
