/*
 * Handles Bluetooth characteristic and connect callbacks for one device connection. A writable
 * characteristic is stored as a service/characteristic pair and reported to the inherited listener
 * as PPBleWorkStateWritable. A notify characteristic is subscribed through the static
 * ConnectionManager.client, using the handler built in the constructor. A connect response either
 * reports PPBleWorkStateConnectFailed or passes the profile, together with this object, to
 * BleScanParser.dispatchServiceData. The mode, fixed at construction, picks the
 * NotifyResponseHandler variant and whether log lines carry logTag; the read, indicate,
 * write-no-response and service-list callbacks do nothing in every mode.
 */
package unnamed;

import com.lefu.bluetooth.library.connect.response.BleNotifyResponse;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Bluetooth device connection that reacts to reported characteristics and connect responses.
 */
public final class BleDeviceConnection extends ConnectableDevice implements OtaCallback {
    /**
     * Kept exactly as passed to the constructor, even when it is not 0, 1 or 2; modes 0 and 1
     * prefix the connect-response log with logTag, and any other value logs without it.
     */
    public final int mode;
    /**
     * Built once in the constructor and reused for every notify subscription, so all notifications
     * from this connection arrive at the same handler instance.
     */
    public final BleNotifyResponse notifyResponse;

    // Service and characteristic reported as writable.
    public UUID serviceUuid;
    /**
     * Both stay null until onWriteCharacteristic runs, and are then overwritten together on each
     * later call.
     */
    public UUID characteristicUuid;

    @Override
    public final void onWriteCharacteristic(UUID serviceUuid, UUID characteristicUuid) {
        // All three branches are identical, so mode has no effect on how a writable characteristic
        // is handled.
        switch (this.mode) {
            case 0: {
                // Objects.toString accepts null and its result is discarded, so a null UUID does
                // not throw here and is stored as null below.
                Objects.toString(serviceUuid);
                Objects.toString(characteristicUuid);
                this.serviceUuid = serviceUuid;
                this.characteristicUuid = characteristicUuid;
                // The listener is read into a local once, so the null check and the call use the
                // same reference; with no listener the UUIDs are still stored.
                BleErrorListener listener = this.callback;
                if (listener != null) {
                    // Passes the device as currently set, which may be null, since the notify path
                    // below checks device for null.
                    listener.onStateChanged(BleError.PPBleWorkStateWritable, this.device);
                }
                return;
            }
            case 1: {
                Objects.toString(serviceUuid);
                Objects.toString(characteristicUuid);
                this.serviceUuid = serviceUuid;
                this.characteristicUuid = characteristicUuid;
                BleErrorListener listener = this.callback;
                if (listener != null) {
                    listener.onStateChanged(BleError.PPBleWorkStateWritable, this.device);
                }
                return;
            }
            default: {
                Objects.toString(serviceUuid);
                Objects.toString(characteristicUuid);
                this.serviceUuid = serviceUuid;
                this.characteristicUuid = characteristicUuid;
                BleErrorListener listener = this.callback;
                if (listener != null) {
                    listener.onStateChanged(BleError.PPBleWorkStateWritable, this.device);
                }
                return;
            }
        }
    }

    @Override
    public final void onReadCharacteristic(UUID serviceUuid, UUID characteristicUuid) {
        // Every mode, including 2 and unknown values, returns without doing anything; the
        // indicate, write-no-response and service-characteristics callbacks below behave the same
        // way.
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            default:
                return;
        }
    }

    @Override
    public final void onIndicateCharacteristic(UUID serviceUuid, UUID characteristicUuid) {
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            default:
                return;
        }
    }

    @Override
    public final void onNotifyCharacteristic(UUID serviceUuid, UUID characteristicUuid) {
        // The handler the constructor built for this mode; it is the same object for every call.
        BleNotifyResponse response = this.notifyResponse;
        // Used as the address when device is null, so notify is then called with a null MAC
        // instead of being skipped.
        String noMac = null;
        switch (this.mode) {
            case 0: {
                Objects.toString(serviceUuid);
                Objects.toString(characteristicUuid);
                // The client is read from a static field on each call; while it is null no
                // subscription is made and nothing is reported to the listener.
                BluetoothGatt2 client = ConnectionManager.client;
                if (client != null) {
                    DeviceInfo deviceInfo = this.device;
                    // The cast holds because the constructor only ever assigns
                    // NotifyResponseHandler instances to notifyResponse.
                    client.notify(deviceInfo != null ? deviceInfo.mac : noMac, serviceUuid, characteristicUuid, (NotifyResponseHandler) response);
                }
                return;
            }
            case 1: {
                Objects.toString(serviceUuid);
                Objects.toString(characteristicUuid);
                BluetoothGatt2 client = ConnectionManager.client;
                if (client != null) {
                    DeviceInfo deviceInfo = this.device;
                    client.notify(deviceInfo != null ? deviceInfo.mac : noMac, serviceUuid, characteristicUuid, (NotifyResponseHandler) response);
                }
                return;
            }
            default: {
                Objects.toString(serviceUuid);
                Objects.toString(characteristicUuid);
                BluetoothGatt2 client = ConnectionManager.client;
                if (client != null) {
                    DeviceInfo deviceInfo = this.device;
                    client.notify(deviceInfo != null ? deviceInfo.mac : noMac, serviceUuid, characteristicUuid, (NotifyResponseHandler) response);
                }
                return;
            }
        }
    }

    @Override
    public final void onWriteNoResponseCharacteristic(UUID serviceUuid, UUID characteristicUuid) {
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            default:
                return;
        }
    }

    @Override
    public final void onServiceCharacteristics(UUID serviceUuid, List characteristics) {
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            default:
                return;
        }
    }

    @Override
    public final void onEvent(int code, Packet profile) {
        // Generic events are routed straight to onConnectResponse, so both entry points behave the
        // same for a given code and profile.
        onConnectResponse(code, profile);
    }

    /**
     * Handles the connect response; a zero code passes the profile on, any other reports a failed connection.
     */
    @Override
    public final void onConnectResponse(int code, Packet profile) {
        String noMac = null;
        switch (this.mode) {
            case 0: {
                // Modes 0 and 1 prefix the log line with logTag; the default branch logs the same
                // text without it.
                String tag = this.logTag;
                DeviceInfo deviceInfo = this.device;
                Logger2.log(tag + " connect device onResponse code:" + code + " deviceMac" + (deviceInfo != null ? deviceInfo.mac : noMac));
                // Zero means success: code 0 hands the profile on, while a code such as 1 reports
                // PPBleWorkStateConnectFailed and drops the profile without parsing it.
                if (code != 0) {
                    BleErrorListener listener = this.callback;
                    if (listener != null) {
                        listener.onStateChanged(BleError.PPBleWorkStateConnectFailed, this.device);
                    }
                } else {
                    // The parser receives this connection along with the profile; nothing else
                    // happens here after it returns.
                    BleScanParser.dispatchServiceData(profile, this);
                }
                return;
            }
            case 1: {
                String tag = this.logTag;
                DeviceInfo deviceInfo = this.device;
                Logger2.log(tag + " connect device onResponse code:" + code + " deviceMac" + (deviceInfo != null ? deviceInfo.mac : noMac));
                if (code != 0) {
                    BleErrorListener listener = this.callback;
                    if (listener != null) {
                        listener.onStateChanged(BleError.PPBleWorkStateConnectFailed, this.device);
                    }
                } else {
                    BleScanParser.dispatchServiceData(profile, this);
                }
                return;
            }
            default: {
                DeviceInfo deviceInfo = this.device;
                Logger2.log("connect device onResponse code:" + code + " deviceMac" + (deviceInfo != null ? deviceInfo.mac : noMac));
                if (code != 0) {
                    BleErrorListener listener = this.callback;
                    if (listener != null) {
                        listener.onStateChanged(BleError.PPBleWorkStateConnectFailed, this.device);
                    }
                } else {
                    BleScanParser.dispatchServiceData(profile, this);
                }
                return;
            }
        }
    }

    /**
     * Mode 2 gets handler variant 2, modes 0 and 1 get their own numbers, and any other value
     * falls back to variant 0 while mode keeps the original number; for example, new
     * BleDeviceConnection(7) stores mode 7 with variant 0 and logs connect responses without
     * logTag.
     */
    public BleDeviceConnection(int i) {
        this.mode = i;
        switch (i) {
            case 0:
                this.notifyResponse = new NotifyResponseHandler(this, 0);
                return;
            case 1:
                this.notifyResponse = new NotifyResponseHandler(this, 1);
                return;
            case 2:
                this.notifyResponse = new NotifyResponseHandler(this, 2);
                return;
            default:
                this.notifyResponse = new NotifyResponseHandler(this, 0);
                return;
        }
    }


    private void onServicesChanged(UUID uuid, UUID uuid2) {
    }


    private void onDescriptorsChanged(UUID uuid, UUID uuid2) {
    }


    private void onMtuChanged(UUID uuid, UUID uuid2) {
    }


    private void onCharacteristicsChanged(UUID uuid, List list) {
    }


    private void onServicesDiscovered(UUID uuid, List list) {
    }


    private void onDescriptorsDiscovered(UUID uuid, List list) {
    }


    private void readCharacteristic(UUID uuid, UUID uuid2) {
    }


    private void onReadDone(UUID uuid, UUID uuid2) {
    }


    private void onWriteDone(UUID uuid, UUID uuid2) {
    }


    private void onIndicateEnabled(UUID uuid, UUID uuid2) {
    }


    private void onNotifyEnabled(UUID uuid, UUID uuid2) {
    }


    private void onRssiRead(UUID uuid, UUID uuid2) {
    }
}
