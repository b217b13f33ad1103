/*
 * The virtual device a context is associated with (API 34), and a context for another one.
 */
package unnamed;

import android.content.Context;

public final class Api34ContextHelper {
    public static int getId(Context context) {
        return context.getDeviceId();
    }

    public static Context withId(Context context, int deviceId) {
        return context.createDeviceContext(deviceId);
    }
}
