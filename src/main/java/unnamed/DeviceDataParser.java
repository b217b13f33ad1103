/*
 * Decodes hex-string frames from a measuring device into MeasureRecord objects and posts each
 * result to the main thread through a Handler. onDataReceived sends V3 protocol frames to
 * parseV3Data and other frames, by their first two characters, to the history parsers. parseFrame
 * and parseCompactFrame handle live frames. parseCompactFrame keeps a pending reading in fields
 * between calls until a final status clears it through resetState. Field offsets are character
 * positions in the hex string, two characters per byte, and each parser drops frames shorter than
 * it needs.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class DeviceDataParser {
    public MeasurementListener device;
    public float weight;
    public long rawWeight;
    public int frameCount;
    /**
     * Impedance of the last compact frame with a positive scale, reported by later frames until
     * resetState.
     */
    public long pendingValue;
    /**
     * Weight of the last compact frame with a positive scale, kept alongside pendingValue.
     */
    public int pendingScale;
    public long firstValue;
    public long secondValue;
    public String lastFrame;
    public String lastShortFrame;
    public String lastData;
    /**
     * Only when this is set does applyResult copy values into weight and rawWeight.
     */
    public RecordResultHandler userModel;
    public long timestamp;
    public final String tag = DeviceDataParser.class.getSimpleName();
    /**
     * Handler on the main looper; every parser hands its result to this thread instead of calling
     * listeners directly.
     */
    public final Handler mainHandler;
    public final com.google.gson.Gson gson;

    public DeviceDataParser() {
        lastFrame = "";
        lastShortFrame = "";
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.pendingValue = 0L;
        this.pendingScale = 0;
        this.gson = new com.google.gson.Gson();
    }

    /**
     * Synchronized, so frames from different threads are parsed one at a time; strings shorter
     * than two characters are ignored unless the device uses the V3 protocol.
     */
    public final synchronized void onDataReceived(String str, DeviceInfo deviceInfo) {
        if (deviceInfo.protocolType == ProtocolType.PPDeviceProtocolTypeV3) {
            parseV3Data(str, deviceInfo);
            return;
        }
        if (str.length() < 2) {
            return;
        }
        String substring = str.substring(0, 2);
        if (substring.equalsIgnoreCase("") || substring.equalsIgnoreCase("")) {
            parseHistoryData(str, deviceInfo);
        } else if (substring.equalsIgnoreCase("FF")) {
            // A frame starting with "FF" in any letter case goes to the history parser that needs
            // 40 characters.
            parseHistoryFF(str, deviceInfo);
        }
    }

    /**
     * Needs 20 characters; characters 16-18 hold a heart-rate byte that is used only when the
     * status at 18-20 is "04", and the record is posted as result kind 0 with the formatted time.
     */
    public final synchronized void parseV3Data(String str, DeviceInfo deviceInfo) {
        int parseChannelCount;
        String substring;
        int parseInt;
        if (str.length() < 20) {
            return;
        }
        parseChannelCount = PacketUtil.parseChannelCount(str);

        substring = str.substring(16, 18);
        ParsedValue resolveRate = PacketUtil.resolveRate(str, deviceInfo);
        String substring2 = str.substring(18, 20);

        long impedance;
        if (deviceInfo.calculateType == CalculateType.PPDeviceCalcuteTypeDirect) {
            // Direct calculation divides the parsed length by ten with integer division, so 5123
            // becomes 512.
            parseInt = PacketUtil.parseLength(str) / 10;
            impedance = parseInt;
        } else {
            parseInt = PacketUtil.parseLength(str);
            impedance = parseInt;
        }

        final MeasureRecord measureRecord = new MeasureRecord();
        measureRecord.impedance = impedance;
        measureRecord.device = deviceInfo;
        measureRecord.userModel = null;
        measureRecord.unit = resolveRate;
        measureRecord.weight = parseChannelCount;
        if (substring2.equals("04")) {
            measureRecord.heartRate = ByteUtil.parseInt(substring);
        }
        String formatTime2 = PacketUtil.formatTime(str, deviceInfo);
        mainHandler.post(new ResultRunnable(this, formatTime2, measureRecord, 0));
    }

    public final void parseFrame(String str, DeviceInfo deviceInfo) {
        if (str.length() < 2) {
            return;
        }
        String substring = str.substring(0, 2);
        if (deviceInfo.calculateType != CalculateType.PPDeviceCalcuteTypeAlternate4_1 || !substring.equalsIgnoreCase("") || str.length() != 28) {
            // A frame longer than ten characters with "FFFF" at characters 6-10 posts task 5 and
            // carries no reading.
            if (str.length() > 10 && str.substring(6, 10).equals("FFFF")) {
                mainHandler.post(new HandlerTask(5, this));
                return;
            } else if (substring.equalsIgnoreCase("")) {
                if (deviceInfo.calculateType == CalculateType.PPDeviceCalcuteTypeAlternate4_1) {
                    mainHandler.post(new ParsedRecordTask(str, deviceInfo, this, 0));
                    return;
                } else {
                    mainHandler.post(new ParsedRecordTask(str, deviceInfo, this, 2));
                    return;
                }
            } else if (substring.equalsIgnoreCase("")) {
                mainHandler.post(new ParsedRecordTask(str, deviceInfo, this, 1));
                return;
            } else {
                return;
            }
        }
        // Characters 10-18 and 18-26 are each decoded from hex into a number and stored for later
        // use.
        this.firstValue = ByteUtil.parseLong(ByteUtil.decodeHex(str.substring(10, 18))).longValue();
        this.secondValue = ByteUtil.parseLong(ByteUtil.decodeHex(str.substring(18, 26))).longValue();
    }

    /**
     * Handles 22-character live frames; longer input is cut to 22 and shorter input is dropped.
     * The status at characters 18-20 decides what is posted: "00" and "03" post a record and reset
     * state, "02" posts a heart-rate-in-progress record, "04" posts with heart rate, and "01"
     * posts a write task.
     */
    public final void parseCompactFrame(String str, DeviceInfo deviceInfo) {
        String str2;
        int parseChannelCount;
        double parseScale;
        String substring;

        if (str.length() > 22) {
            str2 = str.substring(0, 22);
        } else {
            str2 = str;
        }
        if (str2.length() != 22) {
            return;
        }
        String substring2 = str2.substring(18, 20);
        long j = 0L;
        if (str2.substring(6, 10).equals("FFFF")) {
            mainHandler.post(new HandlerTask(5, this));
            return;
        }
        // Status "03" frames carry a heart-rate byte at characters 6-8 instead of a scale and
        // weight, so those stay zero and the pending reading is what gets reported.
        if (!substring2.equals("03")) {
            parseScale = PacketUtil.parseScale(str2);
            parseChannelCount = PacketUtil.parseChannelCount(str2);
            substring = "00";
        } else {
            substring = str2.substring(6, 8);
            parseChannelCount = 0;
            parseScale = 0.0d;
        }
        ParsedValue resolveRate = PacketUtil.resolveRate(str2, deviceInfo);
        MeasureRecord measureRecord = new MeasureRecord();
        measureRecord.impedance = 0;
        measureRecord.device = deviceInfo;
        measureRecord.userModel = null;
        measureRecord.unit = resolveRate;
        measureRecord.weight = parseChannelCount;
        // A status of "01" posts the write task before any impedance is worked out, so the record
        // sent has impedance 0.
        if (substring2.equals("01")) {
            mainHandler.post(new WriteTask(this, measureRecord, deviceInfo, 7));
            return;
        }
        long parseLength;
        // Direct devices divide the length by ten, other types except NeedNot use it as is, and
        // NeedNot leaves it at 0.
        if (deviceInfo.calculateType == CalculateType.PPDeviceCalcuteTypeDirect) {
            parseLength = PacketUtil.parseLength(str2) / 10;
            j = parseLength;
        } else if (deviceInfo.calculateType != CalculateType.PPDeviceCalcuteTypeNeedNot) {
            int parseLength2 = PacketUtil.parseLength(str2);
            j = parseLength2;
        }
        // Keep the last non-empty reading so that later frames report it
        if (parseScale > 0.0d) {
            this.pendingScale = parseChannelCount;
            this.pendingValue = j;
        }
        // Reports the pending pair, not this frame's raw values; for example, a status "02" frame
        // with scale 0 after a frame with weight 6000 still reports 6000.
        measureRecord.impedance = this.pendingValue;
        measureRecord.weight = this.pendingScale;
        // Statuses other than the four cases post nothing and keep the pending reading.
        switch (substring2) {
            case "00":
                mainHandler.post(new PostTask(12, this, measureRecord));
                resetState();
                return;
            case "02":
                measureRecord.isHeartRating = true;
                mainHandler.post(new PostTask(12, this, measureRecord));
                return;
            case "03":
                measureRecord.heartRate = ByteUtil.parseInt(substring);
                mainHandler.post(new PostTask(12, this, measureRecord));
                resetState();
                return;
            case "04":
                measureRecord.heartRate = ByteUtil.parseInt(substring);
                mainHandler.post(new PostTask(12, this, measureRecord));
                return;
            default:
        }
    }

    /**
     * Clears every numeric reading the parser has gathered; lastFrame, lastShortFrame, lastData
     * and userModel are left alone.
     */
    public final void resetState() {
        this.weight = 0.0f;
        this.rawWeight = 0L;
        this.pendingScale = 0;
        this.pendingValue = 0L;
        this.firstValue = 0L;
        this.secondValue = 0L;
        this.frameCount = 0;
    }

    /**
     * Needs 36 characters; it builds a stored record with impedance, unit, weight and heart rate,
     * and posts it as result kind 1 with the time taken from the frame.
     */
    public final void parseHistoryData(String str, DeviceInfo deviceInfo) {
        String substring;
        if (str.length() < 36) {
            return;
        }
        ParsedValue resolveRate = PacketUtil.resolveRate(str, deviceInfo);
        int parseChannelCount = PacketUtil.parseChannelCount(str);
        int parseLength = PacketUtil.parseLength(str);
        // The heart rate comes from characters 2-4 only when the prefix test on characters 4-6
        // passes, and is 0 otherwise.
        int heartRateValue = StringUtil2.startsWithOptionalCase(str.substring(4, 6), "", false)
                ? ByteUtil.parseInt(str.substring(2, 4)) : 0;
        final MeasureRecord measureRecord = new MeasureRecord();
        measureRecord.impedance = parseLength;
        measureRecord.device = deviceInfo;
        measureRecord.userModel = null;
        measureRecord.unit = resolveRate;
        measureRecord.weight = parseChannelCount;
        measureRecord.heartRate = heartRateValue;
        substring = PacketUtil.formatTime(str, deviceInfo);
        StringBuilder sb = new StringBuilder("historyData finalClock = ");
        sb.append(substring);
        mainHandler.post(new ResultRunnable(this, substring, measureRecord, 1));
    }

    /**
     * Needs 40 characters; unit is always kilograms, the two impedance values come from hex
     * characters 24-32 and 32-40, and the result is posted as kind 2 with the time read from
     * offset 8.
     */
    public final void parseHistoryFF(String str, DeviceInfo deviceInfo) {
        if (str.length() < 40) {
            return;
        }
        ParsedValue parsedValue = ParsedValue.Unit_KG;
        String str2 = str.substring(4, 6);
        Long parseLong = ByteUtil.parseLong(ByteUtil.decodeHex(str.substring(24, 32)));
        Long parseLong2 = ByteUtil.parseLong(ByteUtil.decodeHex(str.substring(32, 40)));
        String str3 = str.substring(6, 8);
        final MeasureRecord measureRecord = new MeasureRecord();
        measureRecord.impedance = parseLong.longValue();
        measureRecord.impedance100EnCode = parseLong2.longValue();
        measureRecord.device = deviceInfo;
        measureRecord.userModel = null;
        measureRecord.unit = parsedValue;
        // The byte at characters 6-8 is placed before the byte at 4-6, so the two weight bytes are
        // read in swapped order.
        measureRecord.weight = ByteUtil.parseInt(str3 + str2);
        measureRecord.heartRate = ByteUtil.parseInt(str.substring(22, 24));
        final String finalClock = PacketUtil.formatTimestampAt(8, str);
        "onHistoryFF finalClock = ".concat(finalClock);
        mainHandler.post(new ResultRunnable(this, finalClock, measureRecord, 2));
    }

    /**
     * Strings shorter than two characters never log.
     */
    public static void showUnboundWarning(String str) {
        if (str.length() >= 2 && str.substring(0, 2).equals("")) {
            DebugLogger.log("Please Bind UserModel, Try agin later");
        }
    }

    /**
     * Does nothing without a user model; otherwise the weight is divided by 100, so 6523 becomes
     * 65.23, and the impedance is copied as the raw weight.
     */
    public static final void applyResult(DeviceDataParser deviceDataParser, BodyBaseModel measureRecord) {
        if (deviceDataParser.userModel != null) {
            deviceDataParser.weight = measureRecord.weight / 100.0f;
            deviceDataParser.rawWeight = measureRecord.impedance;
        }
    }
}
