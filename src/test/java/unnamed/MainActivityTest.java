/*
 * Robolectric tests of MainActivity covering three behaviours: how it handles a tapped health
 * alert, how launching cleans up leftover tasks, and which activity the shared bridges point to. A
 * fake Dart handler is installed in the static MethodChannelHolder.dartSide so that each message
 * sent to Dart is recorded as a "channel method" string in dartCalls. Because that handler is
 * static, the @After method clears it, so later tests run with no Dart side.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Calls.call;

import android.app.ActivityManager;
import android.content.Intent;

import com.norvinex.yima_flutter.MainActivity;
import com.norvinex.yima_flutter.ReminderReceiver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppTask;

/** MainActivity: health alerts opened from a notification, and the bridges' lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * The reference stores the id in lower case, so comparing against ALERT.toLowerCase() also
   * checks that upper-case input is normalised.
   */
  static final String ALERT = "0F8FAD5B-D9CB-469F-A165-70867728950E";

  final List<String> dartCalls = new ArrayList<>();

  @After
  public void noDart() {
    // MethodChannelHolder.dartSide is static and outlives this test instance, so it must be reset
    // after every test.
    MethodChannelHolder.dartSide = null;
  }

  @Test
  public void tappedHealthAlertIsKeptAndAnnounced() {
    PhoneHost phone = new PhoneHost(System.out, new File(RuntimeEnvironment.getApplication().getFilesDir(), "documents"));
    // Only the channel and method names are recorded; the arguments are never checked here.
    MethodChannelHolder.dartSide = (channel, method, arguments, result) -> dartCalls.add(channel + " " + method);
    // One minute before now; the same number must come back unchanged as "receivedAt".
    long receivedAt = System.currentTimeMillis() - 60_000L;
    phone.open(ALERT, receivedAt);
    assertEquals(List.of("com.norvinex.agent/health_alert healthAlertOpened"), dartCalls);
    Map<?, ?> reference = (Map<?, ?>) call("health_alert", "getPendingOpenReference").value;
    assertEquals(ALERT.toLowerCase(), reference.get("nativeAlertId"));
    assertEquals(receivedAt, reference.get("receivedAt"));

    // A newer tap replaces it; intents without a valid reference change nothing.
    String newer = "6ba7b810-9dad-11d1-80b4-00c04fd430c8";
    phone.open(newer, receivedAt + 1);
    phone.open("not-a-uuid", receivedAt + 2);
    // Neither of the last two opens adds a Dart call, so after the first open of newer the count
    // stays at two.
    phone.open(newer, 0L);
    assertEquals(2, dartCalls.size());
    // newer is already lower case, so the stored alert and the reference both match it unchanged.
    assertEquals(newer, phone.activity.get().pendingHealthAlert.alertId);
    assertEquals(newer, ((Map<?, ?>) call("health_alert", "getPendingOpenReference").value).get("nativeAlertId"));
  }

  /**
   * Builds a fake AppTask whose task info carries the given id, activity count and base intent
   * class, for seeding the shadow ActivityManager.
   */
  static ActivityManager.AppTask task(int id, int activities, Class<?> base) {
    ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
    info.taskId = id;
    info.numActivities = activities;
    info.baseIntent = new Intent(RuntimeEnvironment.getApplication(), base);
    ActivityManager.AppTask task = ShadowAppTask.newInstance();
    shadowOf(task).setTaskInfo(info);
    return task;
  }

  @Test
  public void startRemovesOnlyEmptyLeftoverTasks() {
    // Only the first task has both zero activities and a MainActivity base, and only that one is
    // expected to be removed.
    ActivityManager.AppTask empty = task(91, 0, MainActivity.class);
    ActivityManager.AppTask busy = task(92, 1, MainActivity.class);
    ActivityManager.AppTask other = task(93, 0, ReminderReceiver.class);
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class))
        .setAppTasks(List.of(empty, busy, other));
    Calls.launch();
    assertTrue(shadowOf(empty).isFinishedAndRemoved());
    assertFalse(shadowOf(busy).isFinishedAndRemoved());
    assertFalse(shadowOf(other).isFinishedAndRemoved());
  }

  @Test
  public void bridgesFollowTheResumedActivity() {
    // Two activities are launched and neither is stopped, so the second resumed one should own
    // every bridge.
    ActivityController<MainActivity> first = Calls.launch();
    ActivityController<MainActivity> second = Calls.launch();
    assertSame(second.get(), SchedulerBridge.instance.activity);
    assertSame(second.get(), RingBridge.instance.activity);
    assertSame(second.get(), LocationState.activity);
    // A stopping activity that no longer owns them leaves the newer one attached.
    first.pause().stop().destroy();
    assertSame(second.get(), SchedulerBridge.instance.activity);
    assertSame(second.get(), LocationState.activity);
    // Stopping the current owner detaches all three, leaving them null rather than pointing at the
    // destroyed first activity.
    second.pause().stop();
    assertNull(SchedulerBridge.instance.activity);
    assertNull(RingBridge.instance.activity);
    assertNull(LocationState.activity);
    // Starting and resuming the same activity again reattaches it.
    second.start().resume();
    assertSame(second.get(), SchedulerBridge.instance.activity);
  }
}
