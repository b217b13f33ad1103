/*
 * Stands in for the body scale, a device (not rebuilt): one scale as the app meets it over
 * Bluetooth LE, speaking one of two protocols. It gives its advertisement and its GATT services,
 * and for each write the app makes it updates what the scale holds and returns the notifications
 * the scale answers with, as the app's parsing code reads them.
 *  - Ice (lefu V4): commands of "FD" + code + payload + an XOR check byte; time "0406"; a history
 *    read "EF00" answers one packet per record (byte 1 0xAA, a 6-byte header, the 50-byte record)
 *    and then "F200"; state reads "FDA0" answer "FDA0" with the display and lock bytes; lock and
 *    display changes are echoed as "55", the two command bytes, their check and "AA"; weighing
 *    mode "FE01" answers the weight on the plate as a settling "CF" frame (state byte 9 "01"), the
 *    ten segment impedances in two "BF" frames (byte 1 the half, then five values of four bytes,
 *    little-endian) and a locked "CF" frame ("00"), the weight little-endian in bytes 3-4. The
 *    network the scale is on, "F500", answers "06" and its name; a Wi-Fi list, "FB00", answers
 *    one frame per network (a zero byte, its index, its signal, its 17-character BSSID and name,
 *    a zero byte) and then "FB00". A Wi-Fi setup writes texts (printable bytes, in 20-byte
 *    packets, a shorter one ending each): the domain and the network name are each echoed as
 *    "06" and the text, the password ends the setup with "F501". Notified on fff4.
 *  - Torre: frames of type, length and payload (mostly the kind, 01 a setting or 02 a read, and
 *    a value), answered on the characteristic written; a Wi-Fi setup announces the network name
 *    and the password (their length), each answered "03 01 04", takes their bytes and ends with
 *    "03 02 05 00". A body-fat measurement "2400" answers the same two weighing frames as Ice
 *    (the impedance in bytes 5-7), on fff2. A profile upload announces its length ("05 03 01"),
 *    is answered "05 01 01" and the profile's bytes follow; a history read "16 01 04" answers "16",
 *    a 64-byte header and one 20-byte record per stored weighing (weight, time in seconds and
 *    impedance, little-endian). A user sync "02 03 07" is answered "02 02 07 00" and the user's
 *    record follows as ScaleSyncDelegate.sendUserInfoSync writes it (the user's ids, if any, then
 *    its target and ideal weight in 10 g, little-endian, a count, seven weights and seven times);
 *    the scale then holds that user, and its config "0900" lists the users it holds.
 *  - Both keep as their log the commands they took: "01 01 01" answers a start ("01", length,
 *    "01", the size in four bytes, four more bytes), the text in "00"-typed chunks and an end
 *    "01 01 03", on the characteristic the request came on.
 * Delivering the bytes (the radio) is left to whoever drives it.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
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
    /** An Ice's ten segment impedances: 100 kHz, then 20 kHz, each arm, leg and the trunk. */
    public final long[] segments = new long[10];
    public int unit;
    public int height;
    public int lock;
    public int display = 1;
    public int switchState;
    public int options;
    public int battery = 80;
    /** The clock the app set: local seconds, the zone byte and the 24-hour flag; -1 until set. */
    public long clock = -1;
    public int zone;
    public int clockFlag;
    public String domain;
    public String ssid;
    public String password;
    /** The Wi-Fi networks in range. */
    public final List<String> networks = new ArrayList<>();
    /** Each profile the app uploaded, as hex. */
    public final List<String> profiles = new ArrayList<>();
    /** The users the app synced to a Torre, each as JSON: {"targetWeight":56.0,"idealWeight":57.0}. */
    public final List<String> users = new ArrayList<>();
    static final int USER_RECORD = 2 + 2 + 1 + 7 * 2 + 7 * 4;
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
        if (hex.equals("010101")) {
            sendLog(characteristic, replies);
        } else if (ice) {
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
            replies.add(new Notification(FFF4, checked(new byte[] {(byte) 0xFD, (byte) 0xA0, (byte) display, (byte) lock, 0, 0, 0, 0, 0, 0})));
        } else if (hex.startsWith("FD44") || hex.startsWith("FD43") || hex.startsWith("FD41") || hex.startsWith("FD38")) {
            if (hex.startsWith("FD44") || hex.startsWith("FD43")) {
                lock = hex.startsWith("FD44") ? 1 : 0;
            } else {
                display = hex.startsWith("FD41") ? 1 : 0;
            }
            replies.add(new Notification(FFF4, new byte[] {0x55, value[0], value[1], (byte) (value[0] ^ value[1]), (byte) 0xAA}));
        } else if (hex.equals("FE01")) {
            replies.add(new Notification(FFF4, weighing(1)));
            for (int half = 0; half < 2; half++) {
                ByteArrayOutputStream frame = new ByteArrayOutputStream();
                frame.write(0xBF);
                frame.write(half);
                for (int i = half * 5; i < half * 5 + 5; i++) {
                    frame.write(little(segments[i], 4), 0, 4);
                }
                replies.add(new Notification(FFF4, frame.toByteArray()));
            }
            replies.add(new Notification(FFF4, weighing(0)));
        } else if (hex.equals("F500")) {
            replies.add(new Notification(FFF4, ByteUtils.hexToBytes("06" + ByteUtils.stringToHex(ssid))));
        } else if (hex.equals("FB00")) {
            for (int i = 0; i < networks.size(); i++) {
                String bssid = String.format("AA:BB:CC:DD:EE:%02X", i + 1);
                replies.add(new Notification(FFF4, ByteUtils.hexToBytes("00" + ByteUtils.byteToHex(i) + ByteUtils.byteToHex(0xC0 - i)
                        + ByteUtils.stringToHex(bssid + networks.get(i)) + "00")));
            }
            replies.add(new Notification(FFF4, ByteUtils.hexToBytes("FB00")));
        } else if (value.length == 0 || value[0] >= 0x20 && value[0] < 0x7F) {
            text.write(value, 0, value.length);
            if (value.length < 20) {
                String received = new String(text.toByteArray(), StandardCharsets.UTF_8);
                text.reset();
                if (textStep == 0) {
                    domain = received;
                } else if (textStep == 1) {
                    ssid = received;
                } else {
                    password = received;
                }
                replies.add(new Notification(FFF4, ByteUtils.hexToBytes(textStep == 2 ? "F501" : "06" + ByteUtils.stringToHex(received))));
                textStep = (textStep + 1) % 3;
            }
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
        int z = ice ? 0 : impedance;
        return checked(new byte[] {(byte) 0xCF, 0, 0, (byte) weight, (byte) (weight >> 8),
                (byte) z, (byte) (z >> 8), (byte) (z >> 16), (byte) unit, (byte) state, 0});
    }

    static byte[] little(long value, int length) {
        byte[] out = new byte[length];
        for (int b = 0; b < length; b++) {
            out[b] = (byte) (value >> (8 * b));
        }
        return out;
    }

    /** The log: the commands taken, one a line, in 18-byte chunks between a start and an end. */
    void sendLog(UUID characteristic, List<Notification> replies) {
        UUID on = ice ? FFF2 : characteristic;
        byte[] log = String.join("\n", written).getBytes(StandardCharsets.UTF_8);
        replies.add(new Notification(on, ByteUtils.hexToBytes("010901" + ByteUtils.bytesToHex(little(log.length, 4)) + "00000000")));
        for (int start = 0; start < log.length; start += 18) {
            int end = Math.min(log.length, start + 18);
            replies.add(new Notification(on, ByteUtils.hexToBytes("00" + ByteUtils.byteToHex(end - start)
                    + ByteUtils.bytesToHex(Arrays.copyOfRange(log, start, end)))));
        }
        replies.add(new Notification(on, ByteUtils.hexToBytes("010103")));
    }

    static String frame(String type, String payloadHex) {
        return type + ByteUtils.byteToHex(payloadHex.length() / 2) + payloadHex;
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
            System.arraycopy(little(record.impedances[i], 4), 0, out, 10 + i * 4, 4);
        }
        return out;
    }

    void setClock(byte[] value) {
        clock = (value[2] & 0xFFL) | (value[3] & 0xFFL) << 8 | (value[4] & 0xFFL) << 16 | (value[5] & 0xFFL) << 24;
        zone = value[6] & 0xFF;
        clockFlag = value[7];
    }

    void onTorreFrame(UUID characteristic, String hex, byte[] value, List<Notification> replies) {
        if (textStep == 4) {
            // A user's record: 47 bytes, or 175 when its user and member ids (64 bytes each) lead.
            text.write(value, 0, value.length);
            if (text.size() == USER_RECORD || text.size() >= USER_RECORD + 128) {
                byte[] record = text.toByteArray();
                int at = record.length - USER_RECORD;
                users.add("{\"targetWeight\":" + ((record[at] & 0xFF) | (record[at + 1] & 0xFF) << 8) / 100.0
                        + ",\"idealWeight\":" + ((record[at + 2] & 0xFF) | (record[at + 3] & 0xFF) << 8) / 100.0 + "}");
                textStep = 0;
            }
            return;
        }
        if (textStep != 0) {
            text.write(value, 0, value.length);
            if (text.size() >= textLength) {
                String received = new String(text.toByteArray(), 0, textLength - 1, StandardCharsets.UTF_8);
                if (textStep == 1) {
                    ssid = received;
                } else if (textStep == 3) {
                    profiles.add(ByteUtils.bytesToHex(text.toByteArray()));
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
        } else if (hex.startsWith("050301")) {
            textStep = 3;
            textLength = (value[3] & 0xFF) | (value[4] & 0xFF) << 8;
            text.reset();
            replies.add(new Notification(characteristic, ByteUtils.hexToBytes("050101")));
        } else if (hex.startsWith("020307")) {
            textStep = 4;
            text.reset();
            replies.add(new Notification(characteristic, ByteUtils.hexToBytes("02020700")));
        } else if (hex.startsWith("050303")) {
            replies.add(new Notification(characteristic, new byte[] {0x05, 0x02, 0x03, (byte) profiles.size()}));
        } else if (hex.equals("42020200")) {
            replies.add(new Notification(characteristic, new byte[] {0x42, 0x02, 0x02, (byte) unit}));
        } else if (hex.startsWith("1C02")) {
            // A switch change (01 opens) is answered 01 once taken; a read reports 00 while open.
            if (value[2] == 1) {
                switchState = value[3];
            }
            replies.add(new Notification(characteristic, new byte[] {0x1C, 0x02, value[2], (byte) (value[2] == 1 || switchState != 1 ? 1 : 0)}));
        } else if (hex.startsWith("0302")) {
            if (value[2] == 1) {
                display = value[3];
            }
            replies.add(new Notification(characteristic, new byte[] {0x03, 0x02, value[2], (byte) (value[2] == 1 ? 0 : display)}));
        } else if (hex.equals("06020200")) {
            replies.add(new Notification(characteristic, new byte[] {0x06, 0x02, 0x02, (byte) options}));
        } else if (hex.equals("030100")) {
            replies.add(new Notification(characteristic, ByteUtils.hexToBytes(frame("03", "00" + ByteUtils.stringToHex(ssid)))));
        } else if (hex.equals("0900")) {
            String config = "{\"unit\":" + unit + ",\"lock\":" + lock + ",\"display\":" + display + ",\"users\":"
                    + "[" + String.join(",", users) + "]}";
            replies.add(new Notification(characteristic, ByteUtils.hexToBytes(frame("09", ByteUtils.stringToHex(config)))));
        } else if (hex.equals("2700")) {
            StringBuilder names = new StringBuilder();
            for (String network : networks) {
                names.append(ByteUtils.stringToHex(network)).append("00");
            }
            replies.add(new Notification(characteristic, ByteUtils.hexToBytes(frame("27", names.toString()))));
        } else if (hex.startsWith("1202") || hex.startsWith("1203")) {
            // The device mode, the goal or a reminder: answered with its kind and status 00.
            replies.add(new Notification(characteristic, new byte[] {0x12, 0x02, value[2], 0}));
        } else if (hex.equals("160104")) {
            StringBuilder history = new StringBuilder(ByteUtils.padEnd(128, ""));
            for (Record record : records) {
                history.append(ByteUtils.bytesToHex(little(record.weight, 2))).append(ByteUtils.bytesToHex(little(record.time, 4)))
                        .append(ByteUtils.bytesToHex(little(record.impedances.length > 0 ? record.impedances[0] : 0, 4)))
                        .append(ByteUtils.padEnd(20, ""));
            }
            replies.add(new Notification(characteristic, ByteUtils.hexToBytes(frame("16", history.toString()))));
        }
    }

    static byte[] checked(byte[] frame) {
        byte[] withoutCheck = new byte[frame.length - 1];
        System.arraycopy(frame, 0, withoutCheck, 0, withoutCheck.length);
        return ByteUtils.appendChecksum(withoutCheck);
    }
}
