/*
 * Creates a notification channel at importance 2, which is IMPORTANCE_LOW, and can hide a
 * channel's launcher badge.
 */
package unnamed;

import android.app.NotificationChannel;

public abstract class NotificationChannels {
	public static NotificationChannel createRealtimeChannel() {
		return new NotificationChannel("yima_ring_realtime_connection", "\u7ffc\u6212\u5b9e\u65f6\u8fde\u63a5", 2);
	}

	public static void hideBadge(NotificationChannel notificationChannel) {
		notificationChannel.setShowBadge(false);
	}
}
