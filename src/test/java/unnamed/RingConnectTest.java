/*
 * Drives the ring's link through RingHarness: connecting up to the ready event and the saved
 * binding, the nearby-devices permission prompt, scanning, disconnecting, and cancelling an
 * attempt. It also covers a ring that leaves range and returns. The harness idles the main looper
 * after each call, so links, events and answers have settled before the checks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ring's link jobs: connect, permission, scan, disconnect, cancel. */
@RunWith(RobolectricTestRunner.class)
public class RingConnectTest {
  @Test
  public void connectReachesReadyAndSavesTheBinding() {
    TimeZone phoneZone = TimeZone.getDefault();
    // Connects under GMT-5 and restores the phone's zone even if connecting fails.
    TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:00"));
    RingHarness h;
    try {
      h = new RingHarness().ready();
    } finally {
      TimeZone.setDefault(phoneZone);
    }
    assertEquals(Boolean.TRUE, h.event("ready").get("supportsHeartRate"));
    // The set-up commands went out in order, the clock first, then the function list read.
    assertEquals(611, h.ring.commands.get(3)[0]);
    assertEquals(513, h.ring.commands.get(2)[0]);
    // The clock is the phone's local time, in the zone whose offset went before it.
    Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT-05:00"));
    int[] clock = h.ring.commands.get(2);
    assertEquals(now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE), clock[5] * 60 + clock[6], 1);
    // The binding is saved with the ring's address and name.
    Map<String, Object> saved = h.call("getSavedDevice").map();
    assertEquals(RingHarness.ADDRESS, saved.get("deviceId"));
    assertEquals("YR-1", saved.get("name"));
    Map<String, Object> info = h.call("getDeviceInfo").map();
    assertEquals("1.4.2", info.get("firmware"));
    assertEquals("YR-1", info.get("model"));
    assertEquals(RingHarness.ADDRESS, info.get("ble_address"));
  }

  @Test
  public void connectWaitsForTheNearbyPermissionPrompt() {
    RingHarness h = new RingHarness(false);
    // Without the permission, a plain connect fails at once.
    assertEquals("RING_PERMISSION_DENIED", h.call("connect", "deviceId", RingHarness.ADDRESS).code);
    // Asked to request the permission, connect waits for the prompt.
    RingHarness.Reply parked = h.call("connect", "deviceId", RingHarness.ADDRESS, "requestBlePermission", true);
    assertFalse(parked.answered);
    // A second request while the prompt is open fails as pending.
    assertEquals("RING_PERMISSION_PENDING", h.call("requestBlePermission").code);
    PhoneHost.answerPrompt(h.activity.get(), true);
    // Granting resumes the waiting connect, which opens a link.
    assertEquals(Boolean.TRUE, parked.value);
    assertNotNull(RingBridge.instance.gatt2);
    assertEquals(Boolean.TRUE, h.call("requestBlePermission").value);
  }

  @Test
  public void scanReportsRingsByTheirAdvertisedService() {
    RingHarness h = new RingHarness();
    h.phone.bluetooth(false);
    // Scanning needs Bluetooth on.
    assertEquals("RING_BLE_OFF", h.call("startScan").code);
    h.phone.bluetooth(true);
    byte[] other = {6, 0x09, 'W', 'a', 't', 'c', 'h'};
    // Another device at C0:FF:EE:00:00:02 also answers the scan, but only the ring is reported,
    // and only once.
    shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(new ScanResult(
        BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C0:FF:EE:00:00:02"), ScanRecord.parseFromBytes(other), -50, 0));
    assertEquals(Boolean.TRUE, h.call("startScan").value);
    Map<String, Object> found = h.event("discovered");
    assertEquals(RingHarness.ADDRESS, found.get("deviceId"));
    assertEquals("YR-1", found.get("name"));
    assertEquals(1, h.events.stream().filter(e -> "discovered".equals(e.get("event"))).count());
    assertEquals(Boolean.TRUE, h.call("stopScan").value);
    // Stopping the scan removes its callback.
    assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());
  }

  @Test
  public void disconnectWaitsForTheLinkToDrop() {
    RingHarness h = new RingHarness().ready();
    RingHarness.Reply reply = h.call("disconnect");
    // The answer comes after the link has dropped: the disconnected event is in, the link is gone,
    // and commands fail.
    assertEquals(Boolean.TRUE, reply.value);
    assertNotNull(h.event("disconnected"));
    assertNull(RingBridge.instance.gatt2);
    assertEquals("RING_NOT_READY", h.call("ledOn").code);
  }

  @Test
  public void cancelConnectDropsAnAttemptThatHasNotConnected() {
    RingHarness h = new RingHarness();
    // The ring does not answer, so the attempt never connects.
    h.device.away = true;
    assertEquals(Boolean.TRUE, h.call("connect", "deviceId", RingHarness.ADDRESS).value);
    assertEquals(Boolean.TRUE, h.call("cancelConnect").value);
    // Cancelling closes the pending link.
    assertTrue(shadowOf(h.gatt).isClosed());
    // On a ring that is already ready, there is no attempt to cancel.
    assertEquals(Boolean.FALSE, new RingHarness().ready().call("cancelConnect").value);
  }

  @Test
  public void aRingOutOfRangeIsNotFoundAndItsLinkIsRestoredOnceNear() {
    RingHarness h = new RingHarness().ready();
    h.device.leave();
    // After the ring leaves, the bridge starts reconnecting, and reads answer -1.
    h.idle(5000);
    assertNotNull(h.event("connecting"));
    assertEquals(-1, h.call("getBattery").value);
    assertEquals(Boolean.TRUE, h.call("startScan").value);
    // A ring out of range is not discovered.
    assertNull(h.event("discovered"));
    h.call("stopScan");
    h.device.comeBack();
    h.idle(3000);
    // Once the ring is back, the link is restored with a second ready event, and reads work again.
    assertEquals(2, h.events.stream().filter(e -> "ready".equals(e.get("event"))).count());
    assertEquals(76, h.call("getBattery").map().get("value"));
  }
}
