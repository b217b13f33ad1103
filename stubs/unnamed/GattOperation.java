/*
 * Stand-in for the lefu scale SDK's queued GATT request (the SDK is not served by any registry).
 * A subclass starts its work in processRequest on the device's connection, waits for the matching
 * GATT callback with the timer running, and ends with deliverResult, which answers the response
 * and lets the connection run its next request.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import com.lefu.bluetooth.library.connect.response.BleGeneralResponse;

public abstract class GattOperation {
    public static final long TIMEOUT_MS = 10000L;

    public final BleGeneralResponse response;
    public SdkConfig.Worker connection;
    public Object resultData;
    private boolean finished;
    private final Runnable timeout = () -> deliverResult(-1);

    public GattOperation(BleGeneralResponse response) {
        this.response = response;
    }

    public abstract void processRequest();

    public final void startTimer() {
        connection.handler.postDelayed(timeout, TIMEOUT_MS);
    }

    public final void stopTimer() {
        connection.handler.removeCallbacks(timeout);
    }

    public final void deliverResult(int code) {
        if (finished) {
            return;
        }
        finished = true;
        stopTimer();
        if (response != null) {
            response.onResponse(code, resultData);
        }
        connection.operationDone(this);
    }

    public void onCharacteristicRead(BluetoothGattCharacteristic characteristic, int status, byte[] value) {
    }

    public void onCharacteristicWrite(BluetoothGattCharacteristic characteristic, int status) {
    }

    public void onDescriptorWrite(BluetoothGattDescriptor descriptor, int status) {
    }

    public void onMtuChanged(int mtu, int status) {
    }
}
