/*
 * Stand-in for the lefu scale SDK's unnotify response (the SDK is not served by any registry): the
 * outcome code of turning a subscription off.
 */
package com.lefu.bluetooth.library.connect.response;

public interface BleUnnotifyResponse {
    void onResponse(int code);
}
