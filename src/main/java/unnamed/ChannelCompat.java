/*
 * The reminder notification channel helpers under the names ReminderScheduler calls them by;
 * NotificationChannels2 does the work.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class ChannelCompat {
    public static NotificationChannel findReminderChannel(NotificationManager manager) {
        return NotificationChannels2.getReminderChannel(manager);
    }

    public static void prepareChannel() {
        NotificationChannels2.noOp();
    }

    public static NotificationChannel newReminderChannel() {
        return NotificationChannels2.createReminderChannel();
    }

    public static void applyChannelSettings(NotificationChannel channel) {
        NotificationChannels2.describeLocalReminderChannel(channel);
    }
}
