/*
 * Stand-in for the lefu scale SDK's descriptor-write listener (the SDK is not served by any
 * registry): a request that waits for a descriptor write implements it.
 */
package com.lefu.bluetooth.library.connect.listener;

import android.bluetooth.BluetoothGattDescriptor;

public interface WriteDescriptorListener {
    void onDescriptorWrite(BluetoothGattDescriptor descriptor, int status);
}
