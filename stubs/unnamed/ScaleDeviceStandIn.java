/*
 * Stands in for the body scale, a device (not rebuilt): one scale as the app meets it over
 * Bluetooth LE, speaking one of two protocols. It gives its advertisement and its GATT services,
 * and for each write the app makes it updates what the scale holds and returns the notifications
 * the scale answers with, as the app's parsing code reads them.
 *  - Ice (lefu V4): commands of "FD" + code + payload + an XOR check byte; time "0406"; a history
 *    read "EF00" answers one packet per record (byte 1 0xAA, a 6-byte header, the 50-byte record)
 *    and then "F200"; state reads "FDA0" answer "FDA0" with the lock and display bytes; lock
 *    changes are echoed as "55", the two command bytes, their check and "AA"; weighing mode
 *    "FE01" answers the weight on the plate as a settling "CF" frame (state byte 9 "01") and then
 *    a locked one ("00"), the weight little-endian in bytes 3-4 and the impedance in bytes 5-7.
 *    Notified on fff4.
 *  - Torre: frames of type, length and payload, answered on the characteristic written; a Wi-Fi
 *    setup announces the network name and the password (their length), each answered "03 01 04",
 *    takes their bytes and ends with "03 02 05 00". A body-fat measurement "2400" answers the same
 *    two weighing frames as Ice, on fff2.
 * Delivering the bytes (the radio) is left to whoever drives it.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

public final class ScaleDeviceStandIn {
    public static final UUID SERVICE = uuid("fff0");
    public static final UUID FFF1 = uuid("fff1");
    public static final UUID FFF2 = uuid("fff2");
    public static final UUID FFF3 = uuid("fff3");
    public static final UUID FFF4 = uuid("fff4");
    public static final UUID BATTERY_SERVICE = uuid("180f");
    public static final UUID BATTERY_LEVEL = uuid("2a19");
    public static final UUID INFO_SERVICE = uuid("180a");
    public static final UUID MODEL_NUMBER = uuid("2a24");
    public static final UUID FIRMWARE = uuid("2a26");
    static final UUID CLIENT_CONFIG = uuid("2902");

    /** One notification: the characteristic it comes on and its bytes. */
    public static final class Notification {
        public final UUID characteristic;
        public final byte[] value;

        Notification(UUID characteristic, byte[] value) {
            this.characteristic = characteristic;
            this.value = value;
        }
    }

    /** One stored weighing: weight in 10 g, time in epoch seconds, heart rate, ten impedances. */
    public static final class Record {
        public final int weight;
        public final long time;
        public final int heartRate;
        public final long[] impedances;

        public Record(int weight, long time, int heartRate, long... impedances) {
            this.weight = weight;
            this.time = time;
            this.heartRate = heartRate;
            this.impedances = impedances;
        }
    }

    public final String address;
    public final String name;
    public final boolean ice;
    public final List<Record> records = new ArrayList<>();
    /** The weight on the plate, in 10 g. */
    public int weight;
    public int impedance;
    public int unit;
    public int height;
    public int lock;
    public int display = 1;
    public int battery = 80;
    /** The clock the app set: local seconds, the zone byte and the 24-hour flag; -1 until set. */
    public long clock = -1;
    public int zone;
    public int clockFlag;
    public String ssid;
    public String password;
    public final List<String> written = new ArrayList<>();
    int textStep;
    int textLength;
    final ByteArrayOutputStream text = new ByteArrayOutputStream();

    public ScaleDeviceStandIn(String address, String name, boolean ice) {
        this.address = address;
        this.name = name;
        this.ice = ice;
    }

    static UUID uuid(String shortId) {
        return UUID.fromString("0000" + shortId + "-0000-1000-8000-00805f9b34fb");
    }

    /** Flags, the complete name, and manufacturer data: company id, the MAC and a status byte. */
    public byte[] advertisement() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(1);
        out.write(6);
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        out.write(nameBytes.length + 1);
        out.write(9);
        out.write(nameBytes, 0, nameBytes.length);
        byte[] mac = ByteUtils.hexToBytes(address.replace(":", ""));
        out.write(3 + mac.length + 1);
        out.write(0xFF);
        out.write(0xC0);
        out.write(ice ? 0xFF : 0x00);
        out.write(mac, 0, mac.length);
        out.write(0x00);
        return out.toByteArray();
    }

    /** The scale's GATT table; readable characteristics hold their values. */
    public List<BluetoothGattService> services() {
        List<BluetoothGattService> services = new ArrayList<>();
        BluetoothGattService main = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        int notify = BluetoothGattCharacteristic.PROPERTY_NOTIFY;
        int write = BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
        if (ice) {
            main.addCharacteristic(characteristic(FFF1, write, null));
            main.addCharacteristic(characteristic(FFF4, notify, null));
            main.addCharacteristic(characteristic(FFF2, notify | write, null));
        } else {
            main.addCharacteristic(characteristic(FFF1, notify | write | BluetoothGattCharacteristic.PROPERTY_READ, new byte[] {0, 0}));
            main.addCharacteristic(characteristic(FFF2, notify | write, null));
            main.addCharacteristic(characteristic(FFF3, notify, null));
        }
        services.add(main);
        BluetoothGattService batteryService = new BluetoothGattService(BATTERY_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        batteryService.addCharacteristic(characteristic(BATTERY_LEVEL, notify | BluetoothGattCharacteristic.PROPERTY_READ,
                new byte[] {(byte) battery}));
        services.add(batteryService);
        BluetoothGattService info = new BluetoothGattService(INFO_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        info.addCharacteristic(characteristic(MODEL_NUMBER, BluetoothGattCharacteristic.PROPERTY_READ, name.getBytes(StandardCharsets.UTF_8)));
        info.addCharacteristic(characteristic(FIRMWARE, BluetoothGattCharacteristic.PROPERTY_READ, "1.0.3".getBytes(StandardCharsets.UTF_8)));
        services.add(info);
        return services;
    }

    static BluetoothGattCharacteristic characteristic(UUID id, int properties, byte[] value) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(id, properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        if ((properties & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
            characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        }
        if (value != null) {
            characteristic.setValue(value);
        }
        return characteristic;
    }

    /** What the scale does with bytes the app wrote to a characteristic, and what it notifies. */
    public List<Notification> onWrite(UUID characteristic, byte[] value) {
        String hex = ByteUtils.bytesToHex(value).toUpperCase();
        written.add(hex);
        List<Notification> replies = new ArrayList<>();
        if (ice) {
            onIceCommand(hex, value, replies);
        } else {
            onTorreFrame(characteristic, hex, value, replies);
        }
        return replies;
    }

    void onIceCommand(String hex, byte[] value, List<Notification> replies) {
        if (hex.startsWith("0406") && value.length >= 8) {
            setClock(value);
        } else if (hex.startsWith("FD00")) {
            unit = value[2];
        } else if (hex.startsWith("FD40")) {
            height = value[2] & 0xFF;
        } else if (hex.startsWith("FDA0")) {
            replies.add(new Notification(FFF4, checked(new byte[] {(byte) 0xFD, (byte) 0xA0, (byte) lock, (byte) display, 0, 0, 0, 0, 0, 0})));
        } else if (hex.startsWith("FD44") || hex.startsWith("FD43")) {
            lock = hex.startsWith("FD44") ? 1 : 0;
            replies.add(new Notification(FFF4, new byte[] {0x55, value[0], value[1], (byte) (value[0] ^ value[1]), (byte) 0xAA}));
        } else if (hex.equals("FE01")) {
            replies.add(new Notification(FFF4, weighing(1)));
            replies.add(new Notification(FFF4, weighing(0)));
        } else if (hex.equals("EF00")) {
            for (int i = 0; i < records.size(); i++) {
                byte[] packet = new byte[56];
                packet[0] = (byte) records.size();
                packet[1] = (byte) 0xAA;
                packet[2] = (byte) i;
                System.arraycopy(recordBytes(records.get(i)), 0, packet, 6, 50);
                replies.add(new Notification(FFF4, packet));
            }
            replies.add(new Notification(FFF4, new byte[] {(byte) 0xF2, 0x00}));
        }
    }

    byte[] weighing(int state) {
        return checked(new byte[] {(byte) 0xCF, 0, 0, (byte) weight, (byte) (weight >> 8),
                (byte) impedance, (byte) (impedance >> 8), (byte) (impedance >> 16), (byte) unit, (byte) state, 0});
    }

    /** Weight (little-endian), the UTC time (year big-endian), heart rate, ten impedances. */
    static byte[] recordBytes(Record record) {
        byte[] out = new byte[50];
        out[0] = (byte) record.weight;
        out[1] = (byte) (record.weight >> 8);
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(record.time * 1000L);
        out[2] = (byte) (utc.get(Calendar.YEAR) >> 8);
        out[3] = (byte) utc.get(Calendar.YEAR);
        out[4] = (byte) (utc.get(Calendar.MONTH) + 1);
        out[5] = (byte) utc.get(Calendar.DAY_OF_MONTH);
        out[6] = (byte) utc.get(Calendar.HOUR_OF_DAY);
        out[7] = (byte) utc.get(Calendar.MINUTE);
        out[8] = (byte) utc.get(Calendar.SECOND);
        out[9] = (byte) record.heartRate;
        for (int i = 0; i < 10 && i < record.impedances.length; i++) {
            for (int b = 0; b < 4; b++) {
                out[10 + i * 4 + b] = (byte) (record.impedances[i] >> (8 * b));
            }
        }
        return out;
    }

    void setClock(byte[] value) {
        clock = (value[2] & 0xFFL) | (value[3] & 0xFFL) << 8 | (value[4] & 0xFFL) << 16 | (value[5] & 0xFFL) << 24;
        zone = value[6] & 0xFF;
        clockFlag = value[7];
    }

    void onTorreFrame(UUID characteristic, String hex, byte[] value, List<Notification> replies) {
        if (textStep != 0) {
            text.write(value, 0, value.length);
            if (text.size() >= textLength) {
                String received = new String(text.toByteArray(), 0, textLength - 1, StandardCharsets.UTF_8);
                if (textStep == 1) {
                    ssid = received;
                } else {
                    password = received;
                    replies.add(new Notification(characteristic, ByteUtils.hexToBytes("03020500")));
                }
                textStep = 0;
            }
            return;
        }
        if (hex.equals("030101")) {
            replies.add(new Notification(characteristic, ByteUtils.hexToBytes("030101")));
        } else if (hex.startsWith("03040200") || hex.startsWith("03040201")) {
            textStep = hex.startsWith("03040200") ? 1 : 2;
            textLength = (value[4] & 0xFF) | (value[5] & 0xFF) << 8;
            text.reset();
            replies.add(new Notification(characteristic, ByteUtils.hexToBytes("030104")));
        } else if (hex.startsWith("0406") && value.length >= 8) {
            setClock(value);
        } else if (hex.equals("2400")) {
            replies.add(new Notification(FFF2, weighing(1)));
            replies.add(new Notification(FFF2, weighing(0)));
        } else if (hex.startsWith("420201")) {
            // Units 0 to 4 are the scale's; it refuses any other code (status 01).
            boolean known = value[3] >= 0 && value[3] <= 4;
            if (known) {
                unit = value[3];
            }
            replies.add(new Notification(characteristic, new byte[] {0x42, 0x02, 0x01, (byte) (known ? 0 : 1)}));
        } else if (hex.startsWith("070201")) {
            lock = value[3];
            replies.add(new Notification(characteristic, ByteUtils.hexToBytes("07020100")));
        } else if (hex.equals("07020200")) {
            replies.add(new Notification(characteristic, new byte[] {0x07, 0x02, 0x02, (byte) lock}));
        }
    }

    static byte[] checked(byte[] frame) {
        byte[] withoutCheck = new byte[frame.length - 1];
        System.arraycopy(frame, 0, withoutCheck, 0, withoutCheck.length);
        return ByteUtils.appendChecksum(withoutCheck);
    }
}
