/*
 * Puts the realtime alert service in the foreground with a service type, as androidx's
 * ServiceCompat does on API 29 and later; API 34 requires the type to be declared in the
 * manifest. Both use the service's one notification id.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;

public final class ForegroundCompat {
    public static final int NOTIFICATION_ID = 1497976129;

    private ForegroundCompat() {
    }

    // API 34 and later.
    public static void startForegroundTyped(Service service, Notification notification, int type) {
        service.startForeground(NOTIFICATION_ID, notification, type);
    }

    // API 29 to 33.
    public static void startForeground(Service service, Notification notification, int type) {
        service.startForeground(NOTIFICATION_ID, notification, type);
    }
}
