/*
 * Scans the services of a discovered Packet and sends the known service and characteristic UUIDs
 * on to callbacks. dispatchServiceData reports matches to an OtaCallback. parseServiceCallbacks
 * starts notify, read or measurement on a ScaleSyncDelegate, stores some UUIDs and a
 * characteristic list on it, and reports a discovery failure when no "0000fff2" characteristic was
 * found. Matching uses EncoderBuilder.matchesUuid with a short hex string, except the "2a19"
 * check, which searches the full UUID text. Both methods walk the same service groups in list
 * order.
 */
package unnamed;

import android.os.ParcelUuid;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public abstract class BleScanParser {
    /**
     * A null packet returns with no callbacks. callback has no null check, so a null callback
     * throws NullPointerException once a service matches.
     */
    public static void dispatchServiceData(Packet packet, OtaCallback callback) {
        if (packet == null) {
            return;
        }
        packet.toString();

        // getServices must return an ArrayList, or this cast throws ClassCastException.
        ArrayList services = (ArrayList) packet.getServices();
        int size = services.size();
        for (int i = 0; i < size; i++) {
            BleService service = (BleService) services.get(i);
            ParcelUuid serviceUuid = service.uuid;

            // The else-if chain puts each service in at most one group, tested in this order.
            if (EncoderBuilder.matchesUuid(serviceUuid, "0000fff0")) {
                Iterator iterator = service.getCharacteristics().iterator();
                for (; iterator.hasNext(); ) {
                    BleCharacteristic characteristic = (BleCharacteristic) iterator.next();
                    ParcelUuid charUuid = characteristic.uuid;
                    // The two tests are separate ifs rather than else-if, so one characteristic
                    // that matches both fires both callbacks.
                    if (EncoderBuilder.matchesUuid(charUuid, "0000fff4")) {
                        callback.onNotifyCharacteristic(serviceUuid.getUuid(), charUuid.getUuid());
                    }
                    if (EncoderBuilder.matchesUuid(charUuid, "0000fff1")) {
                        callback.onWriteEnabled(serviceUuid.getUuid(), charUuid.getUuid());
                    }
                }
            } else if (EncoderBuilder.matchesUuid(serviceUuid, "0000180f")) {
                Iterator iterator2 = service.getCharacteristics().iterator();
                for (; iterator2.hasNext(); ) {
                    BleCharacteristic characteristic = (BleCharacteristic) iterator2.next();
                    // This checks for a substring of the whole UUID text rather than calling
                    // matchesUuid, so "2a19" matches anywhere in the UUID.
                    if (characteristic.uuid.getUuid().toString().contains("2a19")) {
                        callback.onHeartRateEnabled(serviceUuid.getUuid(), characteristic.uuid.getUuid());
                    }
                }
            } else if (EncoderBuilder.matchesUuid(serviceUuid, "0000180a")) {
                // The full characteristic list is passed on without filtering.
                callback.onDeviceInfo(serviceUuid.getUuid(), service.getCharacteristics());
            } else if (EncoderBuilder.matchesUuid(serviceUuid, "f000ffc0")) {
                Iterator iterator3 = service.getCharacteristics().iterator();
                for (; iterator3.hasNext(); ) {
                    BleCharacteristic ffc1Char = (BleCharacteristic) iterator3.next();
                    ParcelUuid ffc1Uuid = ffc1Char.uuid;
                    // Because this is an else-if, each characteristic fires at most one of the two
                    // callbacks.
                    if (EncoderBuilder.matchesUuid(ffc1Uuid, "f000ffc1")) {
                        ffc1Uuid.getUuid().toString();
                        callback.onCommandEnabled(serviceUuid.getUuid(), ffc1Uuid.getUuid());
                    } else if (EncoderBuilder.matchesUuid(ffc1Uuid, "f000ffc2")) {
                        ffc1Uuid.getUuid().toString();
                        callback.onDataEnabled(serviceUuid.getUuid(), ffc1Uuid.getUuid());
                    }
                }
            }
        }
    }
    /**
     * packet is used without a null check. A null delegate skips every call and store, but the
     * loop still runs.
     */
    public static void parseServiceCallbacks(Packet packet, ScaleSyncDelegate delegate) {
        Objects.toString(packet);
        ArrayList services = (ArrayList) packet.getServices();
        int size = services.size();
        // This flag is set for any "0000fff2" characteristic in a "0000fff0" service, even when
        // delegate is null.
        boolean hasNotifyChar = false;

        for (int i = 0; i < size; i++) {
            BleService service = (BleService) services.get(i);
            ParcelUuid serviceUuid = service.uuid;

            List characteristics;
            Iterator iterator;
            if (EncoderBuilder.matchesUuid(serviceUuid, "0000fff0")) {
                characteristics = service.getCharacteristics();
                iterator = characteristics.iterator();

                while (iterator.hasNext()) {
                    BleCharacteristic characteristic = (BleCharacteristic) iterator.next();

                    ParcelUuid charUuid = characteristic.uuid;
                    // properties is read for every characteristic but used only by
                    // startMeasurement.
                    int properties = characteristic.properties;
                    if (EncoderBuilder.matchesUuid(charUuid, "0000fff1")) {
                        if (delegate != null) {
                            delegate.startNotifyAndRead(serviceUuid.getUuid(), charUuid.getUuid());
                        }
                    }
                    if (EncoderBuilder.matchesUuid(charUuid, "0000fff2")) {
                        if (delegate != null) {
                            delegate.startNotify(serviceUuid.getUuid(), charUuid.getUuid());
                        }
                        hasNotifyChar = true;
                    }
                    if (EncoderBuilder.matchesUuid(charUuid, "0000fff3")) {
                        if (delegate != null) {
                            delegate.startMeasurement(serviceUuid.getUuid(), charUuid.getUuid(), properties);
                        }
                    }
                }
            } else if (EncoderBuilder.matchesUuid(serviceUuid, "0000180f")) {
                iterator = service.getCharacteristics().iterator();
                for (; iterator.hasNext(); ) {
                    BleCharacteristic characteristic = (BleCharacteristic) iterator.next();

                    if (characteristic.uuid.getUuid().toString().contains("2a19")) {
                        if (delegate != null) {
                            UUID serviceUuidCopy = serviceUuid.getUuid();
                            UUID charUuid = characteristic.uuid.getUuid();
                            // The UUIDs are stored on the delegate rather than passed to a call;
                            // if several characteristics match, the last one wins.
                            delegate.auxUuid2 = serviceUuidCopy;
                            delegate.auxUuid3 = charUuid;
                        }
                    }
                }
            } else if (EncoderBuilder.matchesUuid(serviceUuid, "0000180a")) {
                if (delegate != null) {
                    UUID serviceUuidCopy = serviceUuid.getUuid();
                    List charList = service.getCharacteristics();
                    // If several "0000180a" services appear, the last one's UUID and list stay on
                    // the delegate.
                    delegate.auxUuid1 = serviceUuidCopy;
                    delegate.pendingList = charList;
                }
            }
        }
        // The failure is reported once, after all services are scanned. It needs a non-null
        // delegate and updateCallback, and passes delegate.currentDevice.
        if (!hasNotifyChar) {
            if (delegate != null) {
                BleErrorListener errorListener = delegate.updateCallback;
                if (errorListener != null) {
                    errorListener.onError(BleError.PPBleDiscoverServiceFail, delegate.currentDevice);
                }
            }
        }
    }
}
