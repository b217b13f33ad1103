/*
 * Collects a notification's parts for one channel, as androidx's NotificationCompat.Builder: the
 * small icon goes into notification.icon and the flags into notification.flags, and build makes
 * the platform notification from them.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public final class NotificationBuilder {
    // Longer texts are cut to this many characters.
    private static final int MAX_CHARSEQUENCE_LENGTH = 5120;

    public final Context context;
    public final String channelId;
    public final Notification notification;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public String category;
    public int priority;
    public BigTextStyle style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        this.notification = new Notification();
        this.notification.when = System.currentTimeMillis();
    }

    public static CharSequence text(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    // text under the name ReminderScheduler calls it by.
    public static CharSequence limitLength(CharSequence text) {
        return text(text);
    }

    public final void setStyle(BigTextStyle style) {
        this.style = style;
    }

    // Sets a Notification.FLAG_* bit, such as 2 (ongoing), 8 (only alert once) or 16 (auto cancel).
    public final void addFlag(int flag) {
        this.notification.flags |= flag;
    }

    // addFlag under the name ReminderScheduler calls it by.
    public final void setFlag(int flag) {
        addFlag(flag);
    }

    public final Notification build() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(this.context, this.channelId) : new Notification.Builder(this.context);
        builder.setSmallIcon(this.notification.icon)
                .setWhen(this.notification.when)
                .setContentTitle(this.contentTitle)
                .setContentText(this.contentText)
                .setContentIntent(this.contentIntent)
                .setCategory(this.category)
                .setPriority(this.priority);
        if (this.style != null) {
            builder.setStyle(new Notification.BigTextStyle().bigText(this.style.bigText));
        }
        Notification built = builder.build();
        built.flags |= this.notification.flags;
        return built;
    }
}
