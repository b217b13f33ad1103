/*
 * Stand-in for the lefu scale SDK's general request response (the SDK is not served by any
 * registry): what a queued GATT request reports when it ends, 0 for success and -1 for failure.
 */
package com.lefu.bluetooth.library.connect.response;

public interface BleGeneralResponse {
    void onResponse(int code, Object data);
}
