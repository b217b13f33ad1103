/*
 * The health values a manual measurement can take. key is the metric name the Flutter side uses,
 * code the key of the frames that carry the type's samples, and measureKey the measurement the
 * start and stop command (key 1545) names; heart rate is measurement 3, as in the single heart
 * rate run.
 */
package unnamed;

public enum MeasurementType {
    HEART_RATE("heartRate", 548, 3),
    BLOOD_OXYGEN("bloodOxygen", 590, 4),
    HRV("hrv", 1290, 5),
    TEMPERATURE("temperature", 560, 6);

    private static final EntryList ENTRIES = new ArrayEntryList(values());
    private final String key;
    private final int code;
    private final int measureKey;

    MeasurementType(String key, int code, int measureKey) {
        this.key = key;
        this.code = code;
        this.measureKey = measureKey;
    }

    // Every type in declaration order.
    public static EntryList all() {
        return ENTRIES;
    }

    public final String key() {
        return this.key;
    }

    public final int code() {
        return this.code;
    }

    public final int measureKey() {
        return this.measureKey;
    }

    // The payload of the 1545 command that starts or stops this measurement: the measurement, 5,
    // then 1 to start or 0 to stop; heart rate starts with 03 05 01.
    public final byte[] encode(boolean start) {
        return new byte[]{(byte) this.measureKey, 5, (byte) (start ? 1 : 0)};
    }
}
