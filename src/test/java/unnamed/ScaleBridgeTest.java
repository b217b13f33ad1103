package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The body scale's jobs through the scale channel, against a scale stand-in on the air. */
@RunWith(RobolectricTestRunner.class)
public class ScaleBridgeTest {
  /**
   * Taken once, when the class loads and before any test has changed the default zone, so it holds
   * the zone to restore.
   */
  static final TimeZone ZONE = TimeZone.getDefault();

  /**
   * Runs after every test, including failed ones, so a zone set by one test cannot shift the dates
   * or clock offsets checked in another.
   */
  @After
  public void restoreZone() {
    TimeZone.setDefault(ZONE);
  }

  static ScaleDeviceStandIn ice(String address) {
    return new ScaleDeviceStandIn(address, "LF-Ice", true);
  }

  static ScaleDeviceStandIn torre(String address) {
    return new ScaleDeviceStandIn(address, "LF-Torre", false);
  }

  /**
   * Keeps, in arrival order, only the events that are maps holding the given key. Events of any
   * other type are skipped, so a test can read one kind of event, such as "state" or "history", by
   * index.
   */
  static List<Map> events(ScaleRig rig, String key) {
    List<Map> found = new ArrayList<>();
    for (Object event : rig.events()) {
      if (event instanceof Map && ((Map) event).containsKey(key)) {
        found.add((Map) event);
      }
    }
    return found;
  }

  /**
   * Answers that are not maps fail here with a ClassCastException, which fails the test instead of
   * a later assertion.
   */
  static Map map(Object answer) {
    return (Map) answer;
  }

  @Test
  public void scanFindsTheScaleAndConnectingReachesIt() {
    // A bare rig: the config has to be sent before scanning, or the scan has no device names to
    // match against.
    ScaleRig rig = new ScaleRig(torre("C0:10:20:30:40:01"));
    rig.call("sendConfig", "configJson", ScaleRig.CONFIGS);
    rig.call("startScan", "timeoutMs", 1000);
    Map device = (Map) events(rig, "device").get(0).get("device");
    assertEquals("C0:10:20:30:40:01", device.get("deviceMac"));
    assertEquals("LF-Torre", device.get("deviceName"));
    assertEquals(true, map(rig.call("startConnect", "deviceMac", "C0:10:20:30:40:01")).get("success"));
    rig.idle();
    List<Object> states = new ArrayList<>();
    for (Map event : events(rig, "state")) {
      states.add(event.get("state"));
    }
    // The states are gathered in event order. The first connect yields exactly Connecting then
    // Connected.
    assertEquals(List.of("PPBleWorkStateConnecting", "PPBleWorkStateConnected"), states);
    rig.scale.lock = 1;
    assertEquals(1, map(rig.call("readLockState")).get("value"));
    // Each reconnect reports each state once: one connection, one listener.
    for (int i = 0; i < 2; i++) {
      // Each round adds Disconnected, Connecting and Connected, so the list grows from 2 to 2 + 3
      // + 3 = 8 states. A second listener left over from an earlier connect would repeat states
      // and break the count.
      rig.call("resetConnection");
      rig.call("startConnect", "deviceMac", "C0:10:20:30:40:01");
      rig.idle();
    }
    states.clear();
    for (Map event : events(rig, "state")) {
      states.add(event.get("state"));
    }
    assertEquals(List.of("PPBleWorkStateConnecting", "PPBleWorkStateConnected", "PPBleWorkStateDisconnected",
        "PPBleWorkStateConnecting", "PPBleWorkStateConnected", "PPBleWorkStateDisconnected",
        "PPBleWorkStateConnecting", "PPBleWorkStateConnected"), states);
  }

  @Test
  public void unitSettingIsWrittenToTheScale() {
    ScaleRig rig = ScaleRig.connected(ice("C0:10:20:30:40:02"));
    assertEquals(true, map(rig.call("sendUserData", "unit", 1, "userHeight", 175)).get("success"));
    assertEquals("FD000100000000000000FC", last(rig.scale.written));
    assertEquals(1, rig.scale.unit);
    assertEquals(true, map(rig.call("setHeightCm", "height", 175)).get("success"));
    assertEquals(175, rig.scale.height);
  }

  @Test
  public void torreUnitTypeAnswersWithTheScalesStatus() {
    ScaleRig rig = ScaleRig.connected(torre("C0:10:20:30:40:03"));
    assertEquals(true, map(rig.call("setUnitType", "unitType", 1)).get("success"));
    assertEquals("42020101", last(rig.scale.written));
    assertEquals(1, rig.scale.unit);
    // A unit type the scale does not accept is answered false and leaves the earlier unit of 1 in
    // place.
    assertEquals(false, map(rig.call("setUnitType", "unitType", 9)).get("success"));
    assertEquals(1, rig.scale.unit);
  }

  @Test
  public void weighingNotifiesTheReadingsAsMeasurements() {
    ScaleDeviceStandIn scale = ice("C0:10:20:30:40:04");
    scale.weight = 7125;
    scale.segments[0] = 480;
    scale.segments[9] = 21;
    ScaleRig rig = ScaleRig.connected(scale);
    assertEquals(true, map(rig.call("startWeighing")).get("success"));
    assertEquals("FE01", last(scale.written));
    List<Map> readings = events(rig, "measurement");
    // Weighing gives one unlocked reading and then one locked reading, and only the locked one is
    // checked in detail.
    assertEquals(2, readings.size());
    assertEquals(false, readings.get(0).get("locked"));
    assertEquals(true, readings.get(1).get("locked"));
    Map locked = (Map) readings.get(1).get("measurement");
    assertEquals(7125, locked.get("weight"));
    // An Ice reports its impedance per segment.
    assertEquals(480L, locked.get("z100KhzLeftArmEnCode"));
    assertEquals(21L, locked.get("z20KhzTrunkEnCode"));
  }

  @Test
  public void torreMeasurementGoesThroughTheFrameParser() {
    ScaleDeviceStandIn scale = torre("C0:10:20:30:40:0E");
    scale.weight = 6890;
    scale.impedance = 5120;
    ScaleRig rig = ScaleRig.connected(scale);
    assertEquals(true, map(rig.call("startMeasure")).get("success"));
    List<Map> readings = events(rig, "measurement");
    assertEquals(2, readings.size());
    assertEquals(6890, ((Map) readings.get(0).get("measurement")).get("weight"));
    Map locked = (Map) readings.get(1).get("measurement");
    assertEquals(true, readings.get(1).get("locked"));
    assertEquals(6890, locked.get("weight"));
    // A direct-calculation scale reports the impedance in tenths.
    assertEquals(512L, locked.get("impedance"));
  }

  @Test
  public void historyReadParsesTheStoredRecords() {
    ScaleDeviceStandIn scale = ice("C0:10:20:30:40:05");
    // The extra values after the heart rate are per-segment impedances. The 510 is checked below
    // as the 100 kHz left-leg code.
    scale.records.add(new ScaleDeviceStandIn.Record(6550, 1717236000L, 72, 500, 510));
    // Before 2020: the app drops it as a bad clock.
    scale.records.add(new ScaleDeviceStandIn.Record(6400, 1500000000L, 70));
    scale.records.add(new ScaleDeviceStandIn.Record(6480, 1717322400L, 71));
    ScaleRig rig = ScaleRig.connected(scale);
    // Three stored records minus the one dropped for its clock gives a count of 2. The kept
    // records stay in stored order.
    assertEquals(2, map(rig.call("readDeviceRecord")).get("count"));
    List history = (List) events(rig, "history").get(0).get("history");
    Map first = (Map) history.get(0);
    assertEquals(6550, first.get("weight"));
    assertEquals(72, first.get("heartRate"));
    assertEquals(510L, first.get("z100KhzLeftLegEnCode"));
    assertEquals("2024-06-01 10:00:00", first.get("dateStr"));
    assertEquals(6480, ((Map) history.get(1)).get("weight"));
  }

  @Test
  public void torreRecordDatesFollowThePhonesZone() {
    ScaleDeviceStandIn scale = torre("C0:10:20:30:40:0F");
    scale.records.add(new ScaleDeviceStandIn.Record(6550, 1717236000L, 0, 5120));
    ScaleRig rig = ScaleRig.connected(scale);
    // The same record is read twice, once under UTC and once under Asia/Tokyo. Tokyo is nine hours
    // ahead, so the second dateStr is nine hours later: the date is formatted in the phone's zone
    // at read time.
    TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    rig.call("readDeviceRecord");
    TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
    rig.call("readDeviceRecord");
    List<Map> reads = events(rig, "history");
    assertEquals("2024-06-01 10:00:00", ((Map) ((List) reads.get(0).get("history")).get(0)).get("dateStr"));
    assertEquals("2024-06-01 19:00:00", ((Map) ((List) reads.get(1).get("history")).get(0)).get("dateStr"));
  }

  @Test
  public void deviceStateReadsAnswerOnceWithTheScalesValue() {
    ScaleRig torre = ScaleRig.connected(torre("C0:10:20:30:40:06"));
    torre.scale.lock = 1;
    assertEquals(1, map(torre.call("readLockState")).get("value"));
    ScaleRig ice = ScaleRig.connected(ice("C0:10:20:30:40:07"));
    ice.scale.lock = 1;
    // The Ice state frame carries two codes; callWith fails on a second answer.
    assertEquals(1, map(ice.call("readLockState")).get("value"));
    // This checks the request frame the Ice was sent for the lock-state read.
    assertEquals("FDA000000000000000005D", last(ice.scale.written));
  }

  @Test
  public void wifiSetupHandsTheNetworkToTheScale() {
    ScaleRig rig = ScaleRig.connected(torre("C0:10:20:30:40:08"));
    rig.scale.networks.addAll(List.of("HomeNet", "Cafe"));
    Map answer = map(rig.call("connectWifi", "domain", "http://iot.example", "ssid", "HomeNet", "password", "secret99"));
    assertEquals(true, answer.get("success"));
    assertEquals("HomeNet", rig.scale.ssid);
    assertEquals("secret99", rig.scale.password);
    // The Wi-Fi state read answers with the network name the scale now holds.
    assertEquals("HomeNet", map(rig.call("readWifiState")).get("message"));
    assertEquals(List.of("HomeNet", "Cafe"), map(rig.call("scanWifi")).get("wifiList"));
    assertEquals(List.of("HomeNet", "Cafe"), map(rig.call("scanWifiList")).get("wifiList"));
  }

  @Test
  public void iceWifiSetupSendsTheNetworkAndLaterWritesStillGoOut() {
    ScaleRig rig = ScaleRig.connected(ice("C0:10:20:30:40:10"));
    rig.scale.networks.add("HomeNet");
    // A setup without a network name ends as the scale answers it, so the next one starts afresh.
    assertEquals(true, map(rig.call("connectWifi", "domain", "http://iot.example", "password", "secret99")).get("success"));
    Map answer = map(rig.call("connectWifi", "domain", "http://iot.example", "ssid", "HomeNet", "password", "secret99"));
    assertEquals(true, answer.get("success"));
    assertEquals("iot.example", rig.scale.domain);
    assertEquals("secret99", rig.scale.password);
    assertEquals("HomeNet", map(rig.call("readWifiState")).get("message"));
    assertEquals("F500", last(rig.scale.written));
    assertEquals(true, map(rig.call("scanWifiList")).get("success"));
  }

  @Test
  public void timeSyncSetsTheScaleClockWithItsZone() {
    TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
    ScaleRig rig = ScaleRig.connected(ice("C0:10:20:30:40:09"));
    // Taken in seconds just before the call. The 2 s tolerance below covers the time the call
    // takes.
    long now = System.currentTimeMillis() / 1000;
    assertEquals(true, map(rig.call("syncTime", "is24Hour", true)).get("success"));
    // Whole hours travel in the zone byte, the half hour in the seconds.
    assertEquals(0x05, rig.scale.zone);
    // GMT+05:30 puts 5 in the zone byte, and the remaining 30 minutes (1800 s) are added to the
    // clock.
    assertTrue(Math.abs(rig.scale.clock - (now + 1800)) <= 2);
    TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:00"));
    rig.call("syncTime", "is24Hour", false);
    // GMT-05:00 gives 0x85, which is 0x05 with bit 0x80 set. There is no half hour, so the clock
    // is the plain current time.
    assertEquals(0x85, rig.scale.zone);
    assertTrue(Math.abs(rig.scale.clock - now) <= 2);
    ScaleRig torre = ScaleRig.connected(torre("C0:10:20:30:40:0A"));
    assertEquals(true, map(torre.call("syncTime", "is24Hour", false)).get("success"));
    // On a Torre, is24Hour shows up as clockFlag: false gives 0 and true gives 1.
    assertEquals(0, torre.scale.clockFlag);
    torre.call("syncTime", "is24Hour", true);
    assertEquals(1, torre.scale.clockFlag);
  }

  @Test
  public void commandsWithoutAConnectedScaleAnswerInTheirOwnShape() {
    // A bare rig has no connected scale, so each command below fails and answers in the shape the
    // Dart side expects from it.
    ScaleRig rig = new ScaleRig(ice("C0:10:20:30:40:0B"));
    assertEquals(false, map(rig.call("setUnitType", "unitType", 1)).get("success"));
    assertEquals(Collections.emptyMap(), rig.call("setSwitch", "open", true));
    Map wifi = map(rig.call("connectWifi", "domain", "d", "ssid", "s", "password", "p"));
    assertEquals(-1, wifi.get("errorCode"));
    assertEquals(false, map(rig.call("startConnect", "deviceMac", "C0:10:20:30:40:FF")).get("success"));
    assertTrue(rig.scale.written.isEmpty());
    // An Ice scale has no unit-type command: answered false, nothing written.
    ScaleRig connected = ScaleRig.connected(ice("C0:10:20:30:40:0C"));
    assertEquals(false, map(connected.call("setUnitType", "unitType", 1)).get("success"));
    assertTrue(connected.scale.written.isEmpty());
  }

  @Test
  public void configNeedsReadableJsonAndTheRightKeys() throws Exception {
    ScaleRig rig = new ScaleRig(ice("C0:10:20:30:40:0D"));
    // Cleared first so that a configuration stored by an earlier test cannot make these calls
    // pass.
    ConnectionManager.deviceConfigs = null;
    assertEquals(false, map(rig.call("sendConfig")).get("success"));
    // Truncated JSON is refused just like a missing configJson.
    assertEquals(false, map(rig.call("sendConfig", "configJson", "[{\"deviceName\"")).get("success"));
    String sealed = seal("key1", "secret1", ScaleRig.CONFIGS);
    assertEquals(false, map(rig.call("sendEncryptedConfig", "appKey", "key1", "appSecret", "wrong",
        "configJson", sealed)).get("success"));
    // A failed decrypt leaves no configuration stored.
    assertNull(ConnectionManager.deviceConfigs);
    assertEquals(true, map(rig.call("sendEncryptedConfig", "appKey", "key1", "appSecret", "secret1",
        "configJson", sealed)).get("success"));
    rig.call("startScan", "timeoutMs", 1000);
    // With the decrypted configuration stored, a scan finds the Ice.
    Map device = (Map) events(rig, "device").get(0).get("device");
    assertEquals("LF-Ice", device.get("deviceName"));
  }

  /** The SDK's sealed configuration: AES with part of md5(key + secret), Base64 twice. */
  static String seal(String key, String secret, String json) throws Exception {
    // The MD5 of key + secret as 32 lowercase hex characters. Characters 10 to 25 are taken as the
    // 16-byte AES key.
    StringBuilder hex = new StringBuilder();
    for (byte b : MessageDigest.getInstance("MD5").digest((key + secret).getBytes(StandardCharsets.UTF_8))) {
      hex.append(String.format("%02x", b));
    }
    Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(hex.substring(10, 26).getBytes(StandardCharsets.UTF_8), "AES"));
    // The ciphertext is Base64-encoded without line breaks, and that text is then encoded again.
    String once = Base64.encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    return Base64.encodeToString(once.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
  }

  static String last(List<String> written) {
    // Throws if nothing was written, which fails a test that expects a frame.
    return written.get(written.size() - 1);
  }
}
