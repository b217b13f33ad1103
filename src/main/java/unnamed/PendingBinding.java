/*
 * One unbind in progress: the ring address and archive it was asked for, the GATT and connection
 * generation it runs on, and the caller's result. A temporary binding opened its own connection,
 * waits for it to become ready, and restores the closing flag when it ends. active is set once the
 * password reset (key 772) is submitted and confirmed once the unbind command (key 769) is.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;

public final class PendingBinding {
    public final String address;
    public final String archiveId;
    public final BluetoothGatt gatt;
    public final long generation;
    public final MethodResult result;
    public final boolean temporary;
    public final boolean closing;
    public boolean waitingForConnection;
    public boolean active;
    public boolean confirmed;

    public PendingBinding(String address, String archiveId, BluetoothGatt gatt, long generation, MethodResult result,
            boolean temporary, boolean closing) {
        this.address = address;
        this.archiveId = archiveId;
        this.gatt = gatt;
        this.generation = generation;
        this.result = result;
        this.temporary = temporary;
        this.closing = closing;
        this.waitingForConnection = temporary;
    }
}
