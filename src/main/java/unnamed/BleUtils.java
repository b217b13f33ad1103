/*
 * Hex-string helpers for the scale protocol. Numbers are written as hundredths in byte-reversed
 * hex, and 2- and 4-byte fields are read back by reversing their hex byte pairs. Pairs of strings
 * are turned into fixed 128-character hex blocks, and colour strings are split into RGB ints. The
 * static fields are shared across the process without synchronisation. The last four methods only
 * forward to the helpers above.
 */
package unnamed;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.Date;

public abstract class BleUtils {
    /**
     * Set to System.currentTimeMillis() by BleNotifyListener on each kind-1 notification. It stays
     * 0 until the first one.
     */
    public static long lastNotifyTime = 0;
    public static long lastSyncTime = 0;
    public static boolean debugEnabled = false;

    public static String encodeHundredths(double d) {
        // The value goes through BigDecimal of its decimal string, so 1.15 becomes exactly 115.
        // Double arithmetic would give 114.999… and truncate to 114. intValue drops any further
        // decimals; for example, 65.5 becomes 6550 (0x1996) before it is hex-encoded.
        return ByteUtils.reverseHexBytes(ByteUtils.padToLength(4, ByteUtils.toHex(new BigDecimal(String.valueOf(d)).multiply(new BigDecimal("100")).intValue())));
    }

    public static final String encodePairFilled(String str, String str2) {
        String first;
        // TextUtils.isEmpty treats null as empty, so a null or empty first string becomes a fixed
        // 128-character run of F. Otherwise the string's hex is end-padded to 128 characters.
        if (TextUtils.isEmpty(str)) {
            first = "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
        } else {
            first = ByteUtils.padEndToLength(128, ByteUtils.stringToHex(str));
        }
        // The second string gets the same treatment, and both 128-character blocks go together to
        // FormatUtil.format.
        return FormatUtil.format(new Object[]{first, TextUtils.isEmpty(str2) ? "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF" : ByteUtils.padEndToLength(128, ByteUtils.stringToHex(str2))}, 2, "");
    }

    public static final int parseHexOrZero(String str) {
        // Only the exact upper-case strings 00 and FF are mapped to 0. A lower-case ff falls
        // through to hexToInt.
        if (str.equals("00") || str.equals("FF")) {
            return 0;
        }
        return ByteUtils.hexToInt(str);
    }

    // parseLittleEndianInt under the name NotifyHandler calls it by
    public static final int parseReversedInt(String str) {
        return parseLittleEndianInt(str);
    }

    // Reads four little-endian bytes given as hex
    public static final int parseLittleEndianInt(String str) {
        // Needs at least 8 hex characters, or substring throws StringIndexOutOfBoundsException.
        // Characters after the eighth are ignored. The byte pairs are reversed, so 10270000
        // becomes 00002710 (10000) before hexToInt.
        String substring = str.substring(0, 2);
        String substring2 = str.substring(2, 4);
        String substring3 = str.substring(4, 6);
        String substring4 = str.substring(6, 8);
        StringBuilder sb = new StringBuilder();
        sb.append(substring4);
        sb.append(substring3);
        sb.append(substring2);
        sb.append(substring);
        return ByteUtils.hexToInt(sb.toString());
    }

    public static final String formatLittleEndianTimestamp(String str) {
        String substring = str.substring(0, 2);
        String substring2 = str.substring(2, 4);
        String substring3 = str.substring(4, 6);
        String substring4 = str.substring(6, 8);
        StringBuilder sb = new StringBuilder();
        sb.append(substring4);
        sb.append(substring3);
        sb.append(substring2);
        sb.append(substring);
        // The reversed 4-byte value is taken as seconds since the epoch. It is scaled to
        // milliseconds for Date before formatting with DateFormats.DATE_TIME.
        Long seconds = ByteUtils.hexToLong(sb.toString());
        Date date = new Date();
        date.setTime(seconds * 1000L);
        String format = DateFormats.DATE_TIME.format(date);
        format.getClass();
        return format;
    }

    public static final long parseLittleEndianMillis(String str) {
        String substring = str.substring(0, 2);
        String substring2 = str.substring(2, 4);
        String substring3 = str.substring(4, 6);
        String substring4 = str.substring(6, 8);
        StringBuilder sb = new StringBuilder();
        sb.append(substring4);
        sb.append(substring3);
        sb.append(substring2);
        sb.append(substring);
        // Uses the same 4-byte reversal as formatLittleEndianTimestamp, read through hexToLong and
        // scaled from seconds to milliseconds.
        return ByteUtils.hexToLong(sb.toString()) * 1000L;
    }

    public static final String encodePairZeroed(String str, String str2) {
        // Works like encodePairFilled, except that a null or empty string becomes 128 zero
        // characters instead of F characters.
        boolean empty = TextUtils.isEmpty(str);
        String zeros = "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000";
        String first;
        if (empty) {
            first = "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000";
        } else {
            first = ByteUtils.padEndToLength(128, ByteUtils.stringToHex(str));
        }
        return FormatUtil.format(new Object[]{first, !TextUtils.isEmpty(str2) ? ByteUtils.padEndToLength(128, ByteUtils.stringToHex(str2)) : zeros}, 2, "");
    }

    public static final int parseLittleEndianShort(String str) {
        // This is the two-byte form: 3412 becomes 1234 before hexToInt. It needs at least 4
        // characters.
        String substring = str.substring(0, 2);
        String substring2 = str.substring(2, 4);
        return ByteUtils.hexToInt(substring2 + substring);
    }

    public static final int[] hexColorToRgb(String color2) {
        int[] iArr = null;
        // Removes every '#', then drops the first two characters of an 8-character value. A
        // 6-character result is parsed as three 0–255 components, so #80FF8000 gives {255, 128,
        // 0}. Any other length returns null, and non-hex characters make Integer.parseInt throw
        // NumberFormatException.
        String replaceAllOccurrences = StringUtils.replaceAllOccurrences(color2, "#", "");
        if (replaceAllOccurrences.length() == 8) {
            replaceAllOccurrences = replaceAllOccurrences.substring(2);
        }
        if (replaceAllOccurrences.length() == 6) {
            int[] iArr2 = new int[3];
            String substring2 = replaceAllOccurrences.substring(0, 2);
            RadixCheck.checkRadix(16);
            iArr2[0] = Integer.parseInt(substring2, 16);
            String substring3 = replaceAllOccurrences.substring(2, 4);
            RadixCheck.checkRadix(16);
            iArr2[1] = Integer.parseInt(substring3, 16);
            String substring4 = replaceAllOccurrences.substring(4, 6);
            RadixCheck.checkRadix(16);
            iArr2[2] = Integer.parseInt(substring4, 16);
            return iArr2;
        }
        return iArr;
    }

    public static final String doubleToRoundedHex(double d) {
        StringBuffer stringBuffer = new StringBuffer();
        // Adding 0.005 before scaling and truncating rounds to the nearest hundredth: 1.006 gives
        // 101 and 1.004 gives 100.
        String hex = ByteUtils.toHexString((int) ((d + 0.005d) * 100.0d));
        if (hex.length() < 4) {
            // Left-pads to 4 hex digits. A longer hex string, for values above 655.35, is kept
            // whole.
            for (int i = 0; i < 4 - hex.length(); i++) {
                stringBuffer.append("0");
            }
        }
        stringBuffer.append(hex);
        String result = ByteUtils.reverseHexBytes(stringBuffer.toString());
        result.getClass();
        return result;
    }

    // The names ScaleSyncDelegate and BorreDelegate call the helpers above by
    public static final String encryptPairWithDefault(String str, String str2) {
        return encodePairFilled(str, str2);
    }

    public static final int[] parseColorHex(String color) {
        return hexColorToRgb(color);
    }

    public static final String formatTemperature(double d) {
        return doubleToRoundedHex(d);
    }

    public static final String weightToHex(double d) {
        return doubleToRoundedHex(d);
    }
}
