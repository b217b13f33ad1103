/*
 * Sends broadcasts to ReminderReceiver and checks the notifications it posts, the alarms it arms
 * and the diet slots it keeps in the diet_reminder_boot preferences. Each broadcast runs the main
 * looper so the receiver finishes before the checks. Reminder intents show a notification only
 * when the reminder still stands and notifications are on and granted. A diet reminder for its
 * stored slot moves that slot and its alarm one week ahead. Boot, an exact-alarm grant and a zone
 * change re-arm stored slots, each with its own rule for past ones.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Calls.call;
import static unnamed.SchedulerChannelTest.DIET_BODY;
import static unnamed.SchedulerChannelTest.DIET_TITLE;
import static unnamed.SchedulerChannelTest.alarms;
import static unnamed.SchedulerChannelTest.nextMonday8;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.norvinex.yima_flutter.ReminderReceiver;

import java.io.File;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

/** ReminderReceiver: the reminder broadcast, diet reminders a week ahead, and restores. */
@RunWith(RobolectricTestRunner.class)
public class ReminderReceiverTest {
  final Application app = RuntimeEnvironment.getApplication();
  /**
   * Captured before any test changes the default zone, so restoreZone() can put it back.
   */
  final TimeZone zone = TimeZone.getDefault();
  SharedPreferences boot;
  ShadowNotificationManager notifications;

  @Before
  public void grant() {
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    // Maps each diet reminder id to the millis of its next slot.
    boot = app.getSharedPreferences("diet_reminder_boot", Context.MODE_PRIVATE);
    notifications = shadowOf(app.getSystemService(NotificationManager.class));
  }

  @After
  public void restoreZone() {
    TimeZone.setDefault(zone);
  }

  /**
   * The receiver runs on the main looper, so idling it delivers the broadcast before the caller
   * checks anything.
   */
  void broadcast(Intent intent) {
    app.sendBroadcast(intent);
    shadowOf(Looper.getMainLooper()).idle();
  }

  static Intent reminder(String id, String title, String body) {
    return new Intent("com.norvinex.yima_flutter.REMINDER").putExtra("id", id).putExtra("title", title).putExtra("body", body);
  }

  @Test
  public void firedAlarmShowsTheReminder() throws Exception {
    PhoneHost phone = new PhoneHost(System.out, new File(app.getFilesDir(), "documents"));
    phone.launch();
    // A 100-character body; the shown text is cut to 80 characters.
    String body = "0123456789".repeat(10);
    call("scheduler", "scheduleReminder", "id", "task_3_4", "atMillis", System.currentTimeMillis() + 60_000L, "title", "Walk", "body", body);
    // Fires the alarm that scheduleReminder set, which sends the reminder broadcast.
    assertTrue(phone.fireNextAlarm());
    shadowOf(Looper.getMainLooper()).idle();
    // Notifications are tagged with the reminder id and numbered by its hashCode.
    Notification shown = notifications.getNotification("task_3_4", "task_3_4".hashCode());
    assertNotNull(shown);
    assertEquals("yima_reminders", shown.getChannelId());
    assertEquals("reminder", shown.category);
    assertEquals("Walk", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    assertEquals(80, shown.extras.getCharSequence(Notification.EXTRA_TEXT).length());
    assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("yima_reminders"));

    // Cancelling the reminder removes its notification.
    call("scheduler", "cancelReminder", "id", "task_3_4");
    assertNull(notifications.getNotification("task_3_4", "task_3_4".hashCode()));
  }

  @Test
  public void reminderIsShownOnlyWhenItStillStands() {
    // A task reminder whose alarm is gone, a reminder without id, and any reminder while
    // notifications are off or not granted show nothing.
    broadcast(reminder("task_5_6", "t", "b"));
    broadcast(new Intent("com.norvinex.yima_flutter.REMINDER"));
    notifications.setNotificationsEnabled(false);
    broadcast(reminder("other", "t", "b"));
    notifications.setNotificationsEnabled(true);
    shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
    broadcast(reminder("other", "t", "b"));
    // None of the four broadcasts above posted anything.
    assertEquals(0, notifications.size());

    // Any other id is shown untagged, with the default title.
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    broadcast(new Intent("com.norvinex.yima_flutter.REMINDER").putExtra("id", "other"));
    // Untagged means a null tag, with the id's hashCode as the number.
    Notification shown = notifications.getNotification(null, "other".hashCode());
    // No title extra was given, so the default title is shown.
    assertEquals("\u661f\u5e06\u63d0\u9192", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
  }

  @Test
  public void dietReminderMovesOneWeekAhead() {
    Calendar eight = Calls.todayAtInAfternoonZone(8);
    // The preference key for the weekday of that slot.
    String id = ReminderScheduler.weekdayKey(eight);
    long slot = eight.getTimeInMillis();
    boot.edit().putLong(id, slot).commit();
    // A stale alarm carrying another slot changes nothing.
    broadcast(reminder(id, DIET_TITLE, DIET_BODY).putExtra("scheduledAtMillis", slot - 1));
    assertEquals(slot, boot.getLong(id, 0L));
    assertEquals(0, notifications.size());

    // With the matching slot, the reminder is shown once. The stored slot, the alarm time and the
    // alarm's scheduledAtMillis extra all move seven days ahead, so the next broadcast of this
    // alarm carries the new slot.
    broadcast(reminder(id, DIET_TITLE, DIET_BODY).putExtra("scheduledAtMillis", slot));
    // Adding days on the Calendar keeps the local 8:00, so a week ahead falls at the same hour of
    // the day in this zone.
    eight.add(Calendar.DAY_OF_YEAR, 7);
    long next = eight.getTimeInMillis();
    assertEquals(next, boot.getLong(id, 0L));
    assertEquals(1, notifications.size());
    assertEquals(next, alarms().get(0).triggerAtTime);
    assertEquals(next, shadowOf(alarms().get(0).operation).getSavedIntent().getLongExtra("scheduledAtMillis", 0L));
  }

  @Test
  public void bootRestoresFutureDietSlotsAndDropsPastOnes() {
    long future = nextMonday8();
    // Three records: w1 in the future, w2 at 1000 ms after the epoch and so past, and a key named
    // other outside the diet slots.
    boot.edit().putLong("diet_push_w1", future).putLong("diet_push_w2", 1000L).putLong("other", future).commit();
    broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    // Only w1 is re-armed; other is ignored, and w2, being past, is deleted.
    assertEquals(1, alarms().size());
    assertEquals(future, alarms().get(0).triggerAtTime);
    assertEquals("diet_push_w1", shadowOf(alarms().get(0).operation).getSavedIntent().getStringExtra("id"));
    assertFalse(boot.contains("diet_push_w2"));

    // With notifications blocked nothing is re-armed.
    AlarmManager manager = app.getSystemService(AlarmManager.class);
    // Cancels the alarm from the first boot so the second boot's result shows on its own.
    manager.cancel(alarms().get(0).operation);
    notifications.setNotificationsEnabled(false);
    broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    assertTrue(alarms().isEmpty());
  }

  @Test
  public void exactAlarmGrantRestoresOnlyWithTheGrant() {
    long future = nextMonday8();
    boot.edit().putLong("diet_push_w1", future).putLong("diet_push_w2", 1000L).commit();
    Intent granted = new Intent(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED);
    // Without the exact-alarm grant the broadcast arms nothing.
    ShadowAlarmManager.setCanScheduleExactAlarms(false);
    broadcast(granted);
    assertTrue(alarms().isEmpty());
    ShadowAlarmManager.setCanScheduleExactAlarms(true);
    broadcast(granted);
    assertEquals(future, alarms().get(0).triggerAtTime);
    // Past records stay on this path.
    assertTrue(boot.contains("diet_push_w2"));
  }

  @Test
  public void zoneChangeMovesTheSlotToEightInTheNewZone() {
    // Stores the Monday 8:00 slot as it falls in GMT+8, then moves the phone to GMT+7.
    TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
    long slot = nextMonday8();
    boot.edit().putLong("diet_push_w1", slot).commit();
    TimeZone.setDefault(TimeZone.getTimeZone("GMT+07:00"));
    broadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
    // 8:00 in GMT+8 is 00:00 UTC and 8:00 in GMT+7 is 01:00 UTC, so the slot moves one hour,
    // 3,600,000 ms, later.
    long moved = slot + 3_600_000L;
    assertEquals(moved, boot.getLong("diet_push_w1", 0L));
    assertEquals(moved, alarms().get(0).triggerAtTime);
  }
}
