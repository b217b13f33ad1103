/*
 * Asks for the notification permission from an activity; the answer comes back to the activity
 * under request code 8104, like the other permissions of the permission channel.
 */
package unnamed;

import android.app.Activity;

public final class NotificationPermissionRequester {
    private NotificationPermissionRequester() {
    }

    public static void request(Activity activity) {
        PermissionCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 8104);
    }
}
