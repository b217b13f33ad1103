/*
 * One battery frame from the ring: the level (-1 when the payload is empty), whether it was
 * pushed rather than asked for, and the charging state, voltage in millivolts and status byte
 * when the frame carried them.
 */
package unnamed;

public final class BatteryReading {
    public final int battery;
    public final boolean powerPush;
    public final Boolean charging;
    public final Integer voltage;
    public final Integer status;

    public BatteryReading(int battery, boolean powerPush, Boolean charging, Integer voltage, Integer status) {
        this.battery = battery;
        this.powerPush = powerPush;
        this.charging = charging;
        this.voltage = voltage;
        this.status = status;
    }
}
