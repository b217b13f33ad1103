/*
 * Adapts Android GATT callbacks for one of two receivers, chosen by which constructor ran. In mode
 * 0, most callbacks go straight to an IBluetoothGattResponse held in target, along with the
 * characteristic's or descriptor's current value; the BluetoothGatt argument is dropped. In mode 1
 * the target is a RingBridge. Notifications on its current connection and notify characteristic go
 * to RingBridge.handleNotification at once. Write, connection-state, descriptor-write, MTU and
 * service-discovery events are wrapped in task objects and posted to the bridge's handler.
 * Callbacks that mode 1 doesn't use fall through to the superclass.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.SystemClock;
import android.util.Log;

import com.lefu.bluetooth.library.connect.listener.IBluetoothGattResponse;

import java.util.Arrays;
import java.util.UUID;

/**
 * Mode 0 forwards every callback to an {@link IBluetoothGattResponse};
 * mode 1 routes relevant callbacks to a {@link RingBridge}.
 */
public final class GattCallbackAdapter extends BluetoothGattCallback {
    /**
     * Fixed by the constructor: 0 for the no-argument one and 1 for the RingBridge one. For any
     * other value, the routed callbacks return without acting.
     */
    public final int mode;
    /**
     * Cast to IBluetoothGattResponse in mode 0 and to RingBridge in mode 1. The no-argument
     * constructor leaves it null, so it must be assigned before the first callback or the
     * forwarding call throws NullPointerException.
     */
    public Object target;

    public GattCallbackAdapter() {
        super();
        this.mode = 0;
    }

    public GattCallbackAdapter(RingBridge ringBridge) {
        super();
        this.mode = 1;
        this.target = ringBridge;
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, byte[] bArr) {
        int i = this.mode;
        if (i == 0) {
            // Mode 0 doesn't forward this value-carrying overload to the response; it delegates to
            // the superclass. Forwarding to the response happens only in the two-argument overload
            // below.
            super.onCharacteristicChanged(bluetoothGatt, bluetoothGattCharacteristic, bArr);
            return;
        }
        if (i != 1) {
            return;
        }
        // The getClass calls throw NullPointerException on a null argument before any bridge field
        // is read.
        bluetoothGatt.getClass();
        bluetoothGattCharacteristic.getClass();
        bArr.getClass();
        // A notification is accepted only from the gatt the bridge currently holds and only for
        // its notify characteristic, so callbacks from any other connection are dropped.
        if (bluetoothGatt == ((RingBridge) this.target).gatt2 && ObjectsUtil.areEqual(bluetoothGattCharacteristic.getUuid(), ((RingBridge) this.target).notifyCharacteristicUuid)) {
            RingBridge.handleNotification((RingBridge) this.target, bluetoothGatt, bArr);
        }
    }

    @Override
    public final void onCharacteristicChanged(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        int i = this.mode;
        if (i == 0) {
            ((IBluetoothGattResponse) this.target).onCharacteristicChanged(bluetoothGattCharacteristic, bluetoothGattCharacteristic.getValue());
            return;
        }
        if (i != 1) {
            return;
        }
        bluetoothGatt.getClass();
        bluetoothGattCharacteristic.getClass();
        if (bluetoothGatt == ((RingBridge) this.target).gatt2 && ObjectsUtil.areEqual(bluetoothGattCharacteristic.getUuid(), ((RingBridge) this.target).notifyCharacteristicUuid)) {
            RingBridge ringBridge = (RingBridge) this.target;
            byte[] value = bluetoothGattCharacteristic.getValue();
            value.getClass();
            // This overload reads the value from the characteristic itself. It then passes a copy,
            // so the handler's array is independent of the one stored in the characteristic.
            RingBridge.handleNotification(ringBridge, bluetoothGatt, Arrays.copyOf(value, value.length));
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, int i) {
        // For characteristic reads, descriptor reads and RSSI the test is inverted: only mode 0
        // forwards, and every other mode uses the superclass.
        if (this.mode != 0) {
            super.onCharacteristicRead(bluetoothGatt, bluetoothGattCharacteristic, i);
        } else {
            ((IBluetoothGattResponse) this.target).onCharacteristicRead(bluetoothGattCharacteristic, i, bluetoothGattCharacteristic.getValue());
        }
    }

    @Override
    public final void onCharacteristicWrite(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, int i) {
        int i2 = this.mode;
        if (i2 == 0) {
            ((IBluetoothGattResponse) this.target).onCharacteristicWrite(bluetoothGattCharacteristic, i, bluetoothGattCharacteristic.getValue());
            return;
        }
        if (i2 != 1) {
            return;
        }
        bluetoothGatt.getClass();
        bluetoothGattCharacteristic.getClass();
        // Only the characteristic UUID is checked here, not the connection. Whether the gatt
        // matches gatt2 is just logged, and the gatt is handed to the task either way.
        if (ObjectsUtil.areEqual(bluetoothGattCharacteristic.getUuid(), ((RingBridge) this.target).characteristicUuid)) {
            // Taken on the callback thread, so the posted task receives the moment the write
            // completed rather than the moment it runs.
            long jElapsedRealtime = SystemClock.elapsedRealtime();
            Log.d("RingBridge", "gatt_write_trace phase=callback_received atMs=" + jElapsedRealtime + " status=" + i + " currentConnection=" + (bluetoothGatt == ((RingBridge) this.target).gatt2));
            RingBridge ringBridge = (RingBridge) this.target;
            ringBridge.handler.post(new GattTask(i, jElapsedRealtime, ringBridge, bluetoothGatt));
        }
    }

    @Override
    public final void onConnectionStateChange(BluetoothGatt bluetoothGatt, int i, int i2) {
        int i3 = this.mode;
        if (i3 == 0) {
            ((IBluetoothGattResponse) this.target).onConnectionStateChange(i, i2);
            return;
        }
        if (i3 != 1) {
            return;
        }
        bluetoothGatt.getClass();
        RingBridge ringBridge = (RingBridge) this.target;
        // The task receives newState (i2) before status (i), the reverse of the callback's own
        // order.
        ringBridge.handler.post(new GattStateTask(bluetoothGatt, ringBridge, i2, i));
    }

    @Override
    public void onDescriptorRead(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor bluetoothGattDescriptor, int i) {
        if (this.mode != 0) {
            super.onDescriptorRead(bluetoothGatt, bluetoothGattDescriptor, i);
        } else {
            ((IBluetoothGattResponse) this.target).onDescriptorRead(bluetoothGattDescriptor, i, bluetoothGattDescriptor.getValue());
        }
    }

    @Override
    public final void onDescriptorWrite(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor bluetoothGattDescriptor, int i) {
        int i2 = this.mode;
        if (i2 == 0) {
            ((IBluetoothGattResponse) this.target).onDescriptorWrite(bluetoothGattDescriptor, i);
            return;
        }
        if (i2 != 1) {
            return;
        }
        bluetoothGatt.getClass();
        bluetoothGattDescriptor.getClass();
        UUID uuid = bluetoothGattDescriptor.getUuid();
        RingBridge ringBridge = (RingBridge) this.target;
        if (ObjectsUtil.areEqual(uuid, ringBridge.descriptorUuid)) {
            // In mode 1, writes to any descriptor other than descriptorUuid are ignored.
            ringBridge.handler.post(new DescriptorWriteTask(bluetoothGatt, ringBridge, i, 4));
        }
    }

    @Override
    public final void onMtuChanged(BluetoothGatt bluetoothGatt, int i, int i2) {
        int i3 = this.mode;
        if (i3 == 0) {
            ((IBluetoothGattResponse) this.target).onMtuChanged(i, i2);
            return;
        }
        if (i3 != 1) {
            return;
        }
        bluetoothGatt.getClass();
        // connectStartTimestamp is read at callback time and posted together with the MTU (i) and
        // status (i2), so the task sees the value as it was when the event arrived.
        long j = ((RingBridge) this.target).connectStartTimestamp;
        RingBridge ringBridge = (RingBridge) this.target;
        ringBridge.handler.post(new MtuChangeTask(ringBridge, bluetoothGatt, j, i, i2, 2));
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt bluetoothGatt, int i, int i2) {
        if (this.mode != 0) {
            super.onReadRemoteRssi(bluetoothGatt, i, i2);
        } else {
            ((IBluetoothGattResponse) this.target).onReadRemoteRssi(i, i2);
        }
    }

    @Override
    public final void onServicesDiscovered(BluetoothGatt bluetoothGatt, int i) {
        int i2 = this.mode;
        if (i2 == 0) {
            ((IBluetoothGattResponse) this.target).onServicesDiscovered(i);
            return;
        }
        if (i2 != 1) {
            return;
        }
        bluetoothGatt.getClass();
        long j = ((RingBridge) this.target).connectStartTimestamp;
        RingBridge ringBridge = (RingBridge) this.target;
        // Follows the MTU pattern: a snapshot of connectStartTimestamp and the discovery status
        // are passed to the posted task.
        ringBridge.handler.post(new GattTask(bluetoothGatt, ringBridge, j, i, 0));
    }
}
