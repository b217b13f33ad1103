/*
 * Calls the ring channel's one-shot commands through RingHarness. Each test checks what the
 * command answers and which commands reached the ring, recorded as {key, flag, payload...}.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.BatteryManager;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ring's one-shot commands: battery, LED, vibration, and the phone's own battery. */
@RunWith(RobolectricTestRunner.class)
public class RingCommandTest {
  @Test
  public void getBatteryReadsTheRingAndRemembersIt() {
    RingHarness h = new RingHarness().ready();
    // Charge status 1 is reported as charging.
    h.ring.battery = 64;
    h.ring.chargeStatus = 1;
    Map<String, Object> reply = h.call("getBattery").map();
    assertEquals(64, reply.get("value"));
    assertEquals(RingHarness.ADDRESS, reply.get("deviceId"));
    assertEquals(Boolean.TRUE, reply.get("charging"));
    // The last reading is kept and served with the ring's address.
    Map<String, Object> last = h.call("getLastKnownBattery").map();
    assertEquals(64, last.get("value"));
    assertEquals(RingHarness.ADDRESS, last.get("deviceId"));
  }

  @Test
  public void lowPowerDiagnosticReadsOnlyTheBoundRingOfTheOwner() {
    RingHarness h = RingAlertTest.readyUnder("owner1");
    h.ring.battery = 64;
    // In diagnostic mode, only the owner's bound ring is read; for any other address the answer is
    // -1.
    assertEquals(64, h.call("getBattery", "lowPowerDiagnostic", true, "archiveOwner", "owner1", "deviceId", RingHarness.ADDRESS).map().get("value"));
    assertEquals(-1, h.call("getBattery", "lowPowerDiagnostic", true, "archiveOwner", "owner1", "deviceId", "C0:FF:EE:00:00:09").value);
  }

  @Test
  public void ledOnAndVibrateSendTheirCommands() {
    RingHarness h = new RingHarness();
    // Commands fail before the ring is ready.
    assertEquals("RING_NOT_READY", h.call("vibrate").code);
    h.ready();
    assertNull(h.call("ledOn").code);
    assertNull(h.call("vibrate", "durationMs", 1000, "pattern", 2).code);
    List<int[]> led = h.sent(564);
    assertArrayEquals(new int[] {564, 0, 1}, led.get(0));
    assertArrayEquals(new int[] {523, 0, 5, 2}, h.sent(523).get(0));
  }

  @Test
  public void getPhoneBatteryReadsTheStickyBroadcast() {
    RingHarness h = new RingHarness();
    h.app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, 90).putExtra(BatteryManager.EXTRA_SCALE, 200)
        .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL));
    Map<String, Object> phone = h.call("getPhoneBattery").map();
    // Level 90 on a scale of 200 is 45 percent, and a full battery counts as charging.
    assertEquals(45, phone.get("level"));
    assertEquals(Boolean.TRUE, phone.get("charging"));
  }
}
