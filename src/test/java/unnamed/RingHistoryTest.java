/*
 * Checks how ring history moves from the ring's queued chunks to the caller and when the ring's
 * copy is deleted. Each test loads byte chunks into the harness ring's history map under a command
 * code. It then drives syncHistory and the ack and reject calls through RingHarness.call, and
 * inspects replies, emitted events, the ring's remaining chunks and the commands sent to it.
 * records builds timestamped record bytes for those chunks. chunks wraps them in a mutable list,
 * so deletions on the ring side can be observed.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** History sync: reads, persistence acknowledgements, deletes, chunked sync and rejections. */
@RunWith(RobolectricTestRunner.class)
public class RingHistoryTest {
  /**
   * One hour in milliseconds; records rounds timestamps to it and steps back whole hours from the
   * current hour.
   */
  static final long HOUR = 3600_000L;

  /** Records of the given size: a ring timestamp hours ago, then the given bytes. */
  static byte[] records(int hoursAgo, int[]... values) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // The current time is truncated to the start of the hour, then moved back hoursAgo hours. For
    // example, hoursAgo 5 at 14:40 gives a base of 09:00, so every record falls at a past,
    // hour-aligned time that the parsers accept.
    long base = (System.currentTimeMillis() / HOUR - hoursAgo) * HOUR;
    for (int i = 0; i < values.length; i++) {
      // Consecutive records sit 900000 ms (15 minutes) apart, so records 0 and 1 in one call get
      // base and base plus 15 minutes. Each timestamp is followed directly by that record's value
      // bytes.
      out.writeBytes(RingDeviceStandIn.timestamp(base + i * 900_000L));
      for (int v : values[i]) {
        out.write(v);
      }
    }
    return out.toByteArray();
  }

  /**
   * Copied into an ArrayList rather than returned as the fixed-size Arrays.asList view, because
   * the ring removes chunks from this list once history is deleted.
   */
  static List<byte[]> chunks(byte[]... chunks) {
    return new ArrayList<>(Arrays.asList(chunks));
  }

  @Test
  public void heartRateHistoryIsDeletedOnlyAfterTheHostPersistedIt() {
    RingHarness h = new RingHarness().ready();
    // Two chunks under 1283, the key the heartRate sync reads: the first holds two records and the
    // second holds one, so the reply totals three.
    h.ring.history.put(1283, chunks(records(5, new int[] {70, 0}, new int[] {80, 0}), records(3, new int[] {90, 0})));
    List<Map<String, Object>> records = (List<Map<String, Object>>) h.call("syncHistory", "type", "heartRate").value;
    assertEquals(3, records.size());
    assertEquals(70, records.get(0).get("value"));
    // The read alone removes nothing; both chunks stay on the ring until the host acknowledges
    // persistence.
    assertEquals(2, h.ring.history.get(1283).size());
    // While the first read still awaits its acknowledgement, a second sync of the same type is
    // refused rather than reading the same data twice.
    assertEquals("RING_SYNC_BUSY", h.call("syncHistory", "type", "heartRate").code);
    // An acknowledgement for a type with nothing pending is an error, so acks cannot cross between
    // types.
    assertEquals("RING_NO_PENDING_HISTORY", h.call("ackHistoryPersisted", "type", "sleep").code);
    assertEquals(Boolean.TRUE, h.call("ackHistoryPersisted", "type", "heartRate").value);
    assertTrue(h.ring.history.get(1283).isEmpty());
    // The fourth command sent under 1283 is the deletion, marked by 48 in its second position;
    // other tests look for that same marker to show nothing was deleted.
    assertArrayEquals(new int[] {1283, 48}, h.sent(1283).get(3));
    // Once deleted, a fresh sync finds nothing and answers with an empty list instead of an error.
    assertEquals(0, ((List<?>) h.call("syncHistory", "type", "heartRate").value).size());
  }

  @Test
  public void sleepHistoryIsSyncedChunkByChunk() {
    RingHarness h = new RingHarness().ready();
    // Two chunks of two sleep records each, so the sync should emit two historyChunk events and
    // finally answer with four records.
    h.ring.history.put(1285, chunks(records(9, new int[] {17, 1, 0}, new int[] {1, 1, 0}),
        records(7, new int[] {4, 1, 0}, new int[] {34, 0, 0})));
    RingHarness.Reply sync = h.call("syncHistory", "type", "sleep");
    // Chunked sync answers only after the last chunk is acknowledged; until then the host receives
    // chunks as events.
    assertFalse(sync.answered);
    Map<String, Object> first = h.event("historyChunk");
    assertEquals(1L, first.get("chunkId"));
    assertEquals(2, ((List<?>) first.get("records")).size());
    // Acknowledging chunk 1 is what triggers the emission of chunk 2; chunk ids start at 1 and are
    // reported as longs.
    assertEquals(Boolean.TRUE, h.call("ackHistoryChunkPersisted", "type", "sleep", "chunkId", 1).value);
    assertEquals(2L, h.event("historyChunk").get("chunkId"));
    // An id that is no longer the current chunk is refused as stale, so a repeated ack cannot skip
    // or double-delete a chunk.
    assertEquals("RING_HISTORY_CHUNK_STALE", h.call("ackHistoryChunkPersisted", "type", "sleep", "chunkId", 1).code);
    assertEquals(Boolean.TRUE, h.call("ackHistoryChunkPersisted", "type", "sleep", "chunkId", 2).value);
    // The reply held open since the sync began now carries every record from both chunks.
    assertEquals(4, ((List<?>) sync.value).size());
    assertTrue(h.ring.history.get(1285).isEmpty());
  }

  @Test
  public void rejectedChunkStopsTheSyncAndKeepsTheRingsData() {
    RingHarness h = new RingHarness().ready();
    h.ring.history.put(1285, chunks(records(9, new int[] {2, 1, 0})));
    RingHarness.Reply sync = h.call("syncHistory", "type", "sleep");
    // Only the chunk currently awaiting a decision can be rejected; id 2 was never sent.
    assertEquals("RING_HISTORY_CHUNK_STALE", h.call("rejectHistoryChunk", "type", "sleep", "chunkId", 2).code);
    assertEquals(Boolean.TRUE, h.call("rejectHistoryChunk", "type", "sleep", "chunkId", 1).value);
    // Rejecting a chunk ends the whole sync with a persistence failure on the pending reply.
    assertEquals("RING_HISTORY_PERSIST_FAILED", sync.code);
    assertEquals(1, h.ring.history.get(1285).size());
    // No command carrying the 48 deletion marker was sent, so the rejected data stays on the ring.
    assertTrue(h.sent(1285).stream().noneMatch(c -> c[1] == 48));
    // The next sync reads the kept chunk again.
    RingHarness.Reply again = h.call("syncHistory", "type", "sleep");
    // The chunk id is read from the new event rather than assumed, since numbering after a failed
    // sync is not fixed by this test.
    assertEquals(Boolean.TRUE, h.call("ackHistoryChunkPersisted", "type", "sleep", "chunkId", h.event("historyChunk").get("chunkId")).value);
    assertEquals(1, ((List<?>) again.value).size());
    assertTrue(h.ring.history.get(1285).isEmpty());
  }

  @Test
  public void rejectedActivityReadLeavesTheRingsDataForTheNextRead() {
    RingHarness h = new RingHarness().ready();
    // One activity slot record, used twice in a single chunk; the asserted steps, calories and
    // distance are what the parser derives from these bytes.
    int[] slot = {4, 0, 1, 44, 0, 0x01, 0x86, 0xA0, 0, 0x0F, 0x42, 0x40};
    h.ring.history.put(1282, chunks(records(6, slot, slot)));
    // The caller tags this read with attempt 7; later acks and rejections must quote the same
    // attempt number.
    List<Map<String, Object>> records = (List<Map<String, Object>>) h.call("syncHistory", "type", "activity", "activityReadAttempt", 7).value;
    assertEquals(2, records.size());
    assertEquals(300, records.get(0).get("steps"));
    assertEquals(10, records.get(0).get("calories"));
    assertEquals(100, records.get(0).get("distanceMeters"));
    // A rejection quoting an old attempt is ignored and answers false rather than raising an
    // error.
    assertEquals(Boolean.FALSE, h.call("rejectActivityHistory", "type", "activity", "activityReadAttempt", 6).value);
    // An ack for a mismatched attempt finds no pending history, so stale attempts can neither
    // delete nor reject.
    assertEquals("RING_NO_PENDING_HISTORY", h.call("ackHistoryPersisted", "type", "activity", "activityReadAttempt", 6).code);
    assertEquals(Boolean.TRUE, h.call("rejectActivityHistory", "type", "activity", "activityReadAttempt", 7).value);
    // After the matching rejection the chunk is still on the ring, so the next untagged read
    // returns the same two records.
    assertEquals(1, h.ring.history.get(1282).size());
    assertEquals(2, ((List<?>) h.call("syncHistory", "type", "activity").value).size());
  }

  @Test
  public void sportReportsArriveAsSummaryAndHeartRateChunks() {
    RingHarness h = new RingHarness().ready();
    // Queues a sport report on the harness ring: sport type 10, further figures and three
    // heart-rate samples, 100, 110 and 120.
    h.ring.sport(10, 1800, 2000, 9000, 100, 110, 120);
    RingHarness.Reply sync = h.call("syncHistory", "type", "sportReport");
    // The first chunk holds the summary, where type 10 is reported as "cycling" and the average of
    // the three samples is 110.
    Map<String, Object> first = (Map<String, Object>) ((List<?>) h.event("historyChunk").get("records")).get(0);
    assertEquals("cycling", first.get("sportType"));
    assertEquals(2000L, ((Number) first.get("steps")).longValue());
    assertEquals(110, first.get("averageHeartRate"));
    h.call("ackHistoryChunkPersisted", "type", "sportReport", "chunkId", 1);
    h.call("ackHistoryChunkPersisted", "type", "sportReport", "chunkId", 2);
    List<Map<String, Object>> reports = (List<Map<String, Object>>) sync.value;
    // The second chunk's record carries the raw heart-rate samples in order.
    assertEquals(Arrays.asList(100, 110, 120), reports.get(1).get("values"));
    assertTrue(h.ring.history.get(1308).isEmpty());
  }

  @Test
  public void bloodPressureAndSugarHistoriesComeFromARingWithThoseSensors() {
    RingHarness h = new RingHarness().ready();
    // The ready event advertises the blood pressure capability that these two syncs rely on.
    assertEquals(Boolean.TRUE, h.event("ready").get("supportsBloodPressure"));
    h.ring.history.put(1284, chunks(records(2, new int[] {120, 80}, new int[] {118, 79})));
    h.ring.history.put(1296, chunks(records(2, new int[] {0, 56}, new int[] {0, 72})));
    List<Map<String, Object>> pressure = (List<Map<String, Object>>) h.call("syncHistory", "type", "bloodPressure").value;
    assertEquals(79, pressure.get(1).get("diastolic"));
    assertEquals(Boolean.TRUE, h.call("ackHistoryPersisted", "type", "bloodPressure").value);
    List<Map<String, Object>> sugar = (List<Map<String, Object>>) h.call("syncHistory", "type", "bloodSugar").value;
    // The second sugar record's bytes are reported as 7.2; the reply gives a decimal value, not
    // the raw bytes.
    assertEquals(7.2, sugar.get(1).get("value"));
    assertEquals(Boolean.TRUE, h.call("ackHistoryPersisted", "type", "bloodSugar").value);
    assertTrue(h.ring.history.get(1284).isEmpty() && h.ring.history.get(1296).isEmpty());
  }
}
