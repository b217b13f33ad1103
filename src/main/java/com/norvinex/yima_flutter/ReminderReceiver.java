/*
 * Handles system broadcasts and the app's own reminder alarms. Boot, exact-alarm permission
 * changes and time zone changes re-run ReminderScheduler.restoreReminders, and the time zone case
 * passes the new default zone. Diet reminders reschedule themselves one week ahead from a time
 * stored in the "diet_reminder_boot" preferences. Task reminders are shown only while their alarm
 * still exists, and any other id is shown directly.
 */
package com.norvinex.yima_flutter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.TimeZone;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

import unnamed.ReminderScheduler;
import unnamed.CollectionsUtil;
import unnamed.TimeoutHolder;
import unnamed.ObjectsUtil;

/**
 * 提醒广播接收器。
 * <p>
 * 处理开机、精确闹钟权限变化、时区变化和提醒广播。
 */
public final class ReminderReceiver extends BroadcastReceiver {
  /**
   * Matches task ids such as "task_12_34".
   */
  public static final TimeoutHolder taskIdPattern = new TimeoutHolder("task_[0-9]+_[0-9]+");
  // The same pattern under the name ReminderScheduler reads it by.
  public static final TimeoutHolder tagPolicy = taskIdPattern;

  public static final ArrayList dietPushWorkTags;

  static {
    // The list is sized from the range and holds "diet_push_w" followed by each int the range
    // yields, starting from 1.
    IntRange range = new IntRange(1, 7);
    dietPushWorkTags = new ArrayList<>(CollectionsUtil.sizeOrDefault(range));
    Iterator iterator = range.iterator();
    while (iterator.hasNext()) {
      dietPushWorkTags.add("diet_push_w" + ((IntIterator) iterator).nextInt());
    }
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    if (ObjectsUtil.areEqual(intent.getAction(), Intent.ACTION_BOOT_COMPLETED)) {
      // Each system trigger passes its own flag value to restoreReminders and returns without
      // showing anything.
      ReminderScheduler.restoreReminders(context, null, 6);
      return;
    }
    if (ObjectsUtil.areEqual(
        intent.getAction(), AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED)) {
      ReminderScheduler.restoreReminders(context, null, 4);
      return;
    }
    if (ObjectsUtil.areEqual(intent.getAction(), Intent.ACTION_TIMEZONE_CHANGED)) {
      ReminderScheduler.restoreReminders(context, TimeZone.getDefault(), 2);
      return;
    }
    if (!ObjectsUtil.areEqual(intent.getAction(), "com.norvinex.yima_flutter.REMINDER")) return;
    String id = intent.getStringExtra("id");
    // A reminder without an id is dropped, while a missing title or body falls back to a default.
    if (id == null) return;
    String title = intent.getStringExtra("title");
    if (title == null) title = "星帆提醒";
    String body = intent.getStringExtra("body");
    if (body == null) body = "";
    if (ReminderScheduler.isDietReminder(id, title, body)) {
      // 仅当闹钟对应今天的计划时间时，先写回下一周的时间，再展示通知并注册下一次闹钟。
      Long nextMillis = null;
      SharedPreferences storage;
      long scheduledMillis;
      try {
        storage = context.getSharedPreferences(
            "diet_reminder_boot", Context.MODE_PRIVATE);
        // A stored value of 0, whether absent or caused by a read failure, means nothing is shown
        // or rescheduled.
        scheduledMillis = storage.getLong(id, 0L);
      } catch (Exception readFailure) {
        Log.w("ReminderReceiver", "diet_due_result=storage_read_failed");
        storage = null;
        scheduledMillis = 0L;
      }
      long nowMillis = System.currentTimeMillis();
      // A missing scheduledAtMillis extra counts as a match. For example, a reminder stored for
      // Monday 08:00 that fires Monday 08:05 passes; if it fires Tuesday, the days differ, so
      // nothing is shown and no next alarm is set.
      if (scheduledMillis > 0L && scheduledMillis <= nowMillis) {
        boolean hasExpectedTime = !intent.hasExtra("scheduledAtMillis")
            || intent.getLongExtra("scheduledAtMillis", 0L) == scheduledMillis;
        Calendar scheduledAt = Calendar.getInstance();
        scheduledAt.setTimeInMillis(scheduledMillis);
        Calendar nowAt = Calendar.getInstance(scheduledAt.getTimeZone());
        nowAt.setTimeInMillis(nowMillis);
        if (hasExpectedTime
            && scheduledAt.get(Calendar.YEAR) == nowAt.get(Calendar.YEAR)
            && scheduledAt.get(Calendar.DAY_OF_YEAR) == nowAt.get(Calendar.DAY_OF_YEAR)
            && ReminderScheduler.isScheduledFor(id, scheduledAt)) {
          // Calendar.add on DAY_OF_YEAR keeps the same local wall-clock time across
          // daylight-saving shifts.
          scheduledAt.add(Calendar.DAY_OF_YEAR, 7);
          long nextScheduledMillis = scheduledAt.getTimeInMillis();
          boolean saved = false;
          try {
            // commit writes synchronously, so the next time is persisted before the notification;
            // a failed write suppresses both the notification and the next alarm.
            saved = storage.edit()
                .putLong(id, nextScheduledMillis)
                .commit();
          } catch (Exception writeFailure) {
            saved = false;
          }
          if (saved) {
            nextMillis = nextScheduledMillis;
          } else {
            Log.w("ReminderReceiver", "diet_due_result=storage_write_failed");
          }
        }
      }
      // The next alarm is registered only if the notification was actually shown.
      if (nextMillis != null
          && ReminderScheduler.showReminderNotification(context, id, title, body)) {
        ReminderScheduler.scheduleAlarm(
            context, id, nextMillis, title, body, false);
      }
      return;
    }
    if (taskIdPattern.matches(id)) {
      // 任务提醒的闹钟已被取消时不再展示通知。
      int requestCode = id.hashCode();
      Intent expectedIntent = new Intent(context, ReminderReceiver.class)
          .setAction("com.norvinex.yima_flutter.REMINDER");
      expectedIntent.putExtra("id", id);
      PendingIntent expectedAlarm = PendingIntent.getBroadcast(
          context,
          requestCode,
          expectedIntent,
          PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
      if (expectedAlarm == null) return;
    }
    // Ids that are neither diet nor task reminders are shown without any check.
    ReminderScheduler.showReminderNotification(context, id, title, body);
  }
}
