/*
 * Handles the outcome of a BLE connection attempt. On code 0 it walks the discovered services and,
 * on the shared BleDevice from BleDeviceHolder, stores service and characteristic UUIDs and
 * subscribes to notifications. Any other code is reported as a connect failure to this object's
 * callback. startConnect first puts the state listener on the shared BleDevice, which is where the
 * walk later sends the writable state. Each notify passes BleErrorHandler its own index, 1, 2 or
 * 0.
 */
package unnamed;

import android.os.ParcelUuid;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class BleServiceCallback extends ConnectableDevice {
    public BleErrorListener bleListener;
    /** The key an Ice measurement runs under: the connected device's address. */
    public String deviceKey;

    @Override
    public final void onEvent(int code, Packet data) {
        // Kept for the failure report at the end.
        DeviceInfo deviceInfo = this.device; // 当前设备

        // 0 means the connection succeeded; every other code goes to the failure branch.
        if (code == 0) {
            // Points the shared device at the one just connected, so the lookups below read this
            // device's address.
            BleDevice bleDevice = BleDeviceHolder.get();
            if (bleDevice != null) {
                bleDevice.currentDevice = this.device;
            }
            // Read again after the update. When it is null, every per-characteristic step below is
            // skipped, because each one checks it.
            BleDevice currentlyStreamingDevice = BleDeviceHolder.get();
            Objects.toString(data);
            // Services are walked in the order given, and each one goes to at most one branch.
            for (BleService ppBleService : (ArrayList<BleService>) data.getServices()) {
                ParcelUuid serviceUuid = ppBleService.uuid;
                // Inside the 0000fff0 service each characteristic is tested against all three ids,
                // and each test runs on its own.
                if (EncoderBuilder.matchesUuid(serviceUuid, "0000fff0")) {
                    for (BleCharacteristic ppBleCharacteristic : (List<BleCharacteristic>) ppBleService.getCharacteristics()) {
                        ParcelUuid uuid = ppBleCharacteristic.uuid;
                        // Subscribes only when both the current device and its client exist;
                        // otherwise it logs which one was missing and moves on.
                        if (EncoderBuilder.matchesUuid(uuid, "0000fff4") && currentlyStreamingDevice != null) {  // notify
                            UUID ble_service = serviceUuid.getUuid();
                            UUID ble_char = uuid.getUuid();
                            DeviceInfo deviceInfo2 = currentlyStreamingDevice.currentDevice;
                            if (deviceInfo2 == null) {
                                BleLogger.log(currentlyStreamingDevice.tag + "targetNotify currentDevice is null");
                            } else {
                                BluetoothGatt2 bleClient = currentlyStreamingDevice.client;
                                if (bleClient == null) {
                                    BleLogger.log(currentlyStreamingDevice.tag + "targetNotify mBleClient is null");
                                } else {
                                    // The service UUID is stored before notify is called, so the
                                    // handler finds it already set.
                                    currentlyStreamingDevice.serviceUuid = ble_service;
                                    bleClient.notify(deviceInfo2.address, ble_service, ble_char, new BleErrorHandler(currentlyStreamingDevice, 1));
                                }
                            }
                        }

                        // The write characteristic needs no client. Both UUIDs are stored, and the
                        // state listener gets PPBleWorkStateWritable unless the device has
                        // suppressStateEvents set or no listener is set.
                        if (EncoderBuilder.matchesUuid(uuid, "0000fff1") && currentlyStreamingDevice != null) {  // write
                            UUID ble_service2 = serviceUuid.getUuid();
                            UUID ble_char2 = uuid.getUuid();
                            currentlyStreamingDevice.serviceUuid = ble_service2;
                            currentlyStreamingDevice.writeUuid = ble_char2;
                            DeviceInfo deviceInfo1 = currentlyStreamingDevice.currentDevice;
                            if (deviceInfo1 != null && !deviceInfo1.suppressStateEvents) {
                                BleErrorListener bleErrorListener = currentlyStreamingDevice.stateListener;
                                if (bleErrorListener != null) {
                                    bleErrorListener.onStateChanged(PPBleWorkError.PPBleWorkStateWritable, deviceInfo1);
                                }
                            }
                        }

                        // Works like the notify case, but also stores logUuid and passes index
                        // 2.
                        if (EncoderBuilder.matchesUuid(uuid, "0000fff2") && currentlyStreamingDevice != null) {
                            // read log
                            UUID ble_service3 = serviceUuid.getUuid();
                            UUID ble_char3 = uuid.getUuid();
                            DeviceInfo deviceInfo3 = currentlyStreamingDevice.currentDevice;
                            if (deviceInfo3 == null) {
                                BleLogger.log(currentlyStreamingDevice.tag + "targetReadLog currentDevice is null");
                            } else {
                                BluetoothGatt2 bleClient2 = currentlyStreamingDevice.client;
                                if (bleClient2 == null) {
                                    BleLogger.log(currentlyStreamingDevice.tag + "targetReadLog mBleClient is null");
                                } else {
                                    // Each matched characteristic writes serviceUuid again; they
                                    // all come from the same service here, so the value does not
                                    // change.
                                    currentlyStreamingDevice.serviceUuid = ble_service3;
                                    currentlyStreamingDevice.logUuid = ble_char3;
                                    bleClient2.notify(deviceInfo3.address, ble_service3, ble_char3, new BleErrorHandler(currentlyStreamingDevice, 2));
                                }
                            }
                        }
                    }
                    continue;
                } else if (EncoderBuilder.matchesUuid(serviceUuid, "0000180f")) {
                    for (BleCharacteristic ppBleCharacteristic2 : (List<BleCharacteristic>) ppBleService.getCharacteristics()) {
                        // Matched by a substring of the full UUID text, not by matchesUuid.
                        if (ppBleCharacteristic2.uuid.getUuid().toString().contains("2a19") && currentlyStreamingDevice != null) {  //电量特征
                            UUID ble_service4 = serviceUuid.getUuid();
                            UUID ble_char4 = ppBleCharacteristic2.uuid.getUuid();
                            currentlyStreamingDevice.batteryServiceUuid = ble_service4;
                            currentlyStreamingDevice.batteryCharUuid = ble_char4;
                            BluetoothGatt2 bleClient3 = currentlyStreamingDevice.client;
                            // Needs a client and a current device; getClass fails at once with
                            // NullPointerException if either is null.
                            bleClient3.getClass();
                            DeviceInfo deviceInfo4 = currentlyStreamingDevice.currentDevice;
                            deviceInfo4.getClass();
                            // Subscribes with the UUIDs just stored, passing index 0.
                            bleClient3.notify(deviceInfo4.address, currentlyStreamingDevice.batteryServiceUuid, currentlyStreamingDevice.batteryCharUuid, new BleErrorHandler(currentlyStreamingDevice, 0));
                        }

                    }
                    continue;
                } else if (EncoderBuilder.matchesUuid(serviceUuid, "0000180a")) {
                    // Only the service UUID and its characteristic list are kept; nothing is read
                    // or subscribed here.
                    if (currentlyStreamingDevice != null) {  //设备信息服务
                        UUID uuid2 = serviceUuid.getUuid();
                        List list = ppBleService.getCharacteristics();
                        currentlyStreamingDevice.infoServiceUuid = uuid2;
                        currentlyStreamingDevice.infoCharacteristics = list;
                    }
                    continue;
                } else if (serviceUuid.getUuid().toString().contains("fe59") && currentlyStreamingDevice != null) {
                    serviceUuid.getUuid();
                    ppBleService.getCharacteristics();
                    continue;
                }
            }
        } else {
            // A failure goes to this object's own callback, not to the shared device's listener,
            // and nothing happens if that callback is null.
            BleErrorListener bleErrorListener = this.callback; // 失败回调
            if (bleErrorListener != null) {
                bleErrorListener.onStateChanged(PPBleWorkError.PPBleWorkStateConnectFailed, deviceInfo);
            }
        }
    }

    @Override
    public final void startConnect(DeviceInfo deviceInfo, BleErrorListener ppBleWorkStateListener) {
        // The listener is also stored on the shared device, because the service walk later sends
        // the writable state there.
        BleDevice bleDevice = BleDeviceHolder.get();
        if (bleDevice != null) {
            bleDevice.stateListener = ppBleWorkStateListener;
        }
        deviceKey = deviceInfo.address;
        super.startConnect(deviceInfo, ppBleWorkStateListener);
    }
}
