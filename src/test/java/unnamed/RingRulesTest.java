/*
 * Pins the ground rules every ring job depends on: command framing, frame reassembly from
 * notifications, the battery plausibility limit, readiness and feature gating, mutual exclusion
 * between health operations, the password handshake, and timeouts for a ring that stops answering.
 * Each test builds a RingHarness, may adjust the harness ring's flags before ready(), and inspects
 * replies, events and the raw bytes the GATT shadow recorded.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the ring jobs rest on: framing, readiness, one operation at a time, battery, password. */
@RunWith(RobolectricTestRunner.class)
public class RingRulesTest {
  /**
   * Collects the values of all battery events in emission order, including the one ready() emits.
   */
  static List<Object> batteries(RingHarness h) {
    return h.events.stream().filter(e -> "battery".equals(e.get("event"))).map(e -> e.get("value")).collect(Collectors.toList());
  }

  @Test
  public void commandsAreFramedWithLengthAndCrc16() {
    // The expected array pins the full frame for ledOn: start byte, header, the payload length,
    // the CRC16 and the four payload bytes. Any change to framing or checksum breaks it.
    RingHarness h = new RingHarness().ready();
    h.call("ledOn");
    assertArrayEquals(new byte[] {(byte) 0xAB, 1, 0, 4, (byte) 0xB6, (byte) 0x81, 2, 0x34, 0, 1},
        shadowOf(h.gatt).getLatestWrittenBytes());
  }

  @Test
  public void notificationsAreReassembledResynchronisedAndCrcChecked() {
    RingHarness h = new RingHarness().ready();
    byte[] first = RingDeviceStandIn.push(515, new byte[] {50, 0x0F, (byte) 0xA0, 1});
    byte[] second = RingDeviceStandIn.push(515, new byte[] {48, 0x0F, (byte) 0xA0, 1});
    byte[] corrupt = first.clone();
    // Changing one byte after the header breaks the CRC, so this frame must be dropped without
    // producing a battery event.
    corrupt[9] = 10;
    h.push(corrupt);
    // Noise, a false start byte, then a frame split over two notifications, the second carrying
    // the start of the next frame.
    byte[] head = {0x12, (byte) 0xAB, 0x11, (byte) 0xFF, (byte) 0xFF, first[0], first[1], first[2], first[3], first[4]};
    h.push(head);
    // The rest of the first frame plus the first three bytes of the second, so one notification
    // ends one frame and starts the next.
    byte[] tail = new byte[first.length - 5 + 3];
    System.arraycopy(first, 5, tail, 0, first.length - 5);
    System.arraycopy(second, 0, tail, first.length - 5, 3);
    h.push(tail);
    h.push(Arrays.copyOfRange(second, 3, second.length));
    // 76 is the reading emitted by ready(), followed by 50 and 48 from the two reassembled frames;
    // the corrupt frame added nothing.
    assertEquals(Arrays.asList(76, 50, 48), batteries(h));
    Map<String, Object> push = h.event("battery");
    assertEquals(Boolean.TRUE, push.get("powerPush"));
    assertEquals(Boolean.TRUE, push.get("charging"));
    // The pushed frame's bytes also decode to charging true and 4000 mV.
    assertEquals(4000, push.get("voltageMv"));
  }

  @Test
  public void batteryReadingsMayRiseByTwentyPointsAtMost() {
    RingHarness h = new RingHarness().ready();
    h.ring.battery = 40;
    assertEquals(40, h.call("getBattery").map().get("value"));
    h.ring.battery = 65;
    // 65 is 25 points above the last accepted 40, beyond the allowed rise of 20, so the reading is
    // rejected with -1.
    assertEquals(-1, h.call("getBattery").value);
    // The rejected reading does not replace the last known value.
    assertEquals(40, h.call("getLastKnownBattery").map().get("value"));
    h.push(RingDeviceStandIn.push(515, new byte[] {60, 0x0F, (byte) 0xA0, 0}));
    // 60 is exactly 20 above 40 and is accepted, so the limit is inclusive; the rejected 65 never
    // produced an event.
    assertEquals(Arrays.asList(76, 40, 60), batteries(h));
  }

  @Test
  public void jobsWaitForAReadyRingThatDeclaresTheFeature() {
    RingHarness h = new RingHarness();
    // Before ready(), getBattery answers -1 rather than an error code.
    assertEquals(-1, h.call("getBattery").value);
    for (String method : new String[] {"ledOn", "syncHistory", "controlSport", "getSportState", "setSportLivePush",
        "configureHeartRateReminder", "configureLowPowerMonitoring", "ackHistoryPersisted"}) {
      // The same arguments are passed to every method; before readiness each fails with
      // RING_NOT_READY regardless of arguments.
      assertEquals(method, "RING_NOT_READY", h.call(method, "type", "heartRate", "enabled", true).code);
    }
    assertEquals("RING_NOT_READY", h.call("startHealthMeasurement", "metric", "heartRate", "sessionId", "m").code);
    // Clearing these function flags before ready() makes the ring declare the matching features
    // absent; the following asserts show which calls then answer RING_UNSUPPORTED.
    h.ring.functions[26] = 0;
    h.ring.functions[91] = 0;
    h.ring.functions[89] = 0;
    h.ring.functions[29] = 0;
    h.ready();
    assertEquals(Boolean.FALSE, h.event("ready").get("supportsBloodOxygen"));
    assertEquals("RING_UNSUPPORTED", h.call("startHealthMeasurement", "metric", "bloodOxygen", "sessionId", "m").code);
    assertEquals("RING_UNSUPPORTED", h.call("syncHistory", "type", "bloodOxygen").code);
    // Steps history answers RING_PROTOCOL_UNVERIFIED, a separate code from an unsupported feature.
    assertEquals("RING_PROTOCOL_UNVERIFIED", h.call("syncHistory", "type", "steps").code);
    assertEquals("RING_UNSUPPORTED", h.call("controlSport", "sportType", "cycling", "action", "start").code);
    assertEquals("RING_UNSUPPORTED", h.call("getSportState").code);
    assertEquals("RING_UNSUPPORTED", h.call("setSportLivePush", "enabled", true).code);
    assertEquals("RING_UNSUPPORTED", h.call("configureHeartRateReminder").code);
    assertEquals("RING_UNSUPPORTED", h.call("configureBloodOxygenReminder").code);
  }

  @Test
  public void oneHealthOperationRunsAtATime() {
    RingHarness h = new RingHarness().ready();
    h.ring.history.put(1285, RingHistoryTest.chunks(RingHistoryTest.records(9, new int[] {2, 1, 0})));
    // Leaves a sleep sync waiting on its first chunk, which holds the health-operation lock for
    // the following calls.
    h.call("syncHistory", "type", "sleep");
    assertEquals("RING_SYNC_BUSY", h.call("syncHistory", "type", "heartRate").code);
    assertEquals("RING_BUSY", h.call("startHealthMeasurement", "metric", "heartRate", "sessionId", "m").code);
    for (String method : new String[] {"configureHeartRateReminder", "configureBloodOxygenReminder",
        "configureLowPowerMonitoring", "getSportState"}) {
      assertEquals(method, "RING_BUSY", h.call(method).code);
    }
    assertEquals("RING_BUSY", h.call("controlSport", "sportType", "cycling", "action", "start").code);
    assertEquals("RING_BUSY", h.call("setSportLivePush", "enabled", true).code);
    // Unbinding is also refused while the sync is pending.
    assertEquals("RING_UNBIND_PENDING", h.call("unbind", "deviceId", RingHarness.ADDRESS).code);
    // Rejecting the pending chunk ends the sleep sync and frees the lock.
    assertEquals(Boolean.TRUE, h.call("rejectHistoryChunk", "type", "sleep", "chunkId", 1).value);
    // Heart-rate history was never loaded, so the now-allowed sync returns an empty list.
    assertEquals(0, ((List<?>) h.call("syncHistory", "type", "heartRate").value).size());
  }

  @Test
  public void passwordRingIsReadyOnlyAfterItAcceptsTheDefaultPassword() {
    RingHarness h = new RingHarness();
    // Setting this function flag makes the ring require a password before it counts as ready.
    h.ring.functions[41] = 1;
    h.ready();
    // The first command under 772 sends the default password "0000" as characters.
    assertArrayEquals(new int[] {772, 48, '0', '0', '0', '0'}, h.sent(772).get(0));
    RingHarness locked = new RingHarness();
    locked.ring.functions[41] = 1;
    locked.ring.password = "1234";
    locked.call("connect", "deviceId", RingHarness.ADDRESS);
    // After 1.5 s of virtual time the rejected password has produced an error event instead of
    // ready.
    locked.idle(1500);
    assertNull(locked.event("ready"));
    assertEquals("RING_PASSWORD_AUTH_FAILED", locked.event("error").get("code"));
    assertEquals("RING_NOT_READY", locked.call("ledOn").code);
  }

  @Test
  public void aSilentRingFailsTheWaitingCallsAfterTheirTimeouts() {
    RingHarness h = new RingHarness().ready();
    // From here the harness device answers nothing, so every waiting call must end by its own
    // timeout.
    h.device.silent = true;
    RingHarness.Reply battery = h.call("getBattery");
    RingHarness.Reply measure = h.call("startHealthMeasurement", "metric", "heartRate", "sessionId", "m1");
    assertFalse(battery.answered || measure.answered);
    // Within 3 s the battery read gives up with -1.
    h.idle(3000);
    assertEquals(-1, battery.value);
    // Six further seconds, nine in all, fail the measurement and report status "timedOut".
    h.idle(6000);
    assertEquals("RING_MEASUREMENT_FAILED", measure.code);
    assertEquals("timedOut", h.event("manualHealth").get("status"));
    RingHarness.Reply history = h.call("syncHistory", "type", "heartRate");
    // History waits longer, timing out within 31 s.
    h.idle(31000);
    assertEquals("RING_SYNC_TIMEOUT", history.code);
    h.device.silent = false;
    // Once the ring answers again a new sync succeeds, so the timeouts released the busy state.
    assertEquals(0, ((List<?>) h.call("syncHistory", "type", "heartRate").value).size());
  }
}
