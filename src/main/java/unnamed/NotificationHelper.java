/*
 * Reaches the app's notification settings through the system NotificationManager.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public final class NotificationHelper {
    public final NotificationManager manager;

    public NotificationHelper(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    // Shows the notification under tag and id, replacing one already shown under both.
    public final void post(String tag, int id, Notification notification) {
        this.manager.notify(tag, id, notification);
    }
}
