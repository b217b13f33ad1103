/*
 * Exercises manual measurements from start to result or cancellation through RingHarness calls.
 * Tests let virtual time pass with idle(h.ring.measureSeconds * 1000L) so the harness ring
 * finishes its measurement. They then read manualHealth, temperature or vitals events and the
 * commands sent under 1545. Starts and stops carry a sessionId. A stop for another session is
 * stale, and a stop after completion answers false. Guardian measurements must first be reserved
 * with a guardian session for the expected device.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.WindowManager;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Manual measurements: start, samples, the ring's result, the stop handshake. */
@RunWith(RobolectricTestRunner.class)
public class RingMeasureTest {
  /**
   * Pulls the first record's value out of a samples event; the event's records list is assumed
   * non-empty.
   */
  static Object sample(Map<String, Object> event) {
    return ((Map<String, Object>) ((List<Object>) event.get("records")).get(0)).get("value");
  }

  @Test
  public void heartRateMeasurementRunsToCompletion() {
    RingHarness h = new RingHarness().ready();
    // Starting returns true at once; the result arrives later as events, beginning with status
    // "measuring".
    assertEquals(Boolean.TRUE, h.call("startHealthMeasurement", "metric", "heartRate", "sessionId", "m1").value);
    assertEquals("measuring", h.event("manualHealth").get("status"));
    // Advancing virtual time by the ring's configured measurement length lets it deliver its
    // result.
    h.idle(h.ring.measureSeconds * 1000L);
    // The first event with status "samples" carries the measured heart rate of 72.
    assertEquals(72, sample(h.events.stream().filter(e -> "samples".equals(e.get("status"))).findFirst().get()));
    assertEquals("completed", h.event("manualHealth").get("status"));
    // The start command ends in 1 and the matching stop sent after completion ends in 0; the third
    // value differs per metric, 3 here.
    assertArrayEquals(new int[] {1545, 0, 3, 5, 1}, h.sent(1545).get(0));
    assertArrayEquals(new int[] {1545, 0, 3, 5, 0}, h.sent(1545).get(1));
    // Stopping a session that already completed answers false rather than failing.
    assertEquals(Boolean.FALSE, h.call("stopHealthMeasurement", "sessionId", "m1").value);
  }

  @Test
  public void stopHealthMeasurementCancelsTheRunningSession() {
    RingHarness h = new RingHarness().ready();
    assertEquals(Boolean.TRUE, h.call("startHealthMeasurement", "metric", "bloodOxygen", "sessionId", "o1").value);
    assertEquals("measuring", h.event("manualHealth").get("status"));
    // While a measurement runs the activity window holds FLAG_KEEP_SCREEN_ON; the bit test
    // isolates it from other window flags.
    assertEquals(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, h.activity.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // A second measurement is refused as busy while o1 runs, whatever its metric.
    assertEquals("RING_BUSY", h.call("startHealthMeasurement", "metric", "hrv", "sessionId", "o2").code);
    // Stop must name the running session; o2 never started, so it is stale.
    assertEquals("RING_MEASUREMENT_STALE", h.call("stopHealthMeasurement", "sessionId", "o2").code);
    assertEquals(Boolean.TRUE, h.call("stopHealthMeasurement", "sessionId", "o1").value);
    assertEquals("cancelled", h.event("manualHealth").get("status"));
    // Cancelling clears the keep-screen-on flag again.
    assertEquals(0, h.activity.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // The stop reached the ring, which sends no result once the measurement's time is up.
    assertArrayEquals(new int[] {1545, 0, 4, 5, 0}, h.sent(1545).get(1));
    h.idle(h.ring.measureSeconds * 1000L);
    // After cancellation no vitals event appears even once the measurement time has passed.
    assertNull(h.event("vitals"));
  }

  @Test
  public void temperatureMeasurementReportsDegrees() {
    RingHarness h = new RingHarness().ready();
    // Temperature cannot go through the generic start call; it has its own start and stop methods.
    assertEquals("RING_INVALID_ARGS", h.call("startHealthMeasurement", "metric", "temperature", "sessionId", "t0").code);
    assertEquals(Boolean.TRUE, h.call("startTemperatureMeasurement", "sessionId", "t1").value);
    h.idle(h.ring.measureSeconds * 1000L);
    assertEquals(36.6, sample(h.events.stream().filter(e -> "samples".equals(e.get("status"))).findFirst().get()));
    assertEquals("completed", h.event("temperature").get("status"));
    // The temperature start uses 6 in the metric position of the 1545 command.
    assertArrayEquals(new int[] {1545, 0, 6, 5, 1}, h.sent(1545).get(0));
    assertEquals(Boolean.FALSE, h.call("stopTemperatureMeasurement", "sessionId", "t1").value);
  }

  @Test
  public void measureVitalsReportsTheRingsSampleUntilStopped() {
    RingHarness h = new RingHarness().ready();
    assertEquals(Boolean.TRUE, h.call("measureVitals").value);
    h.idle(h.ring.measureSeconds * 1000L);
    assertEquals(72, h.event("vitals").get("heartRate"));
    // measureVitals can be called again after a completed run.
    assertEquals(Boolean.TRUE, h.call("measureVitals").value);
    // While vitals measuring is active, resting heart-rate measurement is refused until
    // stopMeasure is called.
    assertEquals("RING_BUSY", h.call("measureRestingHeartRate").code);
    assertEquals(Boolean.TRUE, h.call("stopMeasure").value);
    // stopMeasure sends a two-value 1545 command, shorter than the session-based stops.
    assertArrayEquals(new int[] {1545, 0}, h.sent(1545).get(1));
    assertEquals(Boolean.TRUE, h.call("measureRestingHeartRate").value);
  }

  @Test
  public void guardianMeasurementIsStoppedWithTheRingsConfirmation() {
    RingHarness h = new RingHarness().ready();
    // A guardian measurement needs a reservation tied to the session id and the expected device
    // address first.
    assertEquals(Boolean.TRUE, h.call("reserveGuardianMeasurement", "sessionId", "g1", "expectedDeviceId", RingHarness.ADDRESS).value);
    // A guardian start quoting a session other than the reserved g1 is stale.
    assertEquals("RING_GUARDIAN_STALE", h.call("startHealthMeasurement", "metric", "heartRate", "sessionId", "m1",
        "guardian", true, "guardianSessionId", "g2", "expectedDeviceId", RingHarness.ADDRESS).code);
    assertEquals(Boolean.TRUE, h.call("startHealthMeasurement", "metric", "heartRate", "sessionId", "m1",
        "guardian", true, "guardianSessionId", "g1", "expectedDeviceId", RingHarness.ADDRESS).value);
    h.idle(h.ring.measureSeconds * 1000L);
    Map<String, Object> done = h.event("manualHealth");
    // The completion event echoes the guardian session so the caller can match it.
    assertEquals("g1", done.get("guardianSessionId"));
    assertEquals("completed", done.get("status"));
    Map<String, Object> stop = h.call("stopGuardianMeasurement", "expectedDeviceId", RingHarness.ADDRESS, "sessionId", "g1").map();
    // The guardian stop reports that the ring confirmed it.
    assertEquals(Boolean.TRUE, stop.get("confirmed"));
    // After the stop the g1 reservation is gone, so reusing it is stale.
    assertEquals("RING_GUARDIAN_STALE", h.call("startHealthMeasurement", "metric", "heartRate", "sessionId", "m2",
        "guardian", true, "guardianSessionId", "g1", "expectedDeviceId", RingHarness.ADDRESS).code);
  }
}
