package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Calls.call;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.norvinex.yima_flutter.MainActivity;
import com.norvinex.yima_flutter.ReminderReceiver;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** The /scheduler channel: tick bookkeeping and reminders through ReminderScheduler. */
@RunWith(RobolectricTestRunner.class)
public class SchedulerChannelTest {
  static final String DIET_TITLE = "\u661f\u79be\u98df\u517b\u63d0\u9192";
  static final String DIET_BODY = "\u660e\u5929\u5403\u4ec0\u4e48\uff1f\u660e\u65e5\u83dc\u5355\u5df2\u7ecf\u5907\u597d\u4e86";

  final Application app = RuntimeEnvironment.getApplication();

  static List<ScheduledAlarm> alarms() {
    return shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class)).getScheduledAlarms();
  }

  /** The next Monday 08:00:00.000 in the default zone, the slot of diet_push_w1. */
  static long nextMonday8() {
    Calendar slot = Calendar.getInstance();
    slot.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
    slot.set(Calendar.HOUR_OF_DAY, 8);
    slot.set(Calendar.MINUTE, 0);
    slot.set(Calendar.SECOND, 0);
    slot.set(Calendar.MILLISECOND, 0);
    if (slot.getTimeInMillis() <= System.currentTimeMillis()) {
      slot.add(Calendar.DAY_OF_YEAR, 7);
    }
    return slot.getTimeInMillis();
  }

  @Test
  public void ticksAreKeptPerTask() {
    Calls.launch();
    assertTrue(call("scheduler", "getLastTickTime", "taskId", "steps").answered);
    assertNull(call("scheduler", "getLastTickTime", "taskId", "steps").value);
    call("scheduler", "setTickInterval", "taskId", "steps", "intervalMinutes", 30);
    long before = System.currentTimeMillis();
    call("scheduler", "triggerTick", "taskId", "steps");
    Object last = call("scheduler", "getLastTickTime", "taskId", "steps").value;
    assertTrue((Long) last >= before);
    SharedPreferences prefs = app.getSharedPreferences("yima_scheduler", Context.MODE_PRIVATE);
    assertEquals(30, prefs.getInt("interval.steps", -1));

    // Registration is not available, yet its interval (15 by default) is kept; ids are required.
    assertEquals(Boolean.FALSE, call("scheduler", "registerBackgroundTask", "taskId", "sync").value);
    assertEquals(15, prefs.getInt("interval.sync", -1));
    assertEquals("SCHEDULER_BACKGROUND_UNAVAILABLE", call("scheduler", "scheduleBackgroundTasks").code);
    assertEquals("SCHEDULER_INVALID_TASK_ID", call("scheduler", "triggerTick", "taskId", "").code);
    assertEquals("SCHEDULER_INVALID_TASK_ID", call("scheduler", "getLastTickTime").code);
  }

  @Test
  public void reminderArmsAnAlarmThatCancelRemoves() {
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    Calls.launch();
    long at = System.currentTimeMillis() + 3_600_000L;
    Calls scheduled = call("scheduler", "scheduleReminder", "id", "task_1_2", "atMillis", at, "title", "Walk", "body", "Now");
    assertEquals(Boolean.TRUE, scheduled.value);
    assertEquals(1, alarms().size());
    ScheduledAlarm alarm = alarms().get(0);
    assertEquals(at, alarm.triggerAtTime);
    Intent fired = shadowOf(alarm.operation).getSavedIntent();
    assertEquals("com.norvinex.yima_flutter.REMINDER", fired.getAction());
    assertEquals("task_1_2", fired.getStringExtra("id"));
    assertEquals("Walk", fired.getStringExtra("title"));
    assertFalse(fired.hasExtra("scheduledAtMillis"));

    assertTrue(call("scheduler", "cancelReminder", "id", "task_1_2").answered);
    assertTrue(alarms().isEmpty());
    Intent lookup = new Intent(app, ReminderReceiver.class).setAction("com.norvinex.yima_flutter.REMINDER");
    assertNull(PendingIntent.getBroadcast(app, "task_1_2".hashCode(), lookup,
        PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE));

    // Other ids are cancelled through the intent ReminderScheduler builds from the id alone.
    call("scheduler", "scheduleReminder", "id", "water", "atMillis", at);
    assertEquals(1, alarms().size());
    call("scheduler", "cancelReminder", "id", "water");
    assertTrue(alarms().isEmpty());
    assertEquals("SCHEDULER_INVALID_REMINDER", call("scheduler", "scheduleReminder", "id", "water").code);
    assertEquals("SCHEDULER_INVALID_REMINDER", call("scheduler", "cancelReminder").code);
  }

  @Test
  public void dietReminderRecordsItsSlotForRestore() {
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    Calls.launch();
    long slot = nextMonday8();
    call("scheduler", "scheduleReminder", "id", "diet_push_w1", "atMillis", slot, "title", DIET_TITLE, "body", DIET_BODY);
    SharedPreferences boot = app.getSharedPreferences("diet_reminder_boot", Context.MODE_PRIVATE);
    assertEquals(slot, boot.getLong("diet_push_w1", 0L));
    assertEquals(slot, shadowOf(alarms().get(0).operation).getSavedIntent().getLongExtra("scheduledAtMillis", 0L));

    // A slot already stored one week later is kept when the same weekly slot is asked again.
    boot.edit().putLong("diet_push_w1", slot + 7 * 86_400_000L).commit();
    call("scheduler", "scheduleReminder", "id", "diet_push_w1", "atMillis", slot, "title", DIET_TITLE, "body", DIET_BODY);
    assertEquals(slot + 7 * 86_400_000L, boot.getLong("diet_push_w1", 0L));

    // The same id with other texts is no diet reminder: its record goes, and cancel drops it too.
    call("scheduler", "scheduleReminder", "id", "diet_push_w1", "atMillis", slot, "title", "x", "body", "y");
    assertFalse(boot.contains("diet_push_w1"));
    call("scheduler", "scheduleReminder", "id", "diet_push_w1", "atMillis", slot, "title", DIET_TITLE, "body", DIET_BODY);
    call("scheduler", "cancelReminder", "id", "diet_push_w1");
    assertFalse(boot.contains("diet_push_w1"));
  }

  @Test
  public void reminderWaitsForTheNotificationPrompt() {
    ActivityController<MainActivity> controller = Calls.launch();
    MainActivity activity = controller.get();
    long at = System.currentTimeMillis() + 3_600_000L;
    // Without the grant and without asking, nothing is scheduled.
    assertEquals(Boolean.FALSE, call("scheduler", "scheduleReminder", "id", "a", "atMillis", at).value);

    Calls parked = call("scheduler", "scheduleReminder", "id", "a", "atMillis", at, "requestNotificationPermission", true);
    assertFalse(parked.answered);
    ShadowActivity.PermissionsRequest prompt = shadowOf(activity).getLastRequestedPermission();
    assertEquals(24576, prompt.requestCode);
    assertEquals(Manifest.permission.POST_NOTIFICATIONS, prompt.requestedPermissions[0]);
    assertEquals("SCHEDULER_PERMISSION_PENDING",
        call("scheduler", "scheduleReminder", "id", "b", "atMillis", at, "requestNotificationPermission", true).code);

    // A result under another code is not this prompt's; the prompt's own answer schedules it.
    activity.onRequestPermissionsResult(24577, new String[] {Manifest.permission.POST_NOTIFICATIONS}, new int[] {0});
    assertFalse(parked.answered);
    PhoneHost.answerPrompt(activity, true);
    assertEquals(Boolean.TRUE, parked.value);
    assertEquals(1, alarms().size());

    // A reminder still parked when the activity stops is answered false, and the next prompt
    // takes the next request code.
    shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
    Calls stopped = call("scheduler", "scheduleReminder", "id", "c", "atMillis", at, "requestNotificationPermission", true);
    assertEquals(24577, shadowOf(activity).getLastRequestedPermission().requestCode);
    assertFalse(stopped.answered);
    controller.pause().stop();
    assertEquals(Boolean.FALSE, stopped.value);
  }
}
