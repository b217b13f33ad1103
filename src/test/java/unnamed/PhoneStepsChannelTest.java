/*
 * Robolectric tests of the phone_steps channel, fed by the phone host's fake step counter. Each
 * query covers today's local-day range for one ownerRevision. It reports a status and per-day
 * recordedSteps built from increases in the running total; a drop in the total is treated as a
 * counter reset and becomes the new baseline. The sensor listener follows the running query. It
 * stops on pause, on clearing the history, and when permission is missing, and it resumes with the
 * activity or after an authorization prompt is granted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Calls.call;

import android.Manifest;
import android.app.Application;
import android.hardware.SensorManager;

import com.norvinex.yima_flutter.MainActivity;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSystemClock;

/** The /phone_steps channel (PhoneStepsProvider) over the phone's step counter. */
@RunWith(RobolectricTestRunner.class)
public class PhoneStepsChannelTest {
  final Application app = RuntimeEnvironment.getApplication();
  final TimeZone zone = TimeZone.getDefault();
  ShadowSensorManager sensors;
  PhoneHost phone;
  ActivityController<MainActivity> controller;
  Map<String, Object> today;

  @Before
  public void launch() {
    // A zone where it is now early afternoon keeps the samples inside one local day.
    Calendar day = Calls.todayAtInAfternoonZone(0);
    long start = day.getTimeInMillis();
    day.add(Calendar.DAY_OF_YEAR, 1);
    today = Map.of("startMs", start, "endMs", day.getTimeInMillis());

    ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
    sensors = shadowOf(app.getSystemService(SensorManager.class));
    phone = new PhoneHost(System.out, new File(app.getFilesDir(), "documents"));
    controller = phone.launch();
  }

  @After
  public void restoreZone() {
    // The zone saved when the test object was built is restored, so a zone chosen in launch does
    // not leak into later tests.
    TimeZone.setDefault(zone);
  }

  /** The counter reports its running total, then a second passes. */
  void reading(float total) {
    // Each reading is followed by one second of clock time, so the samples carry distinct times.
    phone.steps(total);
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
  }

  Map<?, ?> query(long owner, Object... extra) {
    Object[] args = new Object[6 + extra.length];
    // The first six arguments always name owner, guestScope false and today's range; any extra
    // key-value pairs are appended after them.
    System.arraycopy(new Object[] {"ownerRevision", owner, "guestScope", false, "ranges", List.of(today)}, 0, args, 0, 6);
    System.arraycopy(extra, 0, args, 6, extra.length);
    return (Map<?, ?>) call("phone_steps", "queryPhoneSteps", args).value;
  }

  @Test
  public void stepsAreCountedPerDayWhileTheQueryLasts() {
    shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
    Map<?, ?> first = query(1);
    assertEquals("collecting", first.get("status"));
    // The first query starts collecting but has recorded no days yet.
    assertEquals(List.of(), first.get("days"));
    reading(1000f);
    reading(1120f);
    // A lower total (a counter reset) is not counted but becomes the baseline.
    reading(5f);
    reading(35f);
    Map<?, ?> day = (Map<?, ?>) ((List<?>) query(1).get("days")).get(0);
    assertEquals(today.get("startMs"), day.get("startMs"));
    // 1000 sets the baseline; (1120 − 1000) + (35 − 5) = 120 + 30 = 150.
    assertEquals(150L, day.get("recordedSteps"));

    // Pausing stops the sensor and resuming starts it again for the running query.
    controller.pause();
    assertTrue(sensors.getListeners().isEmpty());
    controller.resume();
    // Resuming registers exactly one listener again.
    assertEquals(1, sensors.getListeners().size());

    // Another account scope starts from nothing; clearing stops the sensor.
    assertEquals(List.of(), query(2).get("days"));
    assertEquals(Boolean.TRUE, call("phone_steps", "clearPhoneStepHistory").value);
    assertTrue(sensors.getListeners().isEmpty());
  }

  @Test
  public void withoutMotionPermissionItAsksOrReportsTheStatus() {
    Map<?, ?> refused = query(1);
    // Without ACTIVITY_RECOGNITION the status is reported, and no sensor listener is registered.
    assertEquals("notDetermined", refused.get("status"));
    assertTrue(sensors.getListeners().isEmpty());

    Calls asked = call("phone_steps", "queryPhoneSteps", "ownerRevision", 1L, "guestScope", false,
        "ranges", List.of(today), "requestAuthorization", true);
    // With requestAuthorization the query waits for the permission prompt instead of answering at
    // once.
    assertFalse(asked.answered);
    PhoneHost.answerPrompt(controller.get(), true);
    assertEquals("collecting", ((Map<?, ?>) asked.value).get("status"));
    assertEquals(1, sensors.getListeners().size());

    // An ownerRevision of -1 with no ranges is refused as a bad query.
    assertEquals("BAD_PHONE_STEPS_QUERY", call("phone_steps", "queryPhoneSteps", "ownerRevision", -1, "guestScope", false,
        "ranges", List.of()).code);
  }
}
