/*
 * Checks the health-alert side of the ring channel through RingHarness. This covers one archive
 * owner at a time, the store of alerts that waits for acknowledgement, the background mode that
 * starts and stops RingAlertForegroundService, and the notification permission prompt. Background
 * mode takes the SNAPSHOT key/value config, optionally extended by with(). The service is started
 * by hand with the intent the app asked to start, so each test can read the result onStartCommand
 * returns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import com.norvinex.yima_flutter.RingAlertForegroundService;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Health alerts: archive ownership, the pending alert store, background mode and its service. */
@RunWith(RobolectricTestRunner.class)
public class RingAlertTest {
  /**
   * Key/value pairs for a full background-mode config under owner1; a call with only some of them
   * is refused.
   */
  static final Object[] SNAPSHOT = {"archiveOwner", "owner1", "enabled", true, "heartRateMinutes", 30,
      "highHeartRateAlert", true, "highHeartRateThresholdBpm", 120, "lowBloodOxygenAlert", true,
      "lowBloodOxygenThresholdPercent", 92};

  /**
   * Registers the archive owner before connecting, so the ring becomes ready with an archive in
   * place.
   */
  static RingHarness readyUnder(String owner) {
    RingHarness h = new RingHarness();
    h.call("registerHealthAlertArchive", "archiveOwner", owner);
    return h.ready();
  }

  /**
   * SNAPSHOT followed by the extra key/value pairs, as one argument list.
   */
  static Object[] with(Object... extra) {
    Object[] all = Arrays.copyOf(SNAPSHOT, SNAPSHOT.length + extra.length);
    System.arraycopy(extra, 0, all, SNAPSHOT.length, extra.length);
    return all;
  }

  /** Starts the service with the intent the app sent; answers its start result. */
  static RingAlertForegroundService start(Intent intent, int[] result) {
    // Robolectric's create() only runs onCreate, so onStartCommand is called here with start id 7,
    // and its result goes to result[0].
    RingAlertForegroundService service = Robolectric.buildService(RingAlertForegroundService.class, intent).create().get();
    result[0] = service.onStartCommand(intent, 0, 7);
    return service;
  }

  @Test
  public void alertArchiveHasOneOwnerAtATime() {
    // Turning background mode off leaves a ring linked with no archive registered ready.
    RingHarness h = new RingHarness().ready();
    // Disabling needs no registered archive.
    assertEquals(Boolean.TRUE, h.call("setHealthAlertBackgroundMode", "archiveOwner", "owner1", "enabled", false).value);
    // The ring stays usable: its battery still reads 76.
    assertEquals(76, h.call("getBattery").map().get("value"));
    // An owner in the wrong form is refused.
    assertEquals("RING_ALERT_ARCHIVE_INVALID", h.call("registerHealthAlertArchive", "archiveOwner", "bad owner").code);
    assertEquals(Boolean.TRUE, h.call("registerHealthAlertArchive", "archiveOwner", "owner1").value);
    // While owner1 holds the archive, another owner can neither register nor revoke it; after
    // owner1 revokes, owner2 registers.
    assertEquals("RING_ALERT_ARCHIVE_MISMATCH", h.call("registerHealthAlertArchive", "archiveOwner", "owner2").code);
    assertEquals(Boolean.FALSE, h.call("revokeHealthAlertArchive", "archiveOwner", "owner2").value);
    assertEquals(Boolean.TRUE, h.call("revokeHealthAlertArchive", "archiveOwner", "owner1").value);
    assertEquals(Boolean.TRUE, h.call("registerHealthAlertArchive", "archiveOwner", "owner2").value);
  }

  @Test
  public void ringAlertsWaitInTheStoreUntilAcknowledged() {
    RingHarness h = readyUnder("owner1");
    // A frame the ring sends on its own raises a healthAlert event carrying the value 150.
    h.push(RingDeviceStandIn.push(635, new byte[] {1, (byte) 150}));
    Map<String, Object> alert = h.event("healthAlert");
    assertEquals(150, alert.get("value"));
    // A second frame still leaves one pending alert, the one from the event.
    h.push(RingDeviceStandIn.push(635, new byte[] {1, (byte) 250}));
    List<Map<String, Object>> pending = (List<Map<String, Object>>) h.call("getPendingHealthAlerts", "archiveOwner", "owner1").value;
    assertEquals(1, pending.size());
    String id = (String) pending.get(0).get("nativeAlertId");
    assertEquals(alert.get("nativeAlertId"), id);
    assertEquals("RING_ALERT_ARCHIVE_MISMATCH", h.call("getPendingHealthAlerts", "archiveOwner", "owner2").code);
    // A blank or non-string id makes the whole ack invalid.
    assertEquals("RING_INVALID_ARGS", h.call("ackPendingHealthAlerts", "archiveOwner", "owner1", "ids", Arrays.asList(" ", 5)).code);
    // A list naming an id that is not pending answers FALSE.
    assertEquals(Boolean.FALSE, h.call("ackPendingHealthAlerts", "archiveOwner", "owner1", "ids", Arrays.asList(id, "other")).value);
    // Ids are trimmed, and a repeated id is accepted.
    assertEquals(Boolean.TRUE, h.call("ackPendingHealthAlerts", "archiveOwner", "owner1", "ids", Arrays.asList(" " + id + " ", id)).value);
    assertTrue(((List<?>) h.call("getPendingHealthAlerts", "archiveOwner", "owner1").value).isEmpty());
    h.push(RingDeviceStandIn.push(635, new byte[] {3, 85}));
    // Clear empties the store for the owner.
    assertEquals(Boolean.TRUE, h.call("clearPendingHealthAlerts", "archiveOwner", "owner1").value);
    assertTrue(((List<?>) h.call("getPendingHealthAlerts", "archiveOwner", "owner1").value).isEmpty());
  }

  @Test
  public void backgroundModeStartsAndStopsTheForegroundService() {
    RingHarness h = readyUnder("owner1");
    // An incomplete config is refused.
    assertEquals("RING_INVALID_ARGS", h.call("setHealthAlertBackgroundMode", "archiveOwner", "owner1", "enabled", true, "heartRateMinutes", 30).code);
    assertEquals(Boolean.TRUE, h.call("setHealthAlertBackgroundMode", SNAPSHOT).value);
    // The intent the app started the service with, replayed below.
    Intent intent = shadowOf(h.app).getNextStartedService();
    int[] result = new int[1];
    RingAlertForegroundService service = start(intent, result);
    // Enabled mode keeps the service sticky in the foreground.
    assertEquals(Service.START_STICKY, result[0]);
    assertEquals("yima_ring_realtime_connection", shadowOf(service).getLastForegroundNotification().getChannelId());
    assertEquals(Boolean.TRUE, h.call("setHealthAlertBackgroundMode", "archiveOwner", "owner1", "enabled", false).value);
    // Disabling asks the service to stop.
    assertEquals(RingAlertForegroundService.class.getName(), shadowOf(h.app).getNextStoppedService().getComponent().getClassName());
    // With the stored config now disabled, a restart of the service stops it at once.
    start(intent, result);
    assertEquals(Service.START_NOT_STICKY, result[0]);
  }

  @Test
  public void firstReadyAlertIsHandedToTheServiceOnce() {
    RingHarness h = readyUnder("owner1");
    // A config bound to a device other than the ready ring is refused.
    assertEquals(Boolean.FALSE, h.call("setHealthAlertBackgroundMode", with("expectedReadyDeviceId", "C0:FF:EE:00:00:09")).value);
    assertEquals(Boolean.TRUE, h.call("setHealthAlertBackgroundMode", with("expectedReadyDeviceId", RingHarness.ADDRESS)).value);
    Intent intent = shadowOf(h.app).getNextStartedService();
    // With the ready ring's address, the service is started with the hand-off action.
    assertEquals("com.norvinex.action.FIRST_READY_ALERT_HANDOFF", intent.getAction());
    int[] result = new int[1];
    // A hand-off carrying an alert id other than the one the app sent is refused and does not keep
    // the service.
    start(new Intent(intent).putExtra("firstReadyAlertId", "stale"), result);
    assertEquals(Service.START_NOT_STICKY, result[0]);
    start(intent, result);
    assertEquals(Service.START_STICKY, result[0]);
    // The real hand-off keeps the service running and marks it active in the bridge.
    assertTrue(RingBridge.instance.alertServiceActive);
    // The hand-off happens once: the same config is refused afterwards.
    assertEquals(Boolean.FALSE, h.call("setHealthAlertBackgroundMode", with("expectedReadyDeviceId", RingHarness.ADDRESS)).value);
  }

  @Test
  public void serviceRestartReconnectsTheSavedRing() {
    RingHarness h = readyUnder("owner1");
    assertEquals(Boolean.TRUE, h.call("setHealthAlertBackgroundMode", SNAPSHOT).value);
    Intent intent = shadowOf(h.app).getNextStartedService();
    // Drops the link the bridge holds.
    h.call("releaseLowPowerConnection");
    assertNull(RingBridge.instance.gatt2);
    int[] result = new int[1];
    // A null intent is how the system restarts a sticky service; the service then reconnects the
    // saved ring.
    start(null, result);
    assertEquals(Service.START_STICKY, result[0]);
    assertEquals(RingHarness.ADDRESS, RingBridge.instance.gatt2.getDevice().getAddress());
  }

  @Test
  public void notificationPermissionIsAskedOnce() {
    // No permissions are granted, so the request opens a prompt.
    RingHarness h = new RingHarness(false);
    RingHarness.Reply first = h.call("requestHealthAlertNotificationPermission");
    assertFalse(first.answered);
    // A second request while the prompt is open fails rather than waiting.
    assertEquals("RING_NOTIFICATION_PERMISSION_PENDING", h.call("requestHealthAlertNotificationPermission").code);
    PhoneHost.answerPrompt(h.activity.get(), true);
    // Granting answers the first request; later requests answer at once.
    assertEquals(Boolean.TRUE, first.value);
    assertEquals(Boolean.TRUE, h.call("requestHealthAlertNotificationPermission").value);
  }
}
