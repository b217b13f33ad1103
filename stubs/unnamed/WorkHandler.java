/*
 * Stand-in for the lefu scale SDK's write handler (the SDK is not served by any registry): the
 * Handler a request helper posts its delayed writes on.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class WorkHandler extends Handler {
    public WorkHandler(Looper looper) {
        super(looper);
    }
}
