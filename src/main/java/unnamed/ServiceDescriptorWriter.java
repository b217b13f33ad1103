/*
 * A BLE task that writes a value to one descriptor, addressed by service, characteristic and
 * descriptor UUID, and reports the outcome through finish codes, 0 for success and -1 for failure.
 */
package unnamed;

import android.bluetooth.BluetoothGattDescriptor;

import com.lefu.bluetooth.library.connect.listener.WriteDescriptorListener;
import com.lefu.bluetooth.library.connect.response.BleGeneralResponse;

import java.util.UUID;

public final class ServiceDescriptorWriter extends BleTask implements WriteDescriptorListener {
    public UUID serviceUuid;
    public UUID characteristicUuid;
    public UUID descriptorUuid;
    public byte[] value;

    @Override
    public final void onDescriptorWrite(BluetoothGattDescriptor descriptor, int status) {
        // Marks the response before finishing; GATT status 0 gives finish(0), any other status
        // finish(-1).
        markResponded();
        if (status == 0) {
            finish(0);
        } else {
            finish(-1);
        }

    }

    @Override
    public final void execute() {
        byte[] writeValue = value;
        UUID descUuid = descriptorUuid;
        UUID charUuid = characteristicUuid;
        UUID servUuid = serviceUuid;

        // The descriptor is only written in states 2 and 19; every other state fails the task.
        int status = connection.getCurrentStatus();
        if (status != 0) {
            if (status == 2) {
                // A true return only calls succeed(), and finish(0) comes only from
                // onDescriptorWrite; a false return finishes with -1 at once.
                boolean taskSuccess = connection.writeDescriptor(servUuid, charUuid, descUuid, writeValue);
                if (!taskSuccess) {
                    finish(-1);
                } else {
                    succeed();
                }
            } else if (status == 19) {
                boolean success = connection.writeDescriptor(servUuid, charUuid, descUuid, writeValue);
                if (!success) {
                    finish(-1);
                } else {
                    succeed();
                }
            } else {
                finish(-1);
            }
        } else {
            finish(-1);
        }
    }

    public ServiceDescriptorWriter(BleGeneralResponse response) {
        super(response);
    }
}
