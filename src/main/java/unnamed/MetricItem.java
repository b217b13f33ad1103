/*
 * The metrics the ring can monitor all day on its own schedule: key() is the name the host uses
 * (the same as the history types), code() the ring's setting key the item's schedule is written
 * to with UPDATE and read back with READ. No first-commit file names these keys; the ring's
 * stand-in answers on the same ones.
 */
package unnamed;

public enum MetricItem {
    HEART_RATE("heartRate", 0x0280),
    BLOOD_OXYGEN("bloodOxygen", 0x0281),
    HRV("hrv", 0x0282),
    STRESS("stress", 0x0283),
    TEMPERATURE("temperature", 0x0284);

    private final String key;
    private final int code;

    MetricItem(String key, int code) {
        this.key = key;
        this.code = code;
    }

    public String key() {
        return key;
    }

    public int code() {
        return code;
    }
}
