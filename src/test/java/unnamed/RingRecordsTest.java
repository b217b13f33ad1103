/*
 * Covers how fixed-size ring records are validated: the timestamp window, per-metric value ranges
 * and whole-batch rejection for sleep states. It also covers whole-payload checks and the sync
 * refusing corrupt history without deleting it. at builds one record from a timestamp and value
 * bytes. join concatenates records into a payload, and parsers are reached through the MODE_10
 * factory.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ring's fixed-size records: ranges, whole-batch rejection, and corrupt history left on the ring. */
@RunWith(RobolectricTestRunner.class)
public class RingRecordsTest {
  /**
   * All parsing goes through the MODE_10 factory instance.
   */
  static final SubtitleParserFactory RECORDS = SubtitleParserFactory.MODE_10;

  static byte[] at(long millis, int... values) {
    // Four timestamp bytes followed by one byte per value; values are truncated to their low 8
    // bits.
    byte[] out = new byte[4 + values.length];
    System.arraycopy(RingDeviceStandIn.timestamp(millis), 0, out, 0, 4);
    for (int i = 0; i < values.length; i++) {
      out[4 + i] = (byte) values[i];
    }
    return out;
  }

  static byte[] join(byte[]... parts) {
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    for (byte[] part : parts) {
      out.writeBytes(part);
    }
    return out.toByteArray();
  }

  @Test
  public void recordParsersKeepOnlyValuesInRange() {
    // Truncated to whole minutes so readTimestamp's Date can be compared exactly with the input.
    long now = System.currentTimeMillis() / 60_000L * 60_000L;
    // A fixed instant far in the past falls outside the accepted window and yields null, as does
    // one two days ahead.
    assertNull(SubtitleParserFactory.readTimestamp(RECORDS, at(1546300800000L), 0));
    assertNull(SubtitleParserFactory.readTimestamp(RECORDS, at(now + 2 * 86_400_000L), 0));
    assertEquals(now, SubtitleParserFactory.readTimestamp(RECORDS, at(now), 0).getTime());
    // The first pair is kept and the reversed pair is dropped; measurement parsing drops single
    // out-of-range records but keeps the rest.
    List<RingHistoryRecord> pressure = RECORDS.parseMeasurements(1284, join(at(now, 120, 80), at(now, 80, 120)));
    assertEquals(1, pressure.size());
    assertEquals(80, pressure.get(0).toMap().get("diastolic"));
    // 36 with 55 reads as 36.5 degrees, while the 46 record is out of range and dropped.
    List<RingHistoryRecord> temperature = RECORDS.parseMeasurements(1288, join(at(now, 36, 55), at(now, 46, 0)));
    assertEquals(1, temperature.size());
    assertEquals(36.5, temperature.get(0).toMap().get("value"));
    assertTrue(RECORDS.parseMeasurements(1283, join(at(now, 250, 0), at(now, 19, 0))).isEmpty());
    // A heart-rate record one byte short of a full record yields nothing.
    assertTrue(RECORDS.parseMeasurements(1283, at(now, 70)).isEmpty());
    // One bad sleep record drops the whole batch.
    assertEquals(1, RECORDS.parseStates(at(now, 2, 1, 0)).size());
    // Unlike measurements, sleep states reject the whole batch when any record has an invalid
    // second byte.
    assertTrue(RECORDS.parseStates(join(at(now, 2, 1, 0), at(now, 2, 2, 0))).isEmpty());
    // An invalid first byte also drops the entire batch.
    assertTrue(RECORDS.parseStates(join(at(now, 2, 1, 0), at(now, 9, 1, 0))).isEmpty());
  }

  @Test
  public void payloadsMustBeWholeRecordsThatParse() {
    long now = System.currentTimeMillis() / 60_000L * 60_000L;
    // An empty payload counts as valid, being zero whole records.
    assertTrue(PayloadValidator.isValidPayload(1283, new byte[0]));
    assertTrue(PayloadValidator.isValidPayload(1285, at(now, 2, 1, 0)));
    // Three bytes short of a full sleep record is invalid because the length is not a whole number
    // of records.
    assertFalse(PayloadValidator.isValidPayload(1285, at(now, 2, 1)));
    assertFalse(PayloadValidator.isValidPayload(1282, new byte[15]));
    // One out-of-range temperature invalidates the whole payload, where parseMeasurements would
    // only drop that record.
    assertFalse(PayloadValidator.isValidPayload(1288, join(at(now, 36, 50), at(now, 60, 0))));
    assertTrue(PayloadValidator.isValidPayload(1288, join(at(now, 36, 50), at(now, 37, 0))));
    // A record timestamped about ten years ago fails validation even though its value is in range.
    assertFalse(PayloadValidator.isValidPayload(1283, at(now - 10 * 365 * 86_400_000L, 70, 0)));
  }

  @Test
  public void corruptHistoryStopsTheSyncAndIsNotDeleted() {
    RingHarness h = new RingHarness().ready();
    // The second sleep record has an invalid state, so the whole chunk is corrupt.
    h.ring.history.put(1285, RingHistoryTest.chunks(RingHistoryTest.records(8, new int[] {2, 1, 0}, new int[] {9, 1, 0})));
    assertEquals("RING_HISTORY_CORRUPT", h.call("syncHistory", "type", "sleep").code);
    // Fifteen zero bytes do not form whole activity records.
    h.ring.history.put(1282, RingHistoryTest.chunks(new byte[15]));
    assertEquals("RING_HISTORY_CORRUPT", h.call("syncHistory", "type", "activity").code);
    assertEquals(1, h.ring.history.get(1285).size());
    assertEquals(1, h.ring.history.get(1282).size());
    // No command with 48 in the second position, the deletion marker used across these tests,
    // reached the ring, so corrupt data stays for inspection or retry.
    assertTrue(h.ring.commands.stream().noneMatch(c -> c[1] == 48));
  }

  @Test
  public void todayActivityIsSlottedByTheRingsInterval() {
    RingHarness h = new RingHarness().ready();
    // Three hours back, truncated to the hour, so both slots, at day and day plus one hour, lie in
    // the past.
    long day = (System.currentTimeMillis() - 3 * 3_600_000L) / 3_600_000L * 3_600_000L;
    // The first record holds the day's totals and the next two are hourly slots; the (byte) casts
    // give negative ints for bytes above 0x7F, which at keeps as the same low byte.
    int[] totals = {0, 0, 0x0B, (byte) 0xB8, 0, 0x04, (byte) 0x93, (byte) 0xE0, 0, 0x1E, (byte) 0x84, (byte) 0x80};
    int[] slot = {0, 0, 0, 100, 0, 0, (byte) 0xC3, 0x50, 0, 0x0F, 0x42, 0x40};
    h.ring.history.put(1306, RingHistoryTest.chunks(join(at(day, totals), at(day, slot), at(day + 3_600_000L, slot))));
    List<Map<String, Object>> reply = (List<Map<String, Object>>) h.call("syncHistory", "type", "activityToday").value;
    Map<String, Object> today = reply.get(0);
    assertEquals(3000, today.get("steps"));
    // The interval is derived from the one-hour spacing between slot timestamps, giving 60
    // minutes.
    assertEquals(60, today.get("intervalMinutes"));
    List<Map<String, Object>> items = (List<Map<String, Object>>) today.get("items");
    assertEquals(2, items.size());
  }
}
