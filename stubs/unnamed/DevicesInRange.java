/*
 * Stand-in for the air around the phone: the Bluetooth devices in range, over Robolectric's
 * Bluetooth shadows. Each device advertises as a scan result, with the advertisement the app's
 * filters look for. When the app opens a GATT connection to one, the link gets the device's
 * services and comes up, unless the device is away; a relay then hands the app every platform
 * callback, and each write to the device's stand-in, whose answers arrive as notifications on the
 * main looper (a ring's measurement result once the measurement has taken its time). A device that
 * leaves range stops advertising and answering and its link drops; back in range, it advertises
 * again and a connection the app is still opening comes up. around() puts the smart ring and two
 * scales, an Ice and a Torre, in range; perform plays the host lines of what the devices do on
 * their own (README).
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Supplier;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.util.ReflectionHelpers;

public final class DevicesInRange {
    public static final String RING = "C0:FF:EE:00:00:01";
    public static final String ICE = "C0:10:20:30:40:01";
    public static final String TORRE = "C0:10:20:30:40:02";
    /** The history key of each record type the ring stores. */
    static final Map<String, Integer> HISTORY = new LinkedHashMap<>();

    static {
        String[] types = {"activity", "heartRate", "bloodPressure", "sleep", "temperature", "bloodOxygen", "hrv",
            "stress", "bloodSugar", "activityToday"};
        int[] keys = {1282, 1283, 1284, 1285, 1288, 1289, 1290, 1293, 1296, 1306};
        for (int i = 0; i < types.length; i++) {
            HISTORY.put(types[i], keys[i]);
        }
    }

    /** How a device answers a write to one of its characteristics. */
    public interface Answers {
        List<ScaleDeviceStandIn.Notification> onWrite(UUID characteristic, byte[] value);
    }

    /** One device on the air, and the link the app opened to it. */
    public final class Device {
        public final String address;
        final Supplier<List<BluetoothGattService>> services;
        final Answers answers;
        final ScanResult advertising;
        /** Away, its connections never come up and it answers no write; silent, it answers no write. */
        public boolean away;
        public boolean silent;
        public BluetoothGatt gatt;
        public BluetoothGattCallback app;

        Device(String address, String name, byte[] advertisement, Supplier<List<BluetoothGattService>> services, Answers answers) {
            this.address = address;
            this.services = services;
            this.answers = answers;
            BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
            shadowOf(device).setName(name);
            shadowOf(device).setGattConnectionInterceptor(this::link);
            advertising = new ScanResult(device, ScanRecord.parseFromBytes(advertisement), -50, 0L);
            shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(advertising);
        }

        /** The device leaves range: it no longer advertises or answers, and an open link drops. */
        public void leave() {
            away = true;
            ReflectionHelpers.<Set<ScanResult>>getField(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()),
                    "scanResults").remove(advertising);
            if (gatt != null && shadowOf(gatt).isConnected()) {
                BluetoothGatt dropped = gatt;
                main.post(() -> shadowOf(dropped).notifyDisconnection(address));
            }
        }

        /** The device is back in range: it advertises again, and a connection still being opened comes up. */
        public void comeBack() {
            away = false;
            shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(advertising);
            if (gatt != null && !shadowOf(gatt).isConnected() && !shadowOf(gatt).isClosed()) {
                BluetoothGatt pending = gatt;
                main.post(() -> shadowOf(pending).notifyConnection(address));
            }
        }

        /** Notifications the device sends later, if its link is still up then. */
        void pushLater(long delayMs, Supplier<List<byte[]>> frames, UUID characteristic) {
            main.postDelayed(() -> {
                List<byte[]> sent = frames.get();
                if (!away && gatt != null && shadowOf(gatt).isConnected()) {
                    sent.forEach(frame -> push(characteristic, frame));
                }
            }, delayMs);
        }

        void link(BluetoothGatt newGatt) {
            gatt = newGatt;
            ShadowBluetoothGatt shadow = shadowOf(newGatt);
            for (BluetoothGattService service : services.get()) {
                shadow.addDiscoverableService(service);
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    shadow.allowCharacteristicNotification(characteristic);
                }
            }
            BluetoothGattCallback current = shadow.getGattCallback();
            app = current instanceof Relay ? ((Relay) current).app : current;
            shadow.setGattCallback(new Relay(this));
            if (!away) {
                main.post(() -> shadow.notifyConnection(address));
            }
        }

        /** A notification the device sends on its own. */
        public void push(UUID characteristic, byte[] value) {
            for (BluetoothGattService service : gatt.getServices()) {
                BluetoothGattCharacteristic target = service.getCharacteristic(characteristic);
                if (target != null) {
                    target.setValue(value);
                    app.onCharacteristicChanged(gatt, target, value);
                    return;
                }
            }
        }
    }

    /** Hands the app every platform callback, and each write to the device, whose answers follow. */
    final class Relay extends BluetoothGattCallback {
        final Device device;
        final BluetoothGattCallback app;

        Relay(Device device) {
            this.device = device;
            this.app = device.app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
            app.onConnectionStateChange(g, status, state);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
            app.onCharacteristicRead(g, c, value, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            app.onDescriptorWrite(g, d, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] value = shadowOf(g).getLatestWrittenBytes();
            app.onCharacteristicWrite(g, c, status);
            if (device.silent || device.away) {
                return;
            }
            for (ScaleDeviceStandIn.Notification reply : device.answers.onWrite(c.getUuid(), value)) {
                main.post(() -> device.push(reply.characteristic, reply.value));
            }
        }
    }

    final Handler main = new Handler(Looper.getMainLooper());
    /** The devices in range, by address. */
    public final Map<String, Device> devices = new LinkedHashMap<>();
    public final Map<String, RingDeviceStandIn> rings = new LinkedHashMap<>();
    public final Map<String, ScaleDeviceStandIn> scales = new LinkedHashMap<>();

    /** The ring, an Ice scale and a Torre scale, in range. */
    public static DevicesInRange around() {
        DevicesInRange range = new DevicesInRange();
        range.add(RING, new RingDeviceStandIn());
        range.add(new ScaleDeviceStandIn(ICE, "LF-Ice", true));
        range.add(new ScaleDeviceStandIn(TORRE, "LF-Torre", false));
        return range;
    }

    public Device add(String address, RingDeviceStandIn ring) {
        rings.put(address, ring);
        Device device = new Device(address, ring.model, ring.advertisement(), ring::services, (characteristic, value) -> {
            List<ScaleDeviceStandIn.Notification> out = new ArrayList<>();
            int run = ring.measureRun;
            for (byte[] frame : ring.answer(value)) {
                out.add(new ScaleDeviceStandIn.Notification(RingDeviceStandIn.NOTIFY, frame));
            }
            if (ring.measureRun != run) {
                int started = ring.measureRun;
                devices.get(address).pushLater(ring.measureSeconds * 1000L, () -> ring.measured(started),
                        RingDeviceStandIn.NOTIFY);
            }
            return out;
        });
        devices.put(address, device);
        return device;
    }

    public Device add(ScaleDeviceStandIn scale) {
        scales.put(scale.address, scale);
        Device device = new Device(scale.address, scale.name, scale.advertisement(), scale::services, scale::onWrite);
        devices.put(scale.address, device);
        return device;
    }

    /**
     * Plays one host line of what a device does on its own: "ring history TYPE V,V... V,V..." (the
     * ring stores records of a type, each its values after a timestamp, a quarter hour apart up to
     * now), "ring push KEY HEX" (the ring pushes a frame, such as a health alert on 635),
     * "ring sport TYPE SECONDS STEPS METERS HEARTRATE..." (the ring stores the sport report of a
     * session of TYPE, a name of RingSportType.LABELS, that ended now), "ring away" and "ring near"
     * (the ring leaves range and comes back),
     * "scale ice|torre weigh WEIGHT [IMPEDANCE...]" (what the scale shows when weighed: a Torre
     * its impedance, an Ice its ten segment impedances),
     * "scale ice|torre store WEIGHT SECONDS HEARTRATE [IMPEDANCE...]" (a record it holds) and
     * "scale ice|torre networks SSID..." (the Wi-Fi networks in its range).
     */
    public boolean perform(String[] words) {
        if (words[0].equals("ring") && words.length > 1) {
            RingDeviceStandIn ring = rings.get(RING);
            if (words[1].equals("history") && words.length > 3 && HISTORY.containsKey(words[2])) {
                ByteArrayOutputStream chunk = new ByteArrayOutputStream();
                long now = System.currentTimeMillis();
                for (int i = 3; i < words.length; i++) {
                    chunk.writeBytes(RingDeviceStandIn.timestamp(now - (words.length - 1 - i) * 900_000L));
                    for (String value : words[i].split(",")) {
                        chunk.write(Integer.parseInt(value));
                    }
                }
                ring.history.computeIfAbsent(HISTORY.get(words[2]), key -> new ArrayList<>()).add(chunk.toByteArray());
                return true;
            }
            if (words[1].equals("push") && words.length > 3) {
                Device device = devices.get(RING);
                byte[] frame = RingDeviceStandIn.push(Integer.parseInt(words[2]), ByteUtils.hexToBytes(words[3]));
                device.push(RingDeviceStandIn.NOTIFY, frame);
                return true;
            }
            if (words[1].equals("sport") && words.length > 5) {
                for (Object entry : RingSportType.LABELS.entrySet()) {
                    Map.Entry<?, ?> label = (Map.Entry<?, ?>) entry;
                    if (label.getValue().equals(words[2])) {
                        int[] heartRates = new int[words.length - 6];
                        for (int i = 0; i < heartRates.length; i++) {
                            heartRates[i] = Integer.parseInt(words[6 + i]);
                        }
                        ring.sport((Integer) label.getKey(), Integer.parseInt(words[3]), Long.parseLong(words[4]),
                                Long.parseLong(words[5]), heartRates);
                        return true;
                    }
                }
                return false;
            }
            if (words[1].equals("away") || words[1].equals("near")) {
                if (words[1].equals("away")) {
                    devices.get(RING).leave();
                } else {
                    devices.get(RING).comeBack();
                }
                return true;
            }
            return false;
        }
        if (words[0].equals("scale") && words.length > 2) {
            ScaleDeviceStandIn scale = scales.get(words[1].equals("ice") ? ICE : TORRE);
            if (words[2].equals("networks")) {
                scale.networks.clear();
                scale.networks.addAll(Arrays.asList(words).subList(3, words.length));
                return true;
            }
            if (words[2].equals("weigh") && words.length > 3) {
                scale.weight = Integer.parseInt(words[3]);
                scale.impedance = words.length > 4 ? Integer.parseInt(words[4]) : 0;
                for (int i = 0; i < scale.segments.length; i++) {
                    scale.segments[i] = 4 + i < words.length ? Long.parseLong(words[4 + i]) : 0;
                }
                return true;
            }
            if (words[2].equals("store") && words.length > 5) {
                long[] impedances = new long[words.length - 6];
                for (int i = 0; i < impedances.length; i++) {
                    impedances[i] = Long.parseLong(words[6 + i]);
                }
                scale.records.add(new ScaleDeviceStandIn.Record(Integer.parseInt(words[3]), Long.parseLong(words[4]),
                        Integer.parseInt(words[5]), impedances));
                return true;
            }
        }
        return false;
    }
}
