/*
 * The ring the user bound: its address and name, whether it reconnects by itself, and for a
 * guardian measurement the session id, the measured type and whether that measurement is still
 * active. deviceAddress and deviceName read the same values as address and name. save writes the
 * record to the given preferences and reports whether the write went through.
 */
package unnamed;

import android.content.SharedPreferences;

public final class BoundDevice {
    public final String address;
    public final String name;
    public final String deviceAddress;
    public final String deviceName;
    public boolean autoReconnect;
    public String guardianSessionId;
    public MeasurementType type;
    public boolean active;
    public boolean inProgress;

    public BoundDevice(String address, String name) {
        this.address = address;
        this.name = name;
        this.deviceAddress = address;
        this.deviceName = name;
    }

    // A copy of the record with only the active flag changed.
    public static BoundDevice withActive(BoundDevice record, boolean active) {
        BoundDevice copy = new BoundDevice(record.address, record.name);
        copy.autoReconnect = record.autoReconnect;
        copy.guardianSessionId = record.guardianSessionId;
        copy.type = record.type;
        copy.inProgress = record.inProgress;
        copy.active = active;
        return copy;
    }

    public boolean save(SharedPreferences preferences) {
        return preferences.edit()
                .putString("deviceId", address)
                .putString("deviceName", name)
                .putBoolean("autoReconnect", autoReconnect)
                .putString("windowId", guardianSessionId)
                .putString("metric", type == null ? null : type.name())
                .putBoolean("stopRequired", active)
                .commit();
    }
}
