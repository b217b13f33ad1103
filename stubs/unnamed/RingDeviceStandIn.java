/*
 * Stand-in for the smart ring itself, a device that is not rebuilt here. It takes the bytes the
 * app writes to the ring's command characteristic (0xAB, 1, the body length and the CRC-16 of the
 * body, both high byte first, then a body of key, flag and payload, as RingBridge.sendCommand
 * frames them) and returns the notification frames the ring answers with, framed the way
 * GattNotificationTask cuts them: 0xAB, the protocol (17 for an answer, 33 for a push), body
 * length, CRC-16, then key, flag and payload. The flag of an answer echoes the command's: 0 sets,
 * 16 reads, 48 confirms or deletes. Answers come from the state the ring keeps: its function list
 * (key 611), firmware texts (516), battery (515), password (772), binding (769), the settings
 * written to it (read back as written), its sport state (1540), stored history records per key
 * (read chunk by chunk, an empty chunk ending a transfer, a delete removing what the last
 * transfer or the chunks read so far sent; sleep and sport reports a chunk per read and delete,
 * each read handing the oldest chunk held) and a running manual
 * measurement (1545), which takes measureSeconds before the ring pushes its sample on the measured
 * type's key and answers its result (measured), unless a stop or another start came first.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public final class RingDeviceStandIn {
    public static final int ANSWER = 17;
    public static final int PUSH = 33;
    public static final UUID SERVICE = UUID.fromString("0000A00A-0000-1000-8000-00805F9B34FB");
    public static final UUID WRITE = UUID.fromString("0000B002-0000-1000-8000-00805F9B34FB");
    public static final UUID NOTIFY = UUID.fromString("0000B003-0000-1000-8000-00805F9B34FB");
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");

    /** Function list bytes, as the ring reports them to a 611 read. */
    public final byte[] functions = new byte[96];
    public String firmware = "1.4.2";
    public String model = "YR-1";
    public String uiVersion = "2.0";
    public int battery = 76;
    public int voltageMv = 3980;
    /** 0 discharging, 1 charging. */
    public int chargeStatus = 0;
    public String password = "0000";
    public boolean bound = true;
    public int sportType;
    public int sportPhase;
    /** Value a manual measurement yields, by measurement number (3 heart rate, 4 SpO2, 5 HRV, 6 temperature in tenths). */
    public final Map<Integer, Integer> readings = new HashMap<>();
    /** Payloads written with flag 0, by key; a read of the key answers the last one. */
    public final Map<Integer, byte[]> settings = new HashMap<>();
    /** Stored history chunks by key, oldest first. */
    public final Map<Integer, List<byte[]>> history = new HashMap<>();
    /** Every command decoded so far, as {key, flag, payload...}. */
    public final List<int[]> commands = new ArrayList<>();
    private final Map<Integer, Integer> readCursor = new HashMap<>();
    private final Map<Integer, Integer> transferred = new HashMap<>();
    /** The measurement running (its number), -1 while none runs. */
    public int measuring = -1;
    /** How long a measurement takes on the ring, and the number of the last one started. */
    public int measureSeconds = 5;
    public int measureRun;

    public RingDeviceStandIn() {
        // Heart rate, blood pressure, blood oxygen, HRV, stress, blood sugar, temperature, sleep,
        // activity, live sport and multi-sport, with both reminders and unbinding; no password check.
        for (int index : new int[]{26, 80, 81, 82, 83, 84, 86, 87, 88, 89, 91}) {
            functions[index] = 1;
        }
        functions[29] = 3;
        functions[34] = 2;
        functions[40] = 60;
        readings.put(3, 72);
        readings.put(4, 97);
        readings.put(5, 48);
        readings.put(6, 366);
    }

    /** The complete name (the model) and the ring's service, 0xA00A, in its list of 16-bit services. */
    public byte[] advertisement() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] name = model.getBytes(Charsets2.charset);
        out.write(name.length + 1);
        out.write(9);
        out.writeBytes(name);
        out.writeBytes(new byte[]{3, 3, 0x0A, (byte) 0xA0});
        return out.toByteArray();
    }

    /** The ring's GATT table: its service with the command and notification characteristics. */
    public List<BluetoothGattService> services() {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        List<BluetoothGattService> services = new ArrayList<>();
        services.add(service);
        return services;
    }

    /** Answers one written command; a frame that fails its length or CRC check gets no answer. */
    public List<byte[]> answer(byte[] written) {
        List<byte[]> out = new ArrayList<>();
        if (written.length < 9 || (written[0] & 0xff) != 0xAB) {
            return out;
        }
        int bodyLength = (written[2] & 0xff) << 8 | written[3] & 0xff;
        int crc = (written[4] & 0xff) << 8 | written[5] & 0xff;
        if (bodyLength < 3 || written.length != bodyLength + 6 || crc16(written, 6, written.length) != crc) {
            return out;
        }
        int key = (written[6] & 0xff) << 8 | written[7] & 0xff;
        int flag = written[8] & 0xff;
        byte[] payload = new byte[bodyLength - 3];
        System.arraycopy(written, 9, payload, 0, payload.length);
        int[] command = new int[payload.length + 2];
        command[0] = key;
        command[1] = flag;
        for (int i = 0; i < payload.length; i++) {
            command[i + 2] = payload[i] & 0xff;
        }
        commands.add(command);
        if (key == 1545) {
            measure(payload, out);
        } else if (flag == 16) {
            out.add(frame(ANSWER, key, 16, read(key)));
        } else if (flag == 48) {
            out.add(frame(ANSWER, key, 48, confirm(key, payload)));
        } else {
            write(key, payload);
            out.add(frame(ANSWER, key, flag, key == 772 ? new byte[]{0} : new byte[0]));
        }
        return out;
    }

    private byte[] read(int key) {
        switch (key) {
            case 611:
                return functions.clone();
            case 516:
                return (firmware + "\0" + model + "\0" + uiVersion).getBytes(Charsets2.charset);
            case 515:
                return new byte[]{(byte) battery, (byte) (voltageMv >> 8), (byte) voltageMv, (byte) chargeStatus};
            case 1540:
                return new byte[]{(byte) sportType, (byte) sportPhase};
            default:
                break;
        }
        List<byte[]> chunks = history.get(key);
        if (chunks != null) {
            int cursor = readCursor.getOrDefault(key, 0);
            // Sleep and sport reports go a chunk per read and delete: a read hands the oldest chunk
            // held, so a transfer broken off before its delete starts over from it.
            int next = key == 1285 || key == 1308 ? 0 : cursor;
            if (next >= chunks.size()) {
                // The end of a transfer: a delete now removes what it sent, a read starts over.
                transferred.put(key, cursor);
                readCursor.put(key, 0);
                return new byte[0];
            }
            readCursor.put(key, next + 1);
            return chunks.get(next);
        }
        byte[] stored = settings.get(key);
        return stored != null ? stored : new byte[0];
    }

    /** Flag 48: 772 checks the password, 769 unbinds, a history key deletes what was read. */
    private byte[] confirm(int key, byte[] payload) {
        if (key == 772) {
            return new byte[]{(byte) (password.equals(new String(payload, Charsets2.charset)) ? 0 : 1)};
        }
        if (key == 769) {
            bound = false;
            return new byte[0];
        }
        List<byte[]> chunks = history.get(key);
        if (chunks != null) {
            int read = readCursor.getOrDefault(key, 0);
            if (read == 0) {
                read = transferred.getOrDefault(key, 0);
            }
            chunks.subList(0, Math.min(read, chunks.size())).clear();
            readCursor.put(key, 0);
            transferred.put(key, 0);
        }
        return new byte[0];
    }

    private void write(int key, byte[] payload) {
        if (key == 772) {
            password = new String(payload, Charsets2.charset);
        } else if (key == 1540 && payload.length >= 2) {
            sportType = payload[0] & 0xff;
            sportPhase = payload[1] & 0xff;
        } else {
            settings.put(key, payload);
        }
    }

    /**
     * A start (measurement number, 5, 1) is acknowledged with an empty answer and the measurement
     * runs; a stop (…, 0, or no payload) is acknowledged with an empty answer and ends it.
     */
    private void measure(byte[] payload, List<byte[]> out) {
        out.add(frame(ANSWER, 1545, 0, new byte[0]));
        if (payload.length < 3 || payload[2] == 0) {
            measuring = -1;
            return;
        }
        measuring = payload[0] & 0xff;
        measureRun++;
    }

    /**
     * Once measurement run has taken its time: the sample the ring pushes on the type's key and
     * the measured result it answers, after which it stops measuring; nothing if that run was
     * stopped or another one started since.
     */
    public List<byte[]> measured(int run) {
        List<byte[]> out = new ArrayList<>();
        Integer value = readings.get(measuring);
        int sampleKey = measuring == 3 ? 548 : measuring == 4 ? 590 : measuring == 5 ? 1290 : measuring == 6 ? 560 : -1;
        if (run != measureRun || value == null || sampleKey < 0) {
            return out;
        }
        byte[] sample = new byte[6];
        System.arraycopy(timestamp(System.currentTimeMillis()), 0, sample, 0, 4);
        if (measuring == 6) {
            sample[4] = (byte) (value / 10);
            sample[5] = (byte) (value % 10 * 10);
        } else {
            sample[4] = (byte) (int) value;
        }
        out.add(frame(PUSH, sampleKey, 0, sample));
        out.add(frame(ANSWER, 1545, 0, new byte[]{(byte) measuring, 5, sample[4]}));
        measuring = -1;
        return out;
    }

    /**
     * Stores a sport report (history key 1308) as the ring records it, as SportReportParser reads
     * it: a summary chunk (type 0) of a session of sportType that lasted seconds and ended now,
     * with its steps, distance and the average, highest and lowest of its heart rates, then a
     * chunk (type 1) of those heart rates.
     */
    public void sport(int sportType, int seconds, long steps, long meters, int... heartRates) {
        byte[] summary = new byte[50];
        long now = System.currentTimeMillis();
        System.arraycopy(timestamp(now - seconds * 1000L), 0, summary, 1, 4);
        System.arraycopy(timestamp(now), 0, summary, 5, 4);
        summary[9] = (byte) sportType;
        long[] values = {seconds, steps, meters};
        for (int i = 0; i < values.length; i++) {
            for (int b = 0; b < 4; b++) {
                summary[10 + 4 * i + b] = (byte) (values[i] >> (24 - 8 * b));
            }
        }
        byte[] rates = new byte[heartRates.length + 1];
        rates[0] = 1;
        int sum = 0;
        int max = 0;
        int min = heartRates.length > 0 ? 255 : 0;
        for (int i = 0; i < heartRates.length; i++) {
            rates[i + 1] = (byte) heartRates[i];
            sum += heartRates[i];
            max = Math.max(max, heartRates[i]);
            min = Math.min(min, heartRates[i]);
        }
        summary[30] = (byte) (heartRates.length > 0 ? sum / heartRates.length : 0);
        summary[31] = (byte) max;
        summary[32] = (byte) min;
        List<byte[]> chunks = history.computeIfAbsent(1308, key -> new ArrayList<>());
        chunks.add(summary);
        if (heartRates.length > 0) {
            chunks.add(rates);
        }
    }

    /** A push frame the ring sends on its own, such as a health alert (635) or a live sample. */
    public static byte[] push(int key, byte[] payload) {
        return frame(PUSH, key, 0, payload);
    }

    public static byte[] frame(int protocol, int key, int flag, byte[] payload) {
        byte[] out = new byte[payload.length + 9];
        int bodyLength = payload.length + 3;
        out[0] = (byte) 0xAB;
        out[1] = (byte) protocol;
        out[2] = (byte) (bodyLength >> 8);
        out[3] = (byte) bodyLength;
        out[6] = (byte) (key >> 8);
        out[7] = (byte) key;
        out[8] = (byte) flag;
        System.arraycopy(payload, 0, out, 9, payload.length);
        int crc = crc16(out, 6, out.length);
        out[4] = (byte) (crc >> 8);
        out[5] = (byte) crc;
        return out;
    }

    /** CRC-16 with the reflected polynomial 0xA001 and initial value 0. */
    public static int crc16(byte[] bytes, int from, int to) {
        int crc = 0;
        for (int i = from; i < to; i++) {
            crc ^= bytes[i] & 0xff;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? crc >>> 1 ^ 0xA001 : crc >>> 1;
            }
        }
        return crc & 0xffff;
    }

    /** The ring's clock: local seconds since 2000-01-01, four bytes high first. */
    public static byte[] timestamp(long utcMillis) {
        long seconds = (utcMillis + TimeZone.getDefault().getOffset(utcMillis)) / 1000L - 946684800L;
        return new byte[]{(byte) (seconds >> 24), (byte) (seconds >> 16), (byte) (seconds >> 8), (byte) seconds};
    }
}
