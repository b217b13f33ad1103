/*
 * Follows the three ways a binding ends: unbinding through the connected ring, unbinding locally
 * with a one-time ticket when the ring cannot be reached, and releasing the link while keeping the
 * binding. Each unbind is checked against the archive owner the harness was made ready under; a
 * wrong owner or token is stale.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Unbinding through the ring, unbinding locally with a ticket, and releasing the link. */
@RunWith(RobolectricTestRunner.class)
public class RingUnbindTest {
  @Test
  public void unbindResetsThePasswordThenUnbindsTheRing() {
    RingHarness h = RingAlertTest.readyUnder("owner1");
    // A different archive owner than the one the ring was readied under makes the unbind stale.
    assertEquals("RING_UNBIND_STALE", h.call("unbind", "deviceId", RingHarness.ADDRESS, "archiveOwner", "owner2").code);
    assertEquals("deviceUnbound", h.call("unbind", "deviceId", RingHarness.ADDRESS, "archiveOwner", "owner1").value);
    // The ring's password is reset to "0000" first, via 772 with 0 in the second position.
    assertArrayEquals(new int[] {772, 0, '0', '0', '0', '0'}, h.sent(772).get(0));
    // Then the unbind command goes out under 769.
    assertArrayEquals(new int[] {769, 48, 0}, h.sent(769).get(0));
    assertFalse(h.ring.bound);
    // A successful unbind also clears the saved device.
    assertNull(h.call("getSavedDevice").value);
  }

  @Test
  public void unbindWithoutTheRingHandsOutALocalTicket() {
    RingHarness h = RingAlertTest.readyUnder("owner1");
    h.call("disconnect");
    h.phone.bluetooth(false);
    // With the ring disconnected and Bluetooth off, unbind cannot reach it and answers notReady
    // with a local token.
    Map<String, Object> ticket = h.call("unbind", "deviceId", RingHarness.ADDRESS, "archiveOwner", "owner1").map();
    assertEquals("notReady", ticket.get("outcome"));
    Object token = ticket.get("localToken");
    // A token other than the one handed out is stale.
    assertEquals("RING_UNBIND_STALE", h.call("unbindLocalOnly", "localToken", "other", "deviceId", RingHarness.ADDRESS, "archiveOwner", "owner1").code);
    assertEquals(Boolean.TRUE, h.call("unbindLocalOnly", "localToken", token, "deviceId", RingHarness.ADDRESS, "archiveOwner", "owner1").value);
    assertNull(h.call("getSavedDevice").value);
    // The token is single use; presenting it again after success is stale.
    assertEquals("RING_UNBIND_STALE", h.call("unbindLocalOnly", "localToken", token, "deviceId", RingHarness.ADDRESS, "archiveOwner", "owner1").code);
  }

  @Test
  public void releaseLowPowerConnectionKeepsTheBinding() {
    RingHarness h = new RingHarness().ready();
    assertEquals(Boolean.TRUE, h.call("releaseLowPowerConnection").value);
    // The disconnect event names lowPower as its reason.
    assertEquals("lowPower", h.event("disconnected").get("reason"));
    // The bridge drops its GATT handle, yet the saved device remains for a later reconnect.
    assertNull(RingBridge.instance.gatt2);
    assertNotNull(h.call("getSavedDevice").value);
  }
}
