/*
 * Static helpers for two jobs: decoding fields from device responses given as hex strings, and
 * reading an AAC audio specific config from a bit reader. The hex helpers take fixed two-character
 * byte pairs at fixed offsets, often in reverse order for low-byte-first fields, and pass them to
 * ByteUtils.parseHex. The timestamp helpers pad each field to two digits and can treat the result
 * as UTC and re-render it in the default time zone. The AAC path relies on the sampling-rate and
 * channel-count tables built when the class loads.
 */
package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public abstract class AudioConfigUtil {
    public static final int[] SAMPLE_RATES;
    public static final int[] CHANNEL_COUNTS;

    public static int parseLength(String hex) {
        try {
            // Three bytes at characters 10–16 are joined in reverse: pairs "AA","BB","CC" become
            // "CCBBAA". Any failure, such as a string shorter than 16 characters, gives 0.
            String firstByte = hex.substring(10, 12);
            String secondByte = hex.substring(12, 14);
            String bytes = hex.substring(14, 16);
            String combined = bytes + secondByte + firstByte;
            return ByteUtils.parseHex(combined);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String formatTime(String response, DeviceInfo deviceInfo) {
        // The year is two bytes at 22–26 in the order given, not reversed. Month, day, hour,
        // minute and second are one byte each, up to character 36.
        String yearStr = response.substring(22, 24);
        String suffix = response.substring(24, 26);
        String year = yearStr + suffix;
        int yearValue = ByteUtils.parseHex(year);
        int monthValue = ByteUtils.parseHex(response.substring(26, 28));
        int dayValue = ByteUtils.parseHex(response.substring(28, 30));
        int hourValue = ByteUtils.parseHex(response.substring(30, 32));
        int minuteValue = ByteUtils.parseHex(response.substring(32, 34));
        int secondValue = ByteUtils.parseHex(response.substring(34, 36));

        String formatted = yearValue + "-";
        // Fields below 10 get a leading zero, so month 5 and second 7 come out as "05" and ":07".
        if (monthValue < 10) {
            formatted += "0";
        }
        formatted += monthValue + "-";
        if (dayValue < 10) {
            formatted += "0";
        }
        formatted += dayValue + " ";
        if (hourValue < 10) {
            formatted += "0";
        }
        formatted += hourValue + ":";
        if (minuteValue < 10) {
            formatted += "0";
        }
        formatted += minuteValue + ":";
        if (secondValue < 10) {
            formatted += "0";
        }
        formatted += secondValue;

        if (deviceInfo != null && deviceInfo.protocolType == ProtocolType.PPDeviceProtocolTypeV2) {
            FuncType type = FuncType.PPDeviceFuncTypeWifi;
            // The conversion applies only to V2-protocol devices with either the Wi-Fi or the 5G
            // Wi-Fi function bit set; all other devices get the raw string.
            if ((deviceInfo.funcType & type.getType()) == type.getType() || (deviceInfo.funcType & FuncType.PPDeviceFuncTypeWifi5G.getType()) == FuncType.PPDeviceFuncTypeWifi5G.getType()) {
                // Wi-Fi devices report the clock in UTC; it is rendered in the default time zone.
                String logMessage = "时间转换前： clock：" + formatted;
                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                try {
                    Date d = sdf.parse(formatted);
                    String localFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
                    String logMessage1 = "时间转换后： clock：" + localFormat;

                    formatted = localFormat;
                } catch (ParseException exc) {
                    Logger.logError(exc);
                    // If the padded string fails to parse, the result is null rather than the
                    // unconverted text.
                    formatted = null;
                }
            }
        }

        return formatted;
    }

    public static double parseScale(String response) {
        String low = response.substring(6, 8);
        String high = response.substring(8, 10);
        // A low-byte-first field: low "10" and high "27" form "2710", which read as hex is 10000,
        // giving 100.0 after the division by 100.
        String combined = high + low;
        int value = ByteUtils.parseHex(combined);
        return (double) value / 100.0;
    }

    public static String trimTimestamp(String input) {
        // A response whose first 18 characters repeat at 22–40 is cut to its first 22; otherwise
        // one whose first 4 repeat at 36–40 is cut to 36. Input shorter than 40 characters throws.
        String startSegment = input.substring(0, 18);
        String endSegment = input.substring(22, 40);
        boolean matches = StringUtil.sameText(startSegment, endSegment);
        if (matches) {
            return input.substring(0, 22);
        }
        String startSegment2 = input.substring(0, 4);
        String endSegment2 = input.substring(36, 40);
        matches = StringUtil.sameText(startSegment2, endSegment2);
        if (matches) {
            return input.substring(0, 36);
        }
        return input;
    }

    public static final ParsedValue resolveRate(String response, DeviceInfo deviceInfo) {
        String high = response.substring(16, 18);
        int value = ByteUtils.parseHex(high);
        // deviceInfo must not be null; the byte at 16–18 is resolved with its accuracyType.
        return UnitConverter.resolve(value, deviceInfo.accuracyType);
    }

    public static int readSamplingRate(ParsableBits bitArray) throws ParsingException {
        // Index 15 means an explicit 24-bit rate follows, 13 and 14 are rejected, and 0–12 index
        // the table; for example, index 4 gives 44100.
        int code = bitArray.readBits(4);
        if (code == 15) {
            if (bitArray.bitsLeft() < 24) {
                throw ParsingException.malformed(null, "AAC header insufficient data");
            }
            return bitArray.readBits(24);
        }
        if (code >= 13) {
            throw ParsingException.malformed(null, "AAC header wrong Sampling Frequency Index");
        }
        return SAMPLE_RATES[code];
    }

    public static final String formatTimestampAt(int offset, String response) {
        // Works like formatTime but on 14 characters starting at offset, and always converts the
        // time from UTC to the default zone whatever the device.
        String segment = response.substring(offset, offset + 14);
        String yearStr = segment.substring(0, 2);
        String yearSuffix = segment.substring(2, 4);
        String yearFull = yearStr + yearSuffix;
        int yearValue = ByteUtils.parseHex(yearFull);
        int monthValue = ByteUtils.parseHex(segment.substring(4, 6));
        int dayValue = ByteUtils.parseHex(segment.substring(6, 8));
        int hourValue = ByteUtils.parseHex(segment.substring(8, 10));
        int minuteValue = ByteUtils.parseHex(segment.substring(10, 12));
        int secondValue = ByteUtils.parseHex(segment.substring(12, 14));

        String formatted = yearValue + "-";
        if (monthValue < 10) {
            formatted += "0";
        }
        formatted += monthValue + "-";
        if (dayValue < 10) {
            formatted += "0";
        }
        formatted += dayValue + " ";
        if (hourValue < 10) {
            formatted += "0";
        }
        formatted += hourValue + ":";
        if (minuteValue < 10) {
            formatted += "0";
        }
        formatted += minuteValue + ":";
        if (secondValue < 10) {
            formatted += "0";
        }
        formatted += secondValue;

        String logMessage = "时间转换前： clock：" + formatted;
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date d = sdf.parse(formatted);
            String localFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
            String logMessage2 = "时间转换后： clock：" + localFormat;

            return localFormat;
        } catch (ParseException exc) {
            Logger.logError(exc);
            return null;
        }
    }

    public static final int parseChannelCount(String response) {
        // Reads the same low-byte-first field as parseScale, with no scaling.
        String low = response.substring(6, 8);
        String high = response.substring(8, 10);
        String combined = high + low;
        return ByteUtils.parseHex(combined);
    }

    public static AacConfig parseAacConfig(ParsableBits bitArray, boolean shortForm) throws ParsingException {
        // An object type of 31 is an escape: six more bits plus 32 give the real type, so an
        // extension of 3 means type 35.
        int audioObjectType = bitArray.readBits(5);
        if (audioObjectType == 31) {
            audioObjectType = bitArray.readBits(6) + 32;
        }
        int sampleRate = readSamplingRate(bitArray);
        int channelConfig = bitArray.readBits(4);
        String codecPrefix = "mp4a.40.";
        // The codec string is built from the first object type read, before any SBR or PS switch
        // below.
        String codecs = EncodingErrors.appendNumber(audioObjectType, codecPrefix);
        // For types 5 and 29 an extension sampling rate follows and replaces the rate, then the
        // underlying object type is read again; type 22 also re-reads the channel configuration.
        if (audioObjectType == 5 || audioObjectType == 29) {
            sampleRate = readSamplingRate(bitArray);
            audioObjectType = bitArray.readBits(5);
            if (audioObjectType == 31) {
                audioObjectType = bitArray.readBits(6) + 32;
            }
            if (audioObjectType == 22) {
                channelConfig = bitArray.readBits(4);
            }
        }

        // Only the short form checks the type-specific config, and it accepts only the listed
        // object types.
        if (shortForm) {
            switch (audioObjectType) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 6:
                case 7:
                case 17:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                    break;
                default:
                    throw ParsingException.unsupported("Unsupported audio object type: " + audioObjectType);
            }
            boolean frameLengthFlag = bitArray.readBit();
            if (frameLengthFlag) {
                Log3.warn("AacUtil", "Unexpected frameLengthFlag = 1");
            }
            boolean dependsOnCoreCoder = bitArray.readBit();
            if (dependsOnCoreCoder) {
                bitArray.skipBits(14);
            }
            boolean extensionFlag = bitArray.readBit();
            // A channel configuration of 0 is passed to Errors.unsupportedOperation, and null is
            // returned if that call comes back.
            if (channelConfig == 0) {
                Errors.unsupportedOperation();
                return null;
            }
            if (audioObjectType == 6 || audioObjectType == 20) {
                bitArray.skipBits(3);
            }
            if (extensionFlag) {
                if (audioObjectType == 22) {
                    bitArray.skipBits(16);
                }
                if (audioObjectType == 17 || audioObjectType == 19 || audioObjectType == 20 || audioObjectType == 23) {
                    bitArray.skipBits(3);
                }
                bitArray.skipBits(1);
            }
            // For these error-resilient types a 2-bit epConfig follows, and values 2 and 3 are
            // rejected.
            switch (audioObjectType) {
                case 17:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                    int epConfig = bitArray.readBits(2);
                    if (epConfig == 2 || epConfig == 3) {
                        throw ParsingException.unsupported("Unsupported epConfig: " + epConfig);
                    }
            }
        }

        // channelConfig is 4 bits, so it always fits the 16-entry table; entries of -1 mark
        // configurations with no channel count.
        int channels = CHANNEL_COUNTS[channelConfig];
        if (channels == -1) {
            throw ParsingException.malformed(null, null);
        }
        return new AacConfig(sampleRate, channels, codecs);
    }

    static {
        // Entries 0–12 only; readSamplingRate rejects indices 13 and 14 before reading from the
        // table.
        int[] rates = new int[13];
        rates[0] = 96000;
        rates[1] = 88200;
        rates[2] = 64000;
        rates[3] = 48000;
        rates[4] = 44100;
        rates[5] = 32000;
        rates[6] = 24000;
        rates[7] = 22050;
        rates[8] = 16000;
        rates[9] = 12000;
        rates[10] = 11025;
        rates[11] = 8000;
        rates[12] = 7350;
        SAMPLE_RATES = rates;
        CHANNEL_COUNTS = new int[] { 0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1 };
    }
}
