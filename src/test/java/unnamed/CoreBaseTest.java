/*
 * Pins the exact outputs of shared helpers: history records turned into maps, little-endian hex
 * fields and colours, scale response fields, AAC audio config bits, string helpers and raw record
 * printing. Each test builds its input by hand and compares exact values, so a changed bit offset,
 * byte order or rounding rule shows up as one failing assertion. The tests share no state.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Date;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shared layer's records and hex helpers that the ring and scale jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class CoreBaseTest {
  @Test
  public void historyRecordMapCarriesTimeValueAndSleepStage() {
    Date at = new Date(1_700_000_000_000L);
    // Mask 0x70 drops decimal, systolic and diastolic; sleep model 1 is DEEP.
    Map sleep = new RingHistoryRecord(at, 5, 1, true, 2.5, 120, 80, 0x70).toMap();
    // The value 5 stays an integer because the mask also drops the 2.5 decimal.
    assertEquals(5, sleep.get("value"));
    assertEquals("deep", sleep.get("stage"));
    assertEquals(1, sleep.get("sleepModel"));
    assertEquals(true, sleep.get("isTemporary"));
    // Systolic 120 was passed, but the 0x70 mask suppresses it, so the key is absent rather than
    // null.
    assertFalse(sleep.containsKey("systolic"));
    // A decimal value replaces the integer one; blood pressure goes out as two ints.
    Map pressure = new RingHistoryRecord(at, 7, null, null, 36.6, 118, 79, 0).toMap();
    // Mask 0 keeps every field, so the decimal 36.6 wins over the integer 7.
    assertEquals(36.6, pressure.get("value"));
    assertEquals(118, pressure.get("systolic"));
    assertEquals(79, pressure.get("diastolic"));
    // A null sleep model gives no stage key at all.
    assertFalse(pressure.containsKey("stage"));
    // Onset (17) and wake-up markers keep their model but name no stage; so does an unknown one.
    assertFalse(new RingHistoryRecord(at, 0, 17, null, null, null, null, 0).toMap().containsKey("stage"));
    // An unrecognised model 99 is still passed through as sleepModel.
    assertEquals(99, new RingHistoryRecord(at, 0, 99, null, null, null, null, 0).toMap().get("sleepModel"));
    // Models 3 and 4 name awake and rem, beside 1 for deep above.
    assertEquals("awake", new RingHistoryRecord(at, 0, 3, null, null, null, null, 0).toMap().get("stage"));
    assertEquals("rem", new RingHistoryRecord(at, 0, 4, null, null, null, null, 0).toMap().get("stage"));
  }

  @Test
  public void littleEndianHexFieldsAndColours() {
    // Bytes 78 56 34 12 are read low byte first to give 0x12345678.
    assertEquals(0x12345678, BleUtils.parseLittleEndianInt("78563412"));
    assertEquals(0x1234, BleUtils.parseLittleEndianShort("3412"));
    // 02 01 00 00 is 0x0102 = 258 seconds, returned as 258000 milliseconds.
    assertEquals(0x0102L * 1000L, BleUtils.parseLittleEndianMillis("02010000"));
    // "FF" comes back as 0, while "1A" gives 26.
    assertEquals(0, BleUtils.parseHexOrZero("FF"));
    assertEquals(0x1A, BleUtils.parseHexOrZero("1A"));
    // 12.34 rounds to 1234 = 0x04D2, sent low byte first.
    assertEquals("D204", BleUtils.doubleToRoundedHex(12.34));
    // An eight-digit colour loses its hash and its leading 80 byte; six digits without a hash read
    // as plain RGB; a three-digit form gives null.
    assertArrayEquals(new int[] {255, 0, 16}, BleUtils.hexColorToRgb("#80FF0010"));
    assertArrayEquals(new int[] {1, 2, 3}, BleUtils.hexColorToRgb("010203"));
    assertNull(BleUtils.hexColorToRgb("#123"));
  }

  @Test
  public void scaleResponseFieldsDecode() {
    // Bytes 10 27 at offset 3, read low byte first, are 0x2710 = 10000, which divided by 100 gives
    // 100.0; the channel count reads the same bytes as a raw integer.
    assertEquals(100.0, AudioConfigUtil.parseScale("0000001027"), 0.0);
    assertEquals(0x2710, AudioConfigUtil.parseChannelCount("0000001027"));
    // Bytes 01 02 03 at offsets 5 to 7, read low byte first, give 0x030201; input too short to
    // hold them yields 0.
    assertEquals(0x030201, AudioConfigUtil.parseLength("0000000000010203"));
    assertEquals(0, AudioConfigUtil.parseLength("short"));
    // 0x07E8-05-09 07:03:02, no Wi-Fi device: the raw padded text.
    String clock = "0000000000000000000000" + "07E8" + "05" + "09" + "07" + "03" + "02";
    // 0x07E8 is 2024; month, day, hour, minute and second follow as one byte each and are
    // zero-padded in the output.
    assertEquals("2024-05-09 07:03:02", AudioConfigUtil.formatTime(clock, null));
    String repeated = "ABCDEFGHIJKLMNOPQR" + "xxxx" + "ABCDEFGHIJKLMNOPQR" + "tail";
    // The second copy of the 18-character head starts at offset 22, so the text is cut to the 22
    // characters before it.
    assertEquals(repeated.substring(0, 22), AudioConfigUtil.trimTimestamp(repeated));
    String plain = "0123456789012345678901234567890123456789";
    // Here the head recurs only at offsets 10 and 20, so nothing is cut.
    assertEquals(plain, AudioConfigUtil.trimTimestamp(plain));
  }

  @Test
  public void aacAudioSpecificConfig() throws Exception {
    // AAC LC (2), index 4 (44100 Hz), channel config 2.
    AacConfig lc = AudioConfigUtil.parseAacConfig(new ParsableBits(new byte[] {0x12, 0x10}), true);
    // Bits 00010 0100 0010 from 0x12 0x10 give object type 2, frequency index 4 and channel config
    // 2.
    assertEquals(44100, lc.sampleRate);
    assertEquals(2, lc.channelCount);
    assertEquals("mp4a.40.2", lc.codecs);
    // HE-AAC (5): the extension rate (index 3, 48000) replaces the core rate; codecs keep type 5.
    // 00101 0110 0010 0011 00010 -> 0x2B 0x11 0x88 0x00
    AacConfig he = AudioConfigUtil.parseAacConfig(new ParsableBits(new byte[] {0x2B, 0x11, (byte) 0x88, 0}), false);
    assertEquals(48000, he.sampleRate);
    assertEquals("mp4a.40.5", he.codecs);
    // Frequency index 13 is rejected.
    try {
      // 0x16 0x90 begins 00010 1101, which is type 2 with frequency index 13.
      AudioConfigUtil.parseAacConfig(new ParsableBits(new byte[] {0x16, (byte) 0x90}), false);
      fail();
    } catch (ParsingException expected) {
    }
  }

  @Test
  public void replaceAndPrefixHelpers() {
    assertEquals("a+b+c", StringUtil2.replaceAllOccurrences("a-b-c", "-", "+"));
    String same = "abc";
    // When nothing matches, the same instance comes back rather than a copy.
    assertSame(same, StringUtil2.replaceAllOccurrences(same, "x", "y"));
    assertEquals("xbcx", StringUtil2.replaceAllOccurrences("abca", "a", "x"));
    // The third argument turns on case-insensitive matching; a prefix longer than the text never
    // matches.
    assertTrue(StringUtil2.startsWithOptionalCase("Hello", "hE", true));
    assertFalse(StringUtil2.startsWithOptionalCase("Hello", "hE", false));
    assertFalse(StringUtil2.startsWithOptionalCase("He", "Hello", true));
  }

  @Test
  public void rawRecordPrintsTextOrHex() {
    RawRecord text = new RawRecord();
    text.length = 2;
    text.type = 9;
    text.data = new byte[] {'h', 'i'};
    // Type 9 prints the payload as text after the two-digit length and the hex type.
    assertEquals("@Len = 02, @Type = 0x09 -> hi", text.toString());
    text.type = 1;
    text.data = new byte[] {(byte) 0xFF, 0x0A};
    // Type 1 prints each byte as two uppercase hex digits and a space, the trailing space
    // included.
    assertEquals("@Len = 02, @Type = 0x01 -> FF 0A ", text.toString());
  }
}
