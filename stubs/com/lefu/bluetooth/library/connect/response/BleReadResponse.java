/*
 * Stand-in for the lefu scale SDK's read response (the SDK is not served by any registry): the
 * outcome code of one request and its value (the bytes read, or the MTU granted).
 */
package com.lefu.bluetooth.library.connect.response;

public interface BleReadResponse {
    void onResponse(int code, Object data);
}
