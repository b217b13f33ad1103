/*
 * Unit tests for individual media components, each built by hand with no player around them. The
 * components are the Sonic speed processor on 16-bit PCM, a chunk-backed event sample stream, the
 * pack-header clock reader, a discarding sample output and the array and escape helpers. Also
 * covered are segment-template URI and count rules, a UDP data source with its transfer monitor,
 * and an emsg track output. The event stream tests assume these readData results: -5 for a format,
 * -4 for a buffer and -3 for nothing yet. Robolectric supplies Uri, the system clock and the main
 * looper where a test needs them.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.EOFException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The media pieces: Sonic speed change, event sample stream, program-stream clock, escaping. */
@RunWith(RobolectricTestRunner.class)
public class MediaPartsTest {
  /**
   * Mono 16-bit samples of a 220 Hz sine at 44100 Hz with amplitude 8000, two bytes per frame in
   * native order. The buffer is flipped, so it is ready to be read from position 0.
   */
  private static ByteBuffer pcm(int frames) {
    ByteBuffer in = ByteBuffer.allocateDirect(frames * 2).order(ByteOrder.nativeOrder());
    for (int i = 0; i < frames; i++) {
      in.putShort((short) (8000 * Math.sin(i * 2 * Math.PI * 220 / 44100)));
    }
    in.flip();
    return in;
  }

  @Test
  public void sonicAtDoubleSpeedHalvesTheOutput() throws Exception {
    SonicAudioProcessor sonic = new SonicAudioProcessor();
    sonic.reset();
    sonic.configure(new AudioFormat2(44100, 1, 2));
    // With the default speed the processor reports itself inactive; it becomes active after speed
    // is set to 2.
    assertFalse(sonic.isActive());
    sonic.speed = 2f;
    assertTrue(sonic.isActive());
    sonic.flush();
    ByteBuffer in = pcm(44100);
    sonic.queueInput(in);
    // The whole input buffer is consumed in one queueInput call.
    assertFalse(in.hasRemaining());
    sonic.queueEndOfStream();
    int bytes = 0;
    // Each getOutput before the end must hold data, and the loop only stops once isEnded is true.
    while (!sonic.isEnded()) {
      ByteBuffer out = sonic.getOutput();
      assertTrue(out.remaining() > 0);
      bytes += out.remaining();
    }
    // 44100 frames at speed 2 give 22050 frames of two bytes.
    assertEquals(44100, bytes, 2);
    // inputBytes counts the queued bytes: 44100 frames × 2 bytes = 88200.
    assertEquals(88200, sonic.inputBytes);
    assertEquals(0, sonic.getOutput().remaining());
    // Only 16-bit PCM is taken.
    try {
      sonic.configure(new AudioFormat2(44100, 1, 4));
      fail();
    } catch (UnhandledAudioFormatException expected) {
    }
  }

  @Test
  public void eventStreamServesFormatThenEventsInTimeOrder() {
    Chunk event = new Chunk("urn:x", null, 5, 7, new byte[] {9});
    MediaFormat2 format = new MediaFormat2(new StreamConfig2());
    ChunkSampleStream stream = new ChunkSampleStream(
        new ChunkIndex(new long[] {10, 20, 30}, new Chunk[] {event, event, event}), format, true);
    PluginBridge holder = new PluginBridge();
    SampleBuffer buffer = new SampleBuffer(0);
    // No format has been sent yet, so the first read returns -5 and fills holder.format instead of
    // the buffer.
    assertEquals(-5, stream.readData(holder, buffer, 0));
    assertSame(format, holder.format);
    // Peeking (flag 1) leaves the index; the event is written as scheme\0value\0 duration id data.
    assertEquals(-4, stream.readData(holder, buffer, 1));
    assertEquals(10, buffer.timeUs);
    // Layout: 5 scheme bytes, a 0 terminator, an empty value (null) with its 0, an 8-byte
    // big-endian 5, an 8-byte 7, then the data byte 9, for 24 bytes in all.
    byte[] expected = {'u', 'r', 'n', ':', 'x', 0, 0, 0, 0, 0, 0, 0, 0, 0, 5, 0, 0, 0, 0, 0, 0, 0, 7, 9};
    assertArrayEquals(expected, Arrays.copyOf(buffer.data.array(), buffer.data.position()));
    buffer.clear();
    // Flag 4 returns the event at 10 without writing data and moves past it, so the following skip
    // lands after 20.
    assertEquals(-4, stream.readData(holder, buffer, 4));
    assertEquals(10, buffer.timeUs);
    assertEquals(0, buffer.data.position());
    // Skipping to 25 passes the event at 20; skipping back moves nothing.
    assertEquals(1, stream.skipData(25));
    assertEquals(0, stream.skipData(0));
    assertEquals(-4, stream.readData(holder, buffer, 4));
    assertEquals(30, buffer.timeUs);
    // An appendable stream waits at its end, and resumes after the last event read.
    assertEquals(-3, stream.readData(holder, buffer, 4));
    stream.setChunks(new ChunkIndex(new long[] {10, 20, 30, 40}, new Chunk[] {event, event, event, event}), false);
    assertEquals(-4, stream.readData(holder, buffer, 4));
    assertEquals(40, buffer.timeUs);
    buffer.clear();
    // Once the non-appendable stream is exhausted, a read still returns -4 and the buffer carries
    // flag 4 instead of a sample.
    assertEquals(-4, stream.readData(holder, buffer, 0));
    assertEquals(4, buffer.flags);
  }

  @Test
  public void packHeaderClockIsPeekedNotConsumed() {
    ParsableBuffer packet = new ParsableBuffer();
    byte[] header = {0x45, 0x02, 0x0D, 0x03, 0x14, 0x01, 0, 0, 0x03};
    packet.reset(header.length, header);
    // The expected clock value is built from shifted fields, and reading it must leave the packet
    // position at 0.
    long scr = (1L << 28) | (2L << 20) | (1L << 15) | (1L << 13) | (3L << 5) | 2L;
    assertEquals(scr, PsReader.readScrValue(packet));
    assertEquals(0, packet.position);
    header[5] = 0;
    // Zeroing byte 5, or limiting the packet to 8 bytes, yields the sentinel Long.MIN_VALUE + 1.
    assertEquals(-9223372036854775807L, PsReader.readScrValue(packet));
    packet.reset(8, header);
    assertEquals(-9223372036854775807L, PsReader.readScrValue(packet));
    // Big-endian: 1 × 256 + 2 = 258.
    assertEquals(258, PsReader.readInt32(0, new byte[] {0, 0, 1, 2}));
  }

  @Test
  public void discardingOutputReadsAtMostItsScratchAndEndsOnFlag() throws Exception {
    DiscardingSampleOutput output = new DiscardingSampleOutput();
    int[] asked = new int[1];
    DataReader data = (buffer, offset, length) -> {
      asked[0] = length;
      // The reader echoes large requests and returns -1 (end of input) for small ones.
      return length > 100 ? length : -1;
    };
    // A 10000-byte skip reads at most 4096 at once, so the reader is asked for 4096.
    assertEquals(4096, output.readSampleData(data, 10000, false));
    assertEquals(4096, asked[0]);
    // For the same end of input, allowing the end returns -1, while disallowing it throws
    // EOFException.
    assertEquals(-1, output.readSampleData(data, 50, true));
    try {
      output.readSampleData(data, 50, false);
      fail();
    } catch (EOFException expected) {
    }
  }

  @Test
  public void arraysAndEscapes() {
    // An empty list returns the shared EMPTY_ARRAY instead of a new array.
    assertSame(MediaSessionUtils.EMPTY_ARRAY, MediaSessionUtils.toArray(Collections.emptyList()));
    assertArrayEquals(new Object[] {1, 2}, MediaSessionUtils.toArray(Arrays.asList(1, 2)));
    String[] target = {"x", "y", "z"};
    Object[] filled = MediaSessionUtils.toTypedArray(Arrays.asList("a"), target);
    assertSame(target, filled);
    // A target larger than the list is filled in place, and the slot after the last element is set
    // to null.
    assertArrayEquals(new String[] {"a", null, "z"}, filled);
    Object[] grown = MediaSessionUtils.toTypedArray(Arrays.asList("a", "b"), new String[0]);
    assertEquals(String[].class, grown.getClass());
    assertEquals(2, grown.length);
    // The quote and newline get backslash escapes; 0x80 and 1 become three-digit octal \200 and
    // \001.
    assertEquals("a\\\"\\n\\200\\001",
        MediaSessionUtils.escapeBytes(new Collection2(new byte[] {'a', '"', '\n', (byte) 0x80, 1})));
  }

  @Test
  public void segmentTemplateBuildsUrisAndCounts() {
    StreamConfig2 config = new StreamConfig2();
    config.streamId = "v1";
    config.bitRate = 128000;
    LoadRequest request = new LoadRequest(new MediaFormat2(config), null, null);
    KeysetInfo media = new KeysetInfo("seg-$RepresentationID$-$Number%05d$-$Bandwidth$-$Time$$.m4s");
    SegmentTemplateIndex byNumber = new SegmentTemplateIndex(null, 1000, 0, 1, 10, 2000, null, 0,
        new KeysetInfo("init-$RepresentationID$-$Number$.mp4"), media, 0, 0);
    // v1 fills RepresentationID, 4 is padded to 00004, 128000 is the bit rate, and Time 6000
    // matches (4 − 1) × 2000. The $$ pair yields a literal $.
    assertEquals("seg-v1-00004-128000-6000$.m4s", byNumber.createSegment(request, 4).reference);
    // The init template is filled with number 0.
    assertEquals("init-v1-0.mp4", byNumber.createLabelSegment(request).reference);
    // With a last number of 10 the count is 10, even when the period duration is the sentinel.
    assertEquals(10, byNumber.getItemCount(-9223372036854775807L));
    // Without a last number the period is divided by the segment duration, rounding up.
    SegmentTemplateIndex byDuration = new SegmentTemplateIndex(null, 1000, 0, 1, -1, 4000, null, 0, null, media, 0, 0);
    // 10_000_000 µs is 10 s and 4000 / 1000 is 4 s; 10 / 4 = 2.5 rounds up to 3.
    assertEquals(3, byDuration.getItemCount(10_000_000L));
    // Without a known period duration, a template with no last number gives -1.
    assertEquals(-1, byDuration.getItemCount(-9223372036854775807L));
  }

  @Test
  public void udpSourceSplitsPacketsAndReportsTransfers() throws Exception {
    UdpDataSource source = new UdpDataSource();
    TransferMonitor monitor = new TransferMonitor();
    source.addListener(monitor);
    // The same listener is added twice, but the open is still counted only once.
    source.addListener(monitor);
    // Port 0 lets the system choose a free port, which is then read back from the socket.
    source.open(new DataSpec(android.net.Uri.parse("udp://127.0.0.1:0")));
    assertEquals(1, monitor.activeCount);
    int port = source.socket.getLocalPort();
    try (java.net.DatagramSocket sender = new java.net.DatagramSocket()) {
      byte[] hello = "hello".getBytes();
      sender.send(new java.net.DatagramPacket(hello, hello.length, java.net.InetAddress.getByName("127.0.0.1"), port));
    }
    byte[] out = new byte[8];
    // The 5-byte datagram is served across two reads: 3 bytes, then the remaining 2 even though 10
    // were asked for.
    assertEquals(3, source.read(out, 0, 3));
    assertEquals(2, source.read(out, 3, 10));
    assertEquals("hello", new String(out, 0, 5));
    assertEquals(5, monitor.pendingBytes);
    org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(100));
    source.close();
    assertEquals(0, monitor.activeCount);
    assertEquals(5, monitor.totalBytes);
    // Closing moves the 5 pending bytes into the total and records the 100 ms of advanced clock as
    // the sample time.
    assertEquals(100, monitor.lastSampleElapsedMs);
    // One small early sample does not replace the initial estimate.
    assertEquals(1000000L, monitor.bitrateEstimate);
    // A transfer flagged 8 is not metered.
    DataSpec unmetered = new DataSpec(android.net.Uri.parse("udp://127.0.0.1:0"));
    unmetered.flags = 8;
    source.open(unmetered);
    // The flagged transfer never becomes active, so the total stays at 5 after it closes.
    assertEquals(0, monitor.activeCount);
    source.close();
    assertEquals(5, monitor.totalBytes);
  }

  @Test
  public void manifestExpiryEventsAreDecodedFromSamplesAndDiscarded() {
    EmsgEventHandler source = new EmsgEventHandler();
    EmsgTrackOutput output = new EmsgTrackOutput(source, new BufferAllocator(64));
    output.setFormat(new MediaFormat2(new StreamConfig2()));
    ScratchBuffer encoder = new ScratchBuffer(17, (byte) 0);
    byte[][] samples = {
        encoder.serializePacket(new Chunk("urn:mpeg:dash:event:2012", "1", 0, 1, "1970-01-01T00:00:02Z".getBytes())),
        encoder.serializePacket(new Chunk("urn:other", "1", 0, 2, "1970-01-01T00:00:03Z".getBytes())),
        encoder.serializePacket(new Chunk("urn:mpeg:dash:event:2012", "2", 0, 3, "1970-01-01T00:00:02Z".getBytes())),
    };
    long[] times = {5000, 6000, 4000};
    for (int i = 0; i < samples.length; i++) {
      output.appendData(new FixedList(samples[i]), samples[i].length, 0);
      output.onSampleMetadata(times[i], 1, samples[i].length, 0, null);
    }
    // Pending main-looper work is run before the assertions so that any posted handler callbacks
    // can finish.
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    // Publish time 2000 ms was announced at 5000 and 4000 us; the earliest is kept.
    assertEquals(java.util.Map.of(2000L, 4000L), source.expiryTimesUs);
    // Every decoded sample is dropped, so the queue is empty and its read position is still 0.
    assertTrue(output.sampleQueue.samples.isEmpty());
    assertEquals(0, output.sampleQueue.readPosition);
  }
}
