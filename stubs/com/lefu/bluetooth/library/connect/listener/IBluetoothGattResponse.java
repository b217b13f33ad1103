/*
 * Stand-in for the lefu scale SDK's GATT response listener (no registry serves the SDK): the
 * receiver GattCallbackAdapter forwards each GATT callback to, with the characteristic's or
 * descriptor's value where the callback has one.
 */
package com.lefu.bluetooth.library.connect.listener;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

public interface IBluetoothGattResponse {
    void onCharacteristicChanged(BluetoothGattCharacteristic characteristic, byte[] value);

    void onCharacteristicRead(BluetoothGattCharacteristic characteristic, int status, byte[] value);

    void onCharacteristicWrite(BluetoothGattCharacteristic characteristic, int status, byte[] value);

    void onConnectionStateChange(int status, int newState);

    void onDescriptorRead(BluetoothGattDescriptor descriptor, int status, byte[] value);

    void onDescriptorWrite(BluetoothGattDescriptor descriptor, int status);

    void onMtuChanged(int mtu, int status);

    void onReadRemoteRssi(int rssi, int status);

    void onServicesDiscovered(int status);
}
