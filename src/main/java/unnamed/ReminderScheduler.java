/*
 * Schedules weekly diet reminders for 08:00 through AlarmManager and records each armed trigger
 * time in the diet_reminder_boot preferences. It re-arms those records after a boot, an
 * exact-alarm grant or a time zone change, and it posts reminder notifications. It also holds
 * small codec, crypto, clock, executor and permission helpers, and variant chooses between some of
 * them. scheduleDietReminder and restoreReminders both end in scheduleAlarm, which builds its
 * broadcast with buildReminderIntent. Both read and write one preference file, keyed by the
 * weekday keys in ReminderReceiver.dietPushWorkTags. weekdayKey, isScheduledFor and
 * computeAlarmTime together define a slot: the key's weekday at 08:00:00.000.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.os.Trace;
import android.util.Log;

import com.norvinex.yima_flutter.R;
import com.norvinex.yima_flutter.ReminderReceiver;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.crypto.KeyAgreement;
import javax.crypto.Mac;

public final class ReminderScheduler implements ProviderFactory, StatusListener, CodecCatalog, CodecFactory, Converter, StreamSeeker, ExecutorSupplier, FormatCheck, ResultCallback2, StateObserver, TimeSource {
    /**
     * Chooses the behaviour of createProvider: 0 yields a KeyAgreement and any other value yields
     * a Mac. The constructors set 29, 6 or the caller's value.
     */
    public final int variant;
    public static ReminderScheduler instance;

    public ReminderScheduler(Context context) {
        this.variant = 29;
        context.getApplicationContext();
    }

    // Builds the broadcast that ReminderReceiver handles when the alarm fires.
    public static PendingIntent buildReminderIntent(Context context, String id, String title, String body,
            Long scheduledAtMillis) {
        // The explicit component and fixed action send the broadcast only to ReminderReceiver.
        // Together with the request code id.hashCode(), they identify the PendingIntent, so
        // scheduling the same id again replaces its earlier alarm instead of adding a second one;
        // FLAG_UPDATE_CURRENT refreshes the extras.
        Intent intent = new Intent(context, ReminderReceiver.class)
                .setAction("com.norvinex.yima_flutter.REMINDER")
                .putExtra("id", id);
        // Optional extras are added only when present, so the intent can lack a title or body
        // rather than carry null.
        if (title != null) {
            intent.putExtra("title", title);
        }
        if (body != null) {
            intent.putExtra("body", body);
        }
        // scheduleAlarm passes a time only for diet reminders, so other reminders never carry this
        // extra.
        if (scheduledAtMillis != null) {
            intent.putExtra("scheduledAtMillis", scheduledAtMillis.longValue());
        }
        // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
        PendingIntent broadcast = PendingIntent.getBroadcast(context, id.hashCode(), intent, 201326592);
        return broadcast;
    }

    @Override
    public void onRequest(MultiPurposeHolder ch, MethodResult successFunction) {
        // Answers at once with a null success and ignores the request holder.
        successFunction.success(null);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final MediaCodecInfo getCodecInfo(int index) {
        // Delegates to the platform codec list; valid indexes run from 0 to getCodecCount() - 1.
        return MediaCodecList.getCodecInfoAt(index);
    }

    public ReminderScheduler() {
        this.variant = 6;
        new ArrayList<>();
        new CopyOnWriteArrayList<>();
    }

    @Override
    public final CodecAdapter createAdapter(CodecRequest config) throws IOException {
        MediaCodec mediaCodec = null;
        // Creates, configures and starts the codec in that order. Any IOException or
        // RuntimeException along the way releases the codec if it was created and rethrows the
        // same exception, so the caller never gets a half-set-up codec.
        try {
            mediaCodec = createCodec(config);
            Trace.beginSection("configureCodec");
            // Flags 0 configures the codec as a decoder, because the encode flag is not set.
            mediaCodec.configure(config.mediaFormat, config.surface, config.crypto, 0);
            Trace.endSection();
            Trace.beginSection("startCodec");
            mediaCodec.start();
            Trace.endSection();
            // Only a codec that has been started is handed out, wrapped in SynchronousMediaCodecAdapter.
            return new SynchronousMediaCodecAdapter(mediaCodec);
        } catch (IOException | RuntimeException e) {
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            throw e;
        }
    }

    // Maps the calendar's weekday to a Monday-first index into the reminder keys.
    public static String weekdayKey(Calendar calendar) {
        // Calendar.DAY_OF_WEEK runs from Sunday=1 to Saturday=7. For Wednesday (4) the index is (4
        // + 5) % 7 = 2, and for Sunday (1) it is 6. The weekday is read in the calendar's own time
        // zone.
        return (String) ReminderReceiver.dietPushWorkTags.get((calendar.get(7) + 5) % 7);
    }

    public ReminderScheduler(int i) {
        this.variant = i;
    }

    @Override
    public final boolean isSecurePlaybackSupported(String codecName,
            String mimeType,
            MediaCodecInfo.CodecCapabilities caps) {
        // Ignores caps: the result is true only for this exact pair of codec name and MIME type.
        return "secure-playback".equals(codecName) && "video/avc".equals(mimeType);
    }

    public ReminderScheduler(int i, Object obj) {
        this.variant = i;
    }

    public static MediaCodec createCodec(CodecRequest config) throws IOException {
        String name = config.info.name;
        Trace.beginSection("createCodec:" + name);
        // Creates the codec by the exact name from config.info; if creation fails, the
        // IOException passes on through createAdapter.
        MediaCodec createByCodecName = MediaCodec.createByCodecName(name);
        Trace.endSection();
        return createByCodecName;
    }

    @Override
    public final void onSeek(long position) {
    }

    @Override
    public final long getTimestampUs(InputSource input) {
        // Always reports -1, so no timestamp is ever known here.
        return -1L;
    }

    public static boolean scheduleDietReminder(Context context, String id, long triggerAtMillis, String title,
            String body) {
        // title and body must be non-null whenever id is one of the diet tags, because
        // isDietReminder calls equals on them.
        boolean isDiet = isDietReminder(id, title, body);
        // The weekly-slot adjustment applies only to a future diet reminder whose requested time
        // is exactly 08:00:00.000 on the id's own weekday.
        if (isDiet && triggerAtMillis > System.currentTimeMillis()) {
            Calendar requested = Calendar.getInstance();
            requested.setTimeInMillis(triggerAtMillis);
            if (isScheduledFor(id, requested)) {
                long stored;
                try {
                    // A read failure counts as no stored slot; mode 0 is MODE_PRIVATE.
                    stored = context.getSharedPreferences("diet_reminder_boot", 0).getLong(id, 0L);
                } catch (Exception e) {
                    stored = 0L;
                }
                if (stored > 0L) {
                    // Rebuilds the stored slot as 08:00 in the requested time zone, so the
                    // comparison below is made in the same zone.
                    Calendar storedSlot = computeAlarmTime(id, stored, requested.getTimeZone());
                    if (storedSlot != null) {
                        // Keep an already stored slot that lies exactly one week after the requested one.
                        requested.add(6, 7);
                        // Example: the requested time is Monday 08:00 and the stored slot is the
                        // following Monday 08:00. Requested plus seven days equals the stored
                        // slot, so the alarm moves to that later slot. Any other stored value
                        // leaves triggerAtMillis unchanged; the shift of requested stays local.
                        if (storedSlot.getTimeInMillis() == requested.getTimeInMillis()) {
                            triggerAtMillis = storedSlot.getTimeInMillis();
                        }
                    }
                }
            }
        }
        // Inexact scheduling is allowed here. If scheduling fails, false returns before the
        // preferences are touched, so the previous record stays.
        if (!scheduleAlarm(context, id, triggerAtMillis, title, body, false)) {
            return false;
        }
        // Only ids in the tag list keep a record. A past or non-diet trigger removes it, so
        // restoreReminders will not re-arm that key.
        if (ReminderReceiver.dietPushWorkTags.contains(id)) {
            SharedPreferences.Editor editor = context.getSharedPreferences("diet_reminder_boot", 0).edit();
            // The clock is read again after scheduling, so a trigger that has passed in the
            // meantime is dropped, not stored.
            boolean keep = triggerAtMillis > System.currentTimeMillis() && isDiet;
            if (keep) {
                editor.putLong(id, triggerAtMillis);
            } else {
                editor.remove(id);
            }
            // commit writes synchronously and reports failure; the alarm stays armed even when the
            // record cannot be saved.
            if (!editor.commit()) {
                Log.w("ReminderReceiver", "diet_boot_store=write_failed");
                Log.w("SchedulerBridge", "\u98df\u517b\u63d0\u9192\u6392\u671f\u672a\u80fd\u5199\u5165");
            } else if (keep) {
                Log.i("ReminderReceiver", "diet_boot_store=committed");
            }
        }
        return true;
    }

    // getPermissionLabel and hasNearbyPermissions under the names PluginController calls them by.
    public static String permissionHint() {
        return getPermissionLabel();
    }

    public static boolean hasBluetoothPermissions(Context context) {
        return hasNearbyPermissions(context);
    }

    public static String getPermissionLabel() {
        // Switches at SDK 31, in step with getNearbyPermissions, choosing between two fixed
        // labels.
        return Build.VERSION.SDK_INT < 31 ? "\u5b9a\u4f4d\u6743\u9650" : "\u9644\u8fd1\u8bbe\u5907\u6743\u9650";
    }

    public static String[] getNearbyPermissions() {
        int i = Build.VERSION.SDK_INT;
        // SDK 31 and later need both Bluetooth runtime permissions. SDK 29 and 30 need fine
        // location, and older releases ask only for coarse location.
        if (i >= 31) {
            return new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"};
        } else if (i >= 29) {
            return new String[]{"android.permission.ACCESS_FINE_LOCATION"};
        } else {
            return new String[]{"android.permission.ACCESS_COARSE_LOCATION"};
        }
    }

    public static boolean hasNearbyPermissions(Context context) {
        for (String permission : getNearbyPermissions()) {
            // 0 is PERMISSION_GRANTED. The first missing permission decides the result: below SDK
            // 29, a granted fine location still counts because it includes coarse access. For
            // example, API 28 with coarse denied and fine granted returns true. On newer releases,
            // any missing entry returns false.
            if (PermissionCompat.checkSelfPermission(context, permission) != 0) {
                return Build.VERSION.SDK_INT < 29 && PermissionCompat.checkSelfPermission(context,
                        "android.permission.ACCESS_FINE_LOCATION") == 0;
            }
        }
        return true;
    }

    public static boolean scheduleAlarm(Context context, String id, long triggerAtMillis, String title,
            String body, boolean requireExact) {
        try {
            AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
            // Below SDK 31 exact alarms need no grant; from SDK 31 on, canScheduleExactAlarms
            // decides whether exact mode is available.
            boolean exact = Build.VERSION.SDK_INT < 31 || alarmManager.canScheduleExactAlarms();
            // With requireExact set, the method refuses to fall back to an inexact alarm and
            // returns false without arming anything.
            if (requireExact && !exact) {
                return false;
            }
            PendingIntent intent = buildReminderIntent(context, id, title, body,
                    isDietReminder(id, title, body) ? Long.valueOf(triggerAtMillis) : null);
            if (exact) {
                // Type 0 is RTC_WAKEUP: triggerAtMillis is wall-clock time, and the alarm wakes
                // the device, also while it is idle.
                alarmManager.setExactAndAllowWhileIdle(0, triggerAtMillis, intent);
                Log.i("SchedulerBridge", "scheduleReminder id=" + id + " at=" + triggerAtMillis + " mode=exact");
                return true;
            }
            // Inexact fallback: the system may deliver this alarm later than triggerAtMillis.
            alarmManager.setAndAllowWhileIdle(0, triggerAtMillis, intent);
            Log.w("SchedulerBridge", "scheduleReminder id=" + id + " at=" + triggerAtMillis + " mode=inexact");
            return true;
        } catch (Exception e) {
            // Any exception becomes false; only its simple class name is logged, not its message.
            Log.e("SchedulerBridge", "scheduleReminder \u5931\u8d25: ".concat(e.getClass().getSimpleName()));
            return false;
        }
    }

    public static boolean showReminderNotification(Context context, String id, String title, String body) {
        int sdk = Build.VERSION.SDK_INT;
        // From SDK 33 the runtime POST_NOTIFICATIONS grant is required; without it nothing is
        // built or posted.
        if (sdk >= 33 && context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
            Log.w("ReminderReceiver",
                    "\u63d0\u9192\u901a\u77e5\u8df3\u8fc7: \u672a\u6388\u4e88 POST_NOTIFICATIONS (id=" + id + ")");
            return false;
        }
        if (sdk >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService("notification");
            // Channels exist from SDK 26 on. The reminder channel is created only when the lookup
            // finds none, so an existing channel is left as it is.
            if (ChannelCompat.findReminderChannel(manager) == null) {
                ChannelCompat.prepareChannel();
                NotificationChannel channel = ChannelCompat.newReminderChannel();
                ChannelCompat.applyChannelSettings(channel);
                manager.createNotificationChannel(channel);
            }
        }
        NotificationHelper helper = new NotificationHelper(context);
        // Catches the app's notifications being turned off in the system settings; in that case
        // nothing is posted.
        if (!helper.manager.areNotificationsEnabled()) {
            Log.w("ReminderReceiver",
                    "\u63d0\u9192\u901a\u77e5\u8df3\u8fc7: \u901a\u77e5\u5df2\u7981\u7528 (id=" + id + ")");
            return false;
        }
        NotificationBuilder builder = new NotificationBuilder(context, "yima_reminders");
        builder.notification.icon = R.mipmap.ic_launcher;
        builder.contentTitle = NotificationBuilder.limitLength(title);
        // The collapsed text is the body after TextLimits.truncate with 80, while the expanded
        // style below carries the whole body.
        builder.contentText = NotificationBuilder.limitLength(TextLimits.truncate(80, body));
        ExpandedTextStyle style = new ExpandedTextStyle(0, false);
        style.bigText = NotificationBuilder.limitLength(body);
        builder.setStyle(style);
        // Notification.FLAG_AUTO_CANCEL
        builder.setFlag(16);
        // With no content intent, tapping the notification launches nothing.
        builder.contentIntent = null;
        builder.category = "reminder";
        builder.priority = 0;
        Notification notification = builder.build();
        try {
            // The notification id is always id.hashCode(). Posting again with the same tag and id
            // replaces the shown notification instead of adding another one.
            if (ReminderReceiver.tagPolicy.usesTag(id)) {
                helper.post(id, id.hashCode(), notification);
            } else {
                helper.post(null, id.hashCode(), notification);
            }
        } catch (SecurityException e) {
            // A SecurityException while posting is reported as false, and the success log is
            // skipped.
            return false;
        }
        Log.i("ReminderReceiver", "\u63d0\u9192\u901a\u77e5\u5df2\u5c55\u793a id=".concat(id));
        return true;
    }

    public static boolean isScheduledFor(String key, Calendar calendar) {
        boolean z;
        // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, all read in
        // the calendar's own zone. For example, 08:00:00.001 on the key's weekday fails on the
        // millisecond check.
        if (ObjectsUtil.equal(key, weekdayKey(calendar)) && calendar.get(11) == 8) {
            z = true;
        } else {
            z = false;
        }
        return z && calendar.get(12) == 0 && calendar.get(13) == 0 && calendar.get(14) == 0;
    }

    // Returns 08:00 in the given zone on the key's weekday, if that lies between 12 hours before
    // and 14 hours after the stored trigger (measured in UTC); otherwise null.
    public static Calendar computeAlarmTime(String key, long triggerAtMillis, TimeZone timeZone) {
        // Works in UTC, so the weekday test and the window check do not depend on the device's
        // default zone.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(triggerAtMillis);
        if (!ObjectsUtil.equal(weekdayKey(calendar), key)) {
            // For zones east of UTC, the UTC day can lag the slot's local day, so the next day is
            // tried once. If neither day matches the key, null is returned.
            calendar.add(6, 1);
        }
        if (ObjectsUtil.equal(weekdayKey(calendar), key)) {
            calendar.set(11, 8);
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(14, 0);
            // Example: a stored Monday 08:00 at UTC+10 is Sunday 22:00 UTC. The day advances to
            // Monday, and Monday 08:00 UTC is 10 hours later, which is inside the window. The
            // method returns Monday 08:00 in timeZone.
            long timeInMillis = calendar.getTimeInMillis() - triggerAtMillis;
            if (timeInMillis <= 50400000 && -43200000 <= timeInMillis) {
                Calendar calendar2 = Calendar.getInstance(timeZone);
                // clear() resets leftover fields, including milliseconds, before the UTC date is
                // applied at 08:00:00 local; months are 0-based in both calendars.
                calendar2.clear();
                calendar2.set(calendar.get(1), calendar.get(2), calendar.get(5), 8, 0, 0);
                return calendar2;
            }
        }
        return null;
    }

    @Override
    public final Listener createTimer() {
        return new FixedListener(-9223372036854775807L);
    }

    @Override
    public final void release(ConnectionState connectionState) {
    }

    @Override
    public final boolean supportsSecureDecode(String feature, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    @Override
    public final long getCurrentTime() {
        // Wall-clock milliseconds, which can jump when the device clock is changed.
        return System.currentTimeMillis();
    }

    @Override
    public final int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public final boolean isSupported(MediaFormat2 format) {
        return false;
    }

    @Override
    public final Object get() {
        // Each call makes a new single-thread executor, so tasks given to one holder run one at a
        // time in submission order.
        return new ExecutorHolder(Executors.newSingleThreadExecutor());
    }

    @Override
    public final Object createProvider(String algorithm, Provider provider) {
        try {
            // A null provider uses the highest-priority installed provider that offers the
            // algorithm.
            switch (this.variant) {
                case 0:
                    if (provider == null) {
                        return KeyAgreement.getInstance(algorithm);
                    }
                    return KeyAgreement.getInstance(algorithm, provider);
                default:
                    if (provider == null) {
                        return Mac.getInstance(algorithm);
                    }
                    return Mac.getInstance(algorithm, provider);
            }
        } catch (GeneralSecurityException e) {
            // The checked GeneralSecurityException, such as NoSuchAlgorithmException, reaches the
            // caller unchanged, although the method does not declare it.
            throw sneakyThrow(e);
        }
    }

    // Bit 2 of flags clears requireExact; bit 4 ignores the given time zone.
    public static void restoreReminders(Context context, TimeZone timeZone, int flags) {
        // Example: flags 6 gives requireExact false and no zone, so the stage is diet_boot. flags
        // 0 with a zone gives diet_zone with exact alarms required. flags 4 gives
        // diet_exact_grant.
        boolean requireExact = (flags & 2) == 0;
        TimeZone newZone = (flags & 4) != 0 ? null : timeZone;
        String stage;
        if (newZone != null) {
            stage = "diet_zone";
        } else if (requireExact) {
            stage = "diet_exact_grant";
        } else {
            stage = "diet_boot";
        }
        // Restores that require exact alarms do nothing below SDK 31. Without the exact-alarm
        // grant, they stop before reading any record.
        if (requireExact) {
            if (Build.VERSION.SDK_INT < 31) {
                return;
            }
            boolean canSchedule;
            try {
                AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
                canSchedule = alarmManager != null && alarmManager.canScheduleExactAlarms();
            } catch (Exception e) {
                canSchedule = false;
            }
            if (!canSchedule) {
                Log.w("ReminderReceiver", stage.concat("_result=exact_alarm_unavailable"));
                return;
            }
        }
        Log.i("ReminderReceiver", stage.concat("_stage=received"));
        // These checks mirror showReminderNotification: when notifications are blocked, nothing is
        // re-armed and every record stays as it is.
        if (Build.VERSION.SDK_INT >= 33 && context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
            Log.w("ReminderReceiver", stage.concat("_result=notifications_blocked reason=runtime_permission"));
            return;
        }
        if (!new NotificationHelper(context).manager.areNotificationsEnabled()) {
            Log.w("ReminderReceiver", stage.concat("_result=notifications_blocked reason=app_notifications_disabled"));
            return;
        }
        SharedPreferences prefs;
        Map<String, ?> stored;
        try {
            prefs = context.getSharedPreferences("diet_reminder_boot", 0);
            stored = prefs.getAll();
        } catch (Exception e) {
            Log.w("ReminderReceiver", stage.concat("_result=storage_read_failed"));
            return;
        }
        long now = System.currentTimeMillis();
        int planned = 0;
        int restored = 0;
        for (Map.Entry<String, ?> entry : stored.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // Only keys from the tag list are considered, and a value counts only when it is a
            // Long.
            if (!ReminderReceiver.dietPushWorkTags.contains(key)) {
                continue;
            }
            Long storedAt = value instanceof Long ? (Long) value : null;
            long triggerAt;
            if (newZone != null) {
                // Zone path: the slot is rebuilt as 08:00 in the new zone near the stored instant.
                // Missing, non-positive or unmappable entries are skipped but not removed.
                if (storedAt == null || storedAt <= 0L) {
                    continue;
                }
                Calendar slot = computeAlarmTime(key, storedAt, newZone);
                if (slot == null) {
                    continue;
                }
                // A slot that moved and already lies in the past is pushed one week ahead; an
                // unchanged past slot is skipped below. Example: a stored Monday 08:00 at UTC+8,
                // read in UTC+9, becomes Monday 08:00 UTC+9, one hour earlier. If that time has
                // passed, the slot becomes the next Monday.
                if (slot.getTimeInMillis() != storedAt.longValue() && slot.getTimeInMillis() <= now) {
                    slot.add(6, 7);
                }
                triggerAt = slot.getTimeInMillis();
            } else {
                // On the other paths only a future Long is re-armed. Past or invalid entries are
                // removed on the boot path and left in place when requireExact is true.
                if (storedAt == null || storedAt <= now) {
                    if (!requireExact) {
                        prefs.edit().remove(key).apply();
                    }
                    continue;
                }
                triggerAt = storedAt;
            }
            // storedAt cannot be null here on either path, so longValue() below does not throw.
            if (triggerAt > now) {
                planned++;
                if (triggerAt != storedAt.longValue()) {
                    boolean written = false;
                    try {
                        // The new time is committed before arming. If the write fails, the key
                        // stays unscheduled rather than armed at a time its record does not hold.
                        written = prefs.edit().putLong(key, triggerAt).commit();
                    } catch (Exception e) {
                        written = false;
                    }
                    if (!written) {
                        // Try to put the previous value back before giving up on this key.
                        try {
                            prefs.edit().putLong(key, storedAt.longValue()).commit();
                        } catch (Exception e) {
                        }
                        Log.w("ReminderReceiver", stage.concat("_result=storage_write_failed"));
                        continue;
                    }
                }
                // Uses the fixed title and body that isDietReminder matches, so the intent carries
                // scheduledAtMillis. requireExact passes through, so restores that require exact
                // alarms never fall back to inexact ones.
                if (scheduleAlarm(context, key, triggerAt, "\u661f\u79be\u98df\u517b\u63d0\u9192",
                        "\u660e\u5929\u5403\u4ec0\u4e48\uff1f\u660e\u65e5\u83dc\u5355\u5df2\u7ecf\u5907\u597d\u4e86",
                        requireExact)) {
                    restored++;
                }
            }
        }
        // planned counts future slots, and restored counts alarms actually armed. A write failure
        // counts as planned but not restored, so it ends in registration_failed.
        if (planned == 0) {
            Log.i("ReminderReceiver", stage.concat("_result=no_future_schedule"));
            return;
        }
        if (restored != planned) {
            Log.w("ReminderReceiver", stage + "_result=registration_failed planned=" + planned + " restored=" + restored);
            return;
        }
        Log.i("ReminderReceiver", stage + "_result=restored planned=" + planned + " restored=" + restored);
    }

    public static boolean isDietReminder(String id, String title, String body) {
        // id must be a weekday tag, and title and body must equal the fixed diet texts exactly.
        // With a tag id, a null title or body throws NullPointerException.
        return ReminderReceiver.dietPushWorkTags.contains(id) && title.equals("\u661f\u79be\u98df\u517b\u63d0\u9192")
                && body.equals("\u660e\u5929\u5403\u4ec0\u4e48\uff1f\u660e\u65e5\u83dc\u5355\u5df2\u7ecf\u5907\u597d\u4e86");
    }

    private final void onResume(ConnectionState connectionState) {
    }

    private final void onSuspend(ConnectionState connectionState) {
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast lets any
        // Throwable be thrown undeclared. The cast is erased and the original exception
        // propagates; the method never returns normally.
        throw (T) thrown;
    }
}
