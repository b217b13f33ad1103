/*
 * GATT operation that calls setCharacteristicNotification with false on the stored characteristic
 * and service UUIDs, then waits for the descriptor-write callback. It delivers 0 when the write
 * succeeds and -1 for any failure. Its timer covers the wait between the accepted request and the
 * callback.
 */
package unnamed;

import android.bluetooth.BluetoothGattDescriptor;

import com.lefu.bluetooth.library.connect.listener.WriteDescriptorListener;
import com.lefu.bluetooth.library.connect.response.BleGeneralResponse;

import java.util.UUID;

public final class EnableNotificationOperation extends GattOperation implements WriteDescriptorListener {
    public UUID characteristicUuid;
    public UUID serviceUuid;

    public EnableNotificationOperation(BleGeneralResponse response) {
        super(response);
    }

    @Override
    public final void processRequest() {
        UUID cuuid = EnableNotificationOperation.this.characteristicUuid;
        UUID uuid = EnableNotificationOperation.this.serviceUuid;
        int status = EnableNotificationOperation.this.connection.getCurrentStatus();
        // Only connection statuses 2 and 19 go on to the request; status 0 and every other value
        // fail at once with -1.
        if (status == 0) {
            deliverResult(-1);
        } else if (status != 2) {
            if (status != 19) {
                deliverResult(-1);
            } else if (EnableNotificationOperation.this.connection.setCharacteristicNotification(cuuid, uuid, false)) {
                // The timer starts only once the request is accepted; onDescriptorWrite stops it.
                startTimer();
            } else {
                deliverResult(-1);
            }
        } else if (EnableNotificationOperation.this.connection.setCharacteristicNotification(cuuid, uuid, false)) {
            startTimer();
        } else {
            deliverResult(-1);
        }
    }

    @Override
    public final void onDescriptorWrite(BluetoothGattDescriptor bluetoothGattDescriptor, int value) {
        EnableNotificationOperation.this.stopTimer();
        // A GATT status of 0 means success; any other status maps to -1.
        if (value == 0) {
            EnableNotificationOperation.this.deliverResult(0);
        } else {
            EnableNotificationOperation.this.deliverResult(-1);
        }
    }
}
