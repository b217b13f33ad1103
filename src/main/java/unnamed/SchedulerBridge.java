/*
 * Handles scheduler and reminder method calls, persisting tick intervals and timestamps in the
 * "yima_scheduler" preferences, and separately applies background tints to a TintView. The Context
 * constructor sets up the scheduler role and the TintView constructor sets up the tint role. The
 * untyped fields are cast to whatever each role needs, so an instance must only be used through
 * its own role's methods. For reminders, onMethodCall either schedules through ReminderScheduler
 * at once or parks the call in pendingReminder while a notification permission request keyed by
 * requestCode is outstanding.
 */
package unnamed;

import android.Manifest;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.view.View;

import com.norvinex.yima_flutter.MainActivity;
import com.norvinex.yima_flutter.ReminderReceiver;

/**
 * Serves both as the scheduler method-call handler and as a background tint helper;
 * each role uses the shared fields in its own way.
 */
public final class SchedulerBridge implements MethodCallHandler {

    /**
     * Holds the Context in the scheduler role and the TintView in the tint role.
     */
    public final Object context;
    /**
     * In the scheduler role this holds the MainActivity used for permission prompts; in the tint
     * role it holds the TintManager singleton. The Context constructor leaves it null, so
     * reminders that need a prompt are answered false until it is set.
     */
    public Object activity;
    /**
     * In the scheduler role this holds the SharedPreferences; in the tint role it holds the
     * TintInfo set through setBackgroundTintList, or null.
     */
    public Object preferences;
    /**
     * The next permission request code; the Context constructor starts it at 24576.
     */
    public int requestCode = -1;
    /**
     * The outstanding PermissionRequest; while it is non-null, further reminders that need a
     * prompt are refused with SCHEDULER_PERMISSION_PENDING. In the tint role it is read as a
     * TintInfo.
     */
    public Object pendingPermission;
    /**
     * In the scheduler role, the PendingReminder whose result is left unanswered while the prompt
     * is open; in the tint role, a reusable TintInfo scratch object.
     */
    public Object pendingReminder;

    public static SchedulerBridge instance;

    @Override
    public void onMethodCall(MultiPurposeHolder call, MethodResult result) {
        // Both casts run before any case is chosen, so this handler needs an instance built with
        // the Context constructor.
        Context appContext = (Context) context;
        SharedPreferences prefs = (SharedPreferences) preferences;

        switch ((String) call.primary) {
            case "scheduleBackgroundTasks": {
                // This case always answers with an error; nothing is scheduled.
                Log.w("SchedulerBridge", "scheduleBackgroundTasks unavailable: system scheduler is not connected");
                result.error(
                        "SCHEDULER_BACKGROUND_UNAVAILABLE",
                        "Android 系统级后台调度尚未接入",
                        null
                );
                break;
            }
            case "registerBackgroundTask": {
                String taskId = (String) call.getParameter("taskId");
                if (taskId == null || taskId.isEmpty()) {
                    result.error(
                            "SCHEDULER_INVALID_TASK_ID",
                            "taskId 不能为空",
                            null
                    );
                    return;
                }
                Number intervalMinutes = (Number) call.getParameter("intervalMinutes");
                // A missing intervalMinutes defaults to 15; Number.intValue truncates fractions,
                // so 7.9 becomes 7.
                int interval = (intervalMinutes != null) ? intervalMinutes.intValue() : 15;
                // The interval is saved under interval.<taskId> even though registration itself
                // reports false.
                storeTickInterval(interval, taskId);
                Log.w(
                        "SchedulerBridge",
                        "registerBackgroundTask unavailable taskId=" + taskId + " interval=" + interval + "min"
                );
                result.success(false);
                break;
            }
            case "setTickInterval": {
                String taskId = (String) call.getParameter("taskId");
                if (taskId == null || taskId.isEmpty()) {
                    result.error(
                            "SCHEDULER_INVALID_TASK_ID",
                            "taskId 不能为空",
                            null
                    );
                    return;
                }
                Number intervalMinutes = (Number) call.getParameter("intervalMinutes");
                int interval = (intervalMinutes != null) ? intervalMinutes.intValue() : 15;
                storeTickInterval(interval, taskId);
                result.success(null);
                break;
            }
            case "getLastTickTime": {
                String taskId = (String) call.getParameter("taskId");
                if (taskId == null || taskId.isEmpty()) {
                    result.error(
                            "SCHEDULER_INVALID_TASK_ID",
                            "taskId 不能为空",
                            null
                    );
                    return;
                }
                String lastKey = "lastTick." + taskId;
                // The contains check makes an absent key answer null rather than the 0 default of
                // getLong.
                if (prefs.contains(lastKey)) {
                    result.success(prefs.getLong(lastKey, 0L));
                } else {
                    result.success(null);
                }
                break;
            }
            case "triggerTick": {
                String taskId = (String) call.getParameter("taskId");
                if (taskId == null || taskId.isEmpty()) {
                    result.error(
                            "SCHEDULER_INVALID_TASK_ID",
                            "taskId 不能为空",
                            null
                    );
                    return;
                }
                // Wall-clock milliseconds, overwriting any earlier tick stored for this task.
                long timestamp = System.currentTimeMillis();
                prefs.edit().putLong("lastTick." + taskId, timestamp).apply();
                Log.i("SchedulerBridge", "triggerTick taskId=" + taskId + " ts=" + timestamp);
                result.success(null);
                break;
            }
            case "scheduleReminder": {
                String id = (String) call.getParameter("id");
                Number atMillisValue = (Number) call.getParameter("atMillis");
                // Any Number is accepted and truncated to a long; a missing value stays null so
                // the check below rejects it.
                Long atMillis = (atMillisValue != null) ? atMillisValue.longValue() : null;
                if (id == null || id.isEmpty() || atMillis == null) {
                    result.error("SCHEDULER_INVALID_REMINDER", "提醒 id 或时间缺失", null);
                    return;
                }
                String title = (String) call.getParameter("title");
                String body = (String) call.getParameter("body");
                if (title == null) title = "示例提醒";
                if (body == null) body = "";
                boolean requestPermission = Boolean.TRUE.equals(call.getParameter("requestNotificationPermission"));
                int sdk = Build.VERSION.SDK_INT;
                // Before API 33 only the app-level notification switch counts; from API 33 on, the
                // POST_NOTIFICATIONS grant is also required.
                boolean notificationsReady = (sdk < 33 ||
                        PermissionCompat.checkSelfPermission(appContext, Manifest.permission.POST_NOTIFICATIONS)
                                == PackageManager.PERMISSION_GRANTED) &&
                        new NotificationHelper(appContext).manager.areNotificationsEnabled();
                if (!notificationsReady) {
                    // A prompt is made only when the caller asked for one, the API level is 33 or
                    // higher and the permission is still missing. If the permission is granted but
                    // notifications are switched off, the reminder is reported as not scheduled.
                    if (!requestPermission || sdk < 33 ||
                            PermissionCompat.checkSelfPermission(appContext, Manifest.permission.POST_NOTIFICATIONS)
                                    == PackageManager.PERMISSION_GRANTED) {
                        Log.w("SchedulerBridge", "提醒调度拒绝: 系统通知未开启 id=" + id);
                        result.success(false);
                        return;
                    }
                    // Only one permission request may be outstanding, because the single
                    // pendingReminder slot holds the caller's result.
                    if (pendingPermission != null) {
                        result.error("SCHEDULER_PERMISSION_PENDING", "正在等待提醒通知权限", null);
                        return;
                    }
                    MainActivity activity = (MainActivity) this.activity;
                    if (activity == null) {
                        result.success(false);
                        return;
                    }
                    // The pre-increment value is used for this request: 28671 is used now and the
                    // next request gets 24576.
                    int currentRequestCode = requestCode;
                    PermissionRequest request = new PermissionRequest(activity, currentRequestCode);
                    // Request codes cycle within 24576..28671
                    requestCode = currentRequestCode == 28671 ? 24576 : currentRequestCode + 1;
                    pendingPermission = request;
                    // The caller's result is not answered in this branch; it stays with the
                    // PendingReminder, and cancelPendingReminder answers it false.
                    pendingReminder = new PendingReminder(id, atMillis, title, body, result);
                    try {
                        if (PermissionCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)) {
                            // Records in yima_runtime_permissions, keyed by the permission name,
                            // that a rationale applies to this permission.
                            activity.getSharedPreferences("yima_runtime_permissions", Context.MODE_PRIVATE)
                                    .edit()
                                    .putBoolean(Manifest.permission.POST_NOTIFICATIONS, true)
                                    .apply();
                        }
                        PermissionCompat.requestPermissions(
                                activity,
                                new String[]{Manifest.permission.POST_NOTIFICATIONS},
                                currentRequestCode
                        );
                    } catch (RuntimeException exception) {
                        // State is cleared only if it still belongs to this request, so newer
                        // state set meanwhile survives; the exception is then rethrown.
                        if (pendingPermission == request) {
                            pendingPermission = null;
                            pendingReminder = null;
                        }
                        throw exception;
                    }
                    // Leaves without answering result, since the parked reminder now owns it.
                    break;
                }
                // Notifications are usable here, so the reminder is scheduled directly and its
                // boolean outcome is returned.
                result.success(ReminderScheduler.scheduleDietReminder(appContext, id, atMillis, title, body));
                break;
            }
            case "cancelReminder": {
                String id = (String) call.getParameter("id");
                if (id == null || id.isEmpty()) {
                    result.error("SCHEDULER_INVALID_REMINDER", "提醒 id 缺失", null);
                    return;
                }
                PendingReminder reminder = (PendingReminder) pendingReminder;
                // A reminder still waiting on the prompt is answered false and dropped.
                // pendingPermission stays set, so new prompts remain blocked until it is cleared.
                if (ObjectsUtil.equal(reminder == null ? null : reminder.id, id)) {
                    cancelPendingReminder();
                }
                // commit is synchronous and returns whether the write succeeded, so a failed
                // removal of the boot-time entry is logged; the cancel carries on either way.
                if (ReminderReceiver.dietPushWorkTags.contains(id)
                        && !appContext.getSharedPreferences("diet_reminder_boot", Context.MODE_PRIVATE)
                        .edit()
                        .remove(id)
                        .commit()) {
                    Log.w("SchedulerBridge", "取消后的食养提醒排期未能写入");
                }
                AlarmManager alarmManager = appContext.getSystemService(AlarmManager.class);
                if (ReminderReceiver.taskIdPattern.matches(id)) {
                    // The id's hashCode serves as both the PendingIntent request code and the
                    // notification id; this local shadows the request-code field, leaving that
                    // field's cycle untouched.
                    int requestCode = id.hashCode();
                    Intent alarmIntent = new Intent(appContext, ReminderReceiver.class)
                            .setAction("com.norvinex.yima_flutter.REMINDER")
                            .putExtra("id", id);
                    // FLAG_NO_CREATE returns an existing matching PendingIntent or null, so this
                    // lookup never creates one. Matching compares the request code, component and
                    // action, but not the id extra.
                    PendingIntent alarm = PendingIntent.getBroadcast(
                            appContext,
                            requestCode,
                            alarmIntent,
                            PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE
                    );
                    if (alarm != null) {
                        // Cancels the alarm, then the PendingIntent itself, so later lookups no
                        // longer find it.
                        alarmManager.cancel(alarm);
                        alarm.cancel();
                    }
                    NotificationManager manager = appContext.getSystemService(NotificationManager.class);
                    // Removes the notification posted with the id as its tag and this request
                    // code.
                    manager.cancel(id, requestCode);
                    // Also remove an untagged reminder notification posted under the same id
                    StatusBarNotification[] notifications = manager.getActiveNotifications();
                    int length = notifications.length;
                    int i = 0;
                    while (true) {
                        if (i >= length) break;
                        StatusBarNotification notification = notifications[i];
                        // Only an untagged notification in category reminder, and from API 26 on
                        // also in channel yima_reminders, is treated as this reminder's. The first
                        // match is cancelled and the scan stops.
                        if (notification.getId() == requestCode
                                && notification.getTag() == null
                                && ObjectsUtil.equal(notification.getNotification().category, "reminder")
                                && (Build.VERSION.SDK_INT < 26
                                || ObjectsUtil.equal(notification.getNotification().getChannelId(), "yima_reminders"))) {
                            manager.cancel(requestCode);
                            break;
                        }
                        i++;
                    }
                } else {
                    // Ids that do not match taskIdPattern are cancelled through the PendingIntent
                    // that ReminderScheduler builds from the id alone; no notification is removed
                    // for them.
                    alarmManager.cancel(ReminderScheduler.buildReminderIntent(
                            appContext, id, null, null, null
                    ));
                }
                Log.i("SchedulerBridge", "cancelReminder id=" + id);
                result.success(null);
                break;
            }
            default:
                result.notImplemented();
                break;
        }
    }

    /**
     * Clears the slot before answering false, so the field is already null while the caller's
     * result runs.
     */
    public void cancelPendingReminder() {
        PendingReminder reminder = (PendingReminder) pendingReminder;
        pendingReminder = null;
        if (reminder != null) reminder.result.success(false);
    }

    /**
     * apply writes asynchronously; registerBackgroundTask and setTickInterval both store their
     * intervals through here.
     */
    public void storeTickInterval(int interval, String taskId) {
        ((SharedPreferences) preferences).edit().putInt("interval." + taskId, interval).apply();
        Log.i("SchedulerBridge", "setTickInterval taskId=" + taskId + " interval=" + interval + "min");
    }

    /**
     * Tint role: the view becomes context, and activity holds the TintManager instance, which is
     * created on first use under a lock on TintManager.class.
     */
    public SchedulerBridge(TintView view) {
        context = view;
        TintManager manager;
        synchronized (TintManager.class) {
            if (TintManager.instance == null) {
                TintManager.initInstance();
            }
            manager = TintManager.instance;
        }
        activity = manager;
    }

    /**
     * Scheduler role: preferences come from yima_scheduler, and request codes start at the bottom
     * of their 24576..28671 cycle.
     */
    public SchedulerBridge(Context context) {
        this.context = context;
        this.activity = null;
        this.preferences = context.getSharedPreferences(
                "yima_scheduler",
                Context.MODE_PRIVATE
        );
        this.requestCode = 24576;
    }

    /**
     * Resolves which tint to apply to the background, in this order: the view's own tint list or
     * mode (checked only when an internal tint exists), then pendingPermission, then the internal
     * tint. A view without a background is left unchanged.
     */
    public void applyBackgroundTint() {
        View view = (TintView) context;
        Drawable background = view.getBackground();
        if (background == null) return;
        // When no internal tint is set, the view's own tint is skipped entirely.
        TintInfo internal = (TintInfo) preferences;
        if (internal != null) {
            TintInfo info = (TintInfo) pendingReminder;
            if (info == null) info = (TintInfo) (pendingReminder = new TintInfo());
            // The scratch TintInfo is reset on every call so values from an earlier pass never
            // carry over.
            info.tintList = null;
            info.hasTintList = false;
            info.tintMode = null;
            info.hasTintMode = false;
            ColorStateList tintList = view.getBackgroundTintList();
            if (tintList != null) {
                info.hasTintList = true;
                info.tintList = tintList;
            }
            PorterDuff.Mode tintMode = view.getBackgroundTintMode();
            if (tintMode != null) {
                info.hasTintMode = true;
                info.tintMode = tintMode;
            }
            // Either a list or a mode on its own is enough to apply the view's tint ahead of the
            // other sources.
            if (info.hasTintList || info.hasTintMode) {
                TintManager.applyTint(background, info, view.getDrawableState());
                return;
            }
        }
        TintInfo tint = (TintInfo) pendingPermission;
        if (tint != null) {
            TintManager.applyTint(background, tint, view.getDrawableState());
            return;
        }
        if (internal != null) {
            TintManager.applyTint(background, internal, view.getDrawableState());
        }
    }

    /**
     * A non-null list is stored in the internal TintInfo, which is reused if present, and flagged
     * as set. A null list discards the whole internal tint, including any mode. Either way the
     * background is retinted at once.
     */
    public void setBackgroundTintList(ColorStateList tintList) {
        if (tintList != null) {
            TintInfo internal = (TintInfo) preferences;
            if (internal == null) internal = (TintInfo) (preferences = new TintInfo());
            internal.tintList = tintList;
            internal.hasTintList = true;
        } else {
            preferences = null;
        }
        applyBackgroundTint();
    }
}
