/*
 * Hands the answer of a scale characteristic read (kind 1: the device read that readDevice starts)
 * on to the caller's read callback, with the response code and the bytes read.
 */
package unnamed;

import com.lefu.bluetooth.library.connect.response.BleReadResponse;

public final class ReadCallbackAdapter implements BleReadResponse {
    public final int kind;
    public final ScaleSyncDelegate delegate;
    public final ReadCallback callback;

    public ReadCallbackAdapter(int kind, ScaleSyncDelegate delegate, ReadCallback callback) {
        this.kind = kind;
        this.delegate = delegate;
        this.callback = callback;
    }

    @Override
    public void onResponse(int code, Object value) {
        if (callback != null) {
            callback.onResponse(code, value);
        }
    }
}
