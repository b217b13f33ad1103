/*
 * Collects pending audio-permission requests and answers all of them at once when a permission
 * result with request code 1001 arrives. The boolean result tells the caller whether this handler
 * took the callback. Only the RECORD_AUDIO entry decides the outcome. An empty permissions array
 * is still handled, and counts as not granted.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.ArraysKt;

public final class RecordAudioPermissionHandler implements PermissionResultListener {
    public final Context context;
    /**
     * Filled by code outside this class and emptied on each handled result.
     */
    public final ArrayList pendingRequests;
    public Activity activity;

    public RecordAudioPermissionHandler(Context context) {
        this.context = context;
        this.pendingRequests = new ArrayList();
    }

    @Override
    public final boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes, or a result with nothing waiting, are left for other listeners by
        // returning false.
        if (requestCode != 1001 || pendingRequests.isEmpty()) {
            return false;
        }
        int audioIndex = ArraysKt.indexOf(permissions, "android.permission.RECORD_AUDIO");
        // A non-empty result without RECORD_AUDIO is not handled. An empty array goes on, with
        // granted staying false.
        if (audioIndex < 0 && permissions.length != 0) {
            return false;
        }
        boolean granted = false;

        if (audioIndex >= 0) {
            // Guards against a grantResults array shorter than permissions. A missing entry means
            // not granted.
            Integer result = audioIndex >= 0 && audioIndex < grantResults.length ? grantResults[audioIndex] : null;
            // 0 is the platform's PERMISSION_GRANTED value. Any other code, such as -1 for denied,
            // leaves granted false.
            if (result != null && result == 0) {
                granted = true;
            }
        }

        // The list is copied and cleared before completing. A completer that adds a new request
        // puts it in the empty list, so it is not completed by this result, and the loop never
        // iterates the list being changed.
        Iterable requests = CollectionUtil.copyOf(pendingRequests);
        pendingRequests.clear();
        Iterator iterator = requests.iterator();
        while (iterator.hasNext()) {
            PermissionRequest item = (PermissionRequest) iterator.next();
            ResultCompleter completer = item.completer;
            completer.complete(Boolean.valueOf(granted));
        }

        return true;
    }
}
