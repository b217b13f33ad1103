/*
 * Stand-in for the lefu scale SDK's notify response (the SDK is not served by any registry): told
 * once whether a subscription was set up, then given every value the characteristic notifies.
 */
package com.lefu.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse {
    void onNotify(UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
