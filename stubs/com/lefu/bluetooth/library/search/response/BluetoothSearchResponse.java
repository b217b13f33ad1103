/*
 * Stand-in for the lefu scale SDK's search response (the SDK is not served by any registry): the
 * callbacks of one Bluetooth device search.
 */
package com.lefu.bluetooth.library.search.response;

import unnamed.FoundDevice;

public interface BluetoothSearchResponse {
    void onSearchStarted();

    void onDeviceFounded(FoundDevice device);

    void onSearchStopped();

    void onSearchCanceled();

    void onSearchFail(int code);
}
