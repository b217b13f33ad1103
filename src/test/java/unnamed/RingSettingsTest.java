/*
 * Checks settings written to the ring and read back for verification: heart-rate and blood-oxygen
 * reminders, low-power all-day monitoring, sport control and live sport push. Invalid arguments
 * fail with specific codes before anything is written. Successful calls are checked against the
 * raw bytes stored in the harness ring's settings map, keyed by command code.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings written to the ring and read back: reminders, all-day monitoring, sport, live push. */
@RunWith(RobolectricTestRunner.class)
public class RingSettingsTest {
  @Test
  public void heartRateReminderIsWrittenAndVerified() {
    RingHarness h = new RingHarness().ready();
    // The low threshold must be below the high one; equal values are rejected.
    assertEquals("RING_INVALID_LOW_THRESHOLD", h.call("configureHeartRateReminder", "thresholdBpm", 130, "lowThresholdBpm", 130).code);
    Map<String, Object> reply = h.call("configureHeartRateReminder", "thresholdBpm", 130, "lowThresholdBpm", 45).map();
    assertEquals(Boolean.TRUE, reply.get("verified"));
    assertEquals(45, ((Map<String, Object>) reply.get("config")).get("lowThresholdBpm"));
    // Stored as enabled flag, high threshold, then low; 130 does not fit a signed byte, hence the
    // cast.
    assertArrayEquals(new byte[] {1, (byte) 130, 45}, h.ring.settings.get(633));
  }

  @Test
  public void bloodOxygenReminderIsWrittenAndVerified() {
    RingHarness h = new RingHarness().ready();
    // A threshold of 100 percent is refused; 93 is accepted.
    assertEquals("RING_INVALID_THRESHOLD", h.call("configureBloodOxygenReminder", "thresholdPercent", 100).code);
    Map<String, Object> reply = h.call("configureBloodOxygenReminder", "enabled", true, "thresholdPercent", 93).map();
    assertEquals(Boolean.TRUE, reply.get("verified"));
    // Enabled flag followed by the threshold percent.
    assertArrayEquals(new byte[] {1, 93}, h.ring.settings.get(634));
  }

  @Test
  public void lowPowerMonitoringIsWrittenAndReadBackPerMetric() {
    RingHarness h = new RingHarness().ready();
    // An interval of 15 minutes is refused while 30 is accepted.
    assertEquals("RING_INVALID_INTERVAL", h.call("configureLowPowerMonitoring", "heartRateMinutes", 15).code);
    Map<String, Object> reply = h.call("configureLowPowerMonitoring", "heartRateMinutes", 30).map();
    // complete reports that every requested metric was written and read back; the per-metric entry
    // echoes the interval.
    assertEquals(Boolean.TRUE, reply.get("complete"));
    Map<String, Object> heart = (Map<String, Object>) ((Map<String, Object>) reply.get("metrics")).get("heartRate");
    assertEquals(30, heart.get("intervalMinutes"));
    // The heart-rate monitoring setting is stored under that metric's code, its last byte being
    // the 30-minute interval.
    assertArrayEquals(new byte[] {1, 0, 0, 23, 59, 30}, h.ring.settings.get(MetricItem.HEART_RATE.code()));
  }

  @Test
  public void sportControlFollowsTheRingsState() {
    RingHarness h = new RingHarness().ready();
    // Unknown actions are rejected before any command goes to the ring.
    assertEquals("RING_INVALID_ARGS", h.call("controlSport", "sportType", "cycling", "action", "jump").code);
    Map<String, Object> started = h.call("controlSport", "sportType", "cycling", "action", "start").map();
    assertEquals("started", started.get("status"));
    // Starting cycling puts sport type 10 on the ring.
    assertEquals(10, h.ring.sportType);
    // Resuming a sport that is running conflicts with the ring's reported state.
    assertEquals("RING_SPORT_STATE_CONFLICT", h.call("controlSport", "sportType", "cycling", "action", "resume").code);
    // "sportMode10" is accepted as a name for the same type as cycling.
    assertEquals("paused", h.call("controlSport", "sportType", "sportMode10", "action", "pause").map().get("status"));
    // Setting the ring's phase to 4 makes getSportState report the session as ended.
    h.ring.sportPhase = 4;
    assertEquals("ended", h.call("getSportState").map().get("status"));
  }

  @Test
  public void sportLivePushTogglesAndDeliversSamples() {
    RingHarness h = new RingHarness().ready();
    assertEquals(Boolean.TRUE, h.call("setSportLivePush", "enabled", true).value);
    assertArrayEquals(new byte[] {1}, h.ring.settings.get(628));
    // A 16-byte live sample: the timestamp in the first four bytes, 100 at index 7, rest zero.
    byte[] live = new byte[16];
    System.arraycopy(RingDeviceStandIn.timestamp(System.currentTimeMillis()), 0, live, 0, 4);
    live[7] = 100;
    h.push(RingDeviceStandIn.push(628, live));
    assertEquals(100, h.event("sportLive").get("steps"));
    assertEquals(Boolean.FALSE, h.call("setSportLivePush", "enabled", false).value);
    int before = h.events.size();
    h.push(RingDeviceStandIn.push(628, live));
    // With push disabled, a live frame from the ring produces no event at all.
    assertEquals(before, h.events.size());
  }
}
