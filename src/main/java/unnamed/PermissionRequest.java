/*
 * One outstanding runtime-permission request. The scheduler role records the activity that asked
 * and the request code, so only that activity's result with that code answers it. The recorder
 * role holds a completer that receives whether RECORD_AUDIO was granted.
 */
package unnamed;

import android.app.Activity;

public class PermissionRequest {
    public final Activity activity;
    public final int requestCode;
    public final ResultCompleter completer;

    public PermissionRequest(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.completer = null;
    }

    /** The grant answer (a Boolean) is passed to result.success. */
    public PermissionRequest(MethodResult result) {
        this.activity = null;
        this.requestCode = -1;
        this.completer = result::success;
    }
}
