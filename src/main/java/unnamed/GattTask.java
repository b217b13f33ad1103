/*
 * Runnable that carries one Bluetooth GATT event or one audio focus event, and picks its work by
 * kind. Kind 0 finishes service discovery for a RingBridge: it resolves the write and notify
 * characteristics and enables notifications. Kind 1 completes the bridge's in-flight
 * characteristic write and sends the next one. Any other kind handles a focus change for a
 * PcmPlaybackPlayer. Every branch first checks that the bridge or player still matches the event,
 * by the same gatt, session, active session id or focus id, so stale events do nothing.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

public final class GattTask implements Runnable {
    /**
     * Selects the branch in run: 0, 1, or anything else.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    /**
     * Its meaning depends on kind. It is the bridge session for 0, an elapsedRealtime callback
     * timestamp for 1, and a focus id for the player branch.
     */
    public final long generation;
    /**
     * GATT status for kinds 0 and 1, and the focus change value for the player branch.
     */
    public final int status;

    /**
     * Always builds a kind 1 write-callback task. Its argument order differs from the general
     * constructor.
     */
    public GattTask(int i, long j, RingBridge bridge, BluetoothGatt bluetoothGatt) {
        this.kind = 1;
        this.target = bluetoothGatt;
        this.payload = bridge;
        this.status = i;
        this.generation = j;
    }

    /**
     * General form, taking target, payload, generation, status and then kind last.
     */
    public GattTask(Object obj, Object obj2, long j, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.payload = obj2;
        this.generation = j;
        this.status = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean descriptorWritten;
        boolean subscribeAccepted = false;
        switch (this.kind) {
            case 0:
                RingBridge bridge = (RingBridge) this.payload;
                long j = this.generation;
                int i = this.status;
                // Drops the result unless it belongs to the bridge's current gatt and session and
                // the bridge is connected and not closing. Even then, work is done only while
                // connectCallback is null.
                if ((BluetoothGatt) this.target == bridge.gatt2 && j == bridge.connectStartTimestamp && bridge.connected && !bridge.closing) {
                    if (bridge.connectCallback == null) {
                        // A nonzero discovery status logs the status and fails the bridge with a
                        // code.
                        if (i != 0) {
                            LogHelper.logWithValue("onServicesDiscovered error ", "RingBridge", i);
                            bridge.failWithCode((BluetoothGatt) this.target, "RING_DISCOVERY_FAILED", "\u8bfb\u53d6\u7ffc\u6212\u670d\u52a1\u5931\u8d25");
                            break;
                        } else {
                            BluetoothGattService service = ((BluetoothGatt) this.target).getService(bridge.serviceUuid);
                            BluetoothGattCharacteristic characteristic2 = service == null ? null : service.getCharacteristic(bridge.characteristicUuid);
                            BluetoothGattCharacteristic characteristic3 = service == null ? null : service.getCharacteristic(bridge.notifyCharacteristicUuid);
                            BluetoothGattDescriptor descriptor = characteristic3 == null ? null : characteristic3.getDescriptor(bridge.descriptorUuid);
                            // All three are required. The descriptor is looked up on the notify
                            // characteristic, so a missing service makes all three null.
                            if (characteristic2 == null || characteristic3 == null || descriptor == null) {
                                bridge.failWithCode((BluetoothGatt) this.target, "RING_GATT_CHANNEL_UNAVAILABLE", "\u7ffc\u6212\u8bfb\u5199\u6216\u901a\u77e5\u901a\u9053\u4e0d\u53ef\u7528");
                                break;
                            } else {
                                bridge.writeCharacteristic = characteristic2;
                                bridge.notifyCharacteristic = characteristic3;
                                Log.d("RingBridge", "gatt_write_trace phase=channel generation=" + j + " properties=" + characteristic2.getProperties() + " platformWriteType=" + characteristic2.getWriteType());
                                try {
                                    // Subscribing takes two steps: notifications are enabled
                                    // locally, then the enable value is written to the descriptor.
                                    // If either step fails or throws a RuntimeException,
                                    // subscribeAccepted stays false.
                                    if (((BluetoothGatt) this.target).setCharacteristicNotification(characteristic3, true)) {
                                        // The API 33 overload takes the value and returns an int
                                        // status where 0 is success. The older overload returns a
                                        // boolean and needs the value set on the descriptor first.
                                        if (Build.VERSION.SDK_INT >= 33) {
                                            descriptorWritten = ((BluetoothGatt) this.target).writeDescriptor(descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) == 0;
                                        } else {
                                            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                            descriptorWritten = ((BluetoothGatt) this.target).writeDescriptor(descriptor);
                                        }
                                        if (!descriptorWritten) {
                                            subscribeAccepted = false;
                                        } else {
                                            subscribeAccepted = true;
                                        }
                                    }
                                } catch (RuntimeException e) {
                                    Log.w("RingBridge", "subscribe rejected: " + e.getClass().getSimpleName());
                                }
                                // On success the descriptor write has only been started; this task
                                // does nothing more with it.
                                if (!subscribeAccepted) {
                                    bridge.failWithCode((BluetoothGatt) this.target, "RING_SUBSCRIBE_REJECTED", "\u8ba2\u9605\u7ffc\u6212\u901a\u77e5\u672a\u542f\u52a8");
                                    return;
                                }
                                return;
                            }
                        }
                    }
                }
                return;
            case 1:
                RingBridge callbackBridge = (RingBridge) this.payload;
                int i2 = this.status;
                long j2 = this.generation;
                // Only the gatt identity is checked here; no session comparison is made.
                if ((BluetoothGatt) this.target != callbackBridge.gatt2) {
                    return;
                }
                QueuedGattWrite queuedGattWrite = callbackBridge.currentOp;
                if (queuedGattWrite == null) {
                    Log.w("RingBridge", "ignored characteristic write callback without pending command");
                    return;
                }
                // Example: sentAtMs 1000, callback timestamp 1040 and current time 1045 give
                // callbackMs 40 and dispatchMs 5.
                Log.d("RingBridge", "gatt_write_trace phase=callback_handled id=" + queuedGattWrite.traceId + " generation=" + queuedGattWrite.generation + " status=" + i2 + " callbackMs=" + (j2 - queuedGattWrite.sentAtMs) + " dispatchMs=" + (SystemClock.elapsedRealtime() - j2));
                // Cancels the runnable posted for this write, so it cannot fire after the write
                // has completed.
                CallbackDispatcher runnable = callbackBridge.authState;
                if (runnable != null) {
                    callbackBridge.handler.removeCallbacks(runnable);
                }
                callbackBridge.authState = null;
                // currentOp is cleared before the outcome is reported and before sendNextWrite
                // runs, so the bridge holds no current write when the next one is sent.
                callbackBridge.currentOp = null;
                // A nonzero status fails the write with a message that carries the status. Zero
                // runs onSuccess when it is set. Either way the queue then advances.
                if (i2 != 0) {
                    callbackBridge.failWrite(queuedGattWrite, "\u7ffc\u6212\u5199\u5165\u5931\u8d25(status=" + i2 + ")");
                } else {
                    CommandCallback onSuccess = queuedGattWrite.onSuccess;
                    if (onSuccess != null) {
                        onSuccess.invoke();
                    }
                }
                callbackBridge.sendNextWrite();
                return;
            default:
                PcmPlaybackPlayer player = (PcmPlaybackPlayer) this.target;
                String str = (String) this.payload;
                long j3 = this.generation;
                int i3 = this.status;
                // Ignores the event once the player is disposed or its active session has changed.
                if (player.disposed.get() || !Intrinsics.areEqual(player.activeSessionId, str)) {
                    return;
                }
                FocusState focusState = player.focusState;
                boolean focusLost = false;
                // Only the current, granted focus id counts. Any of -1, -2 or -3 then marks focus
                // as lost and clears granted.
                if (j3 == focusState.focusId && focusState.granted) {
                    focusLost = i3 == -1 || i3 == -2 || i3 == -3;
                    if (focusLost) {
                        focusState.granted = false;
                    }
                }
                if (!focusLost) {
                    return;
                }
                // Reports an error for the session, then releases the player with reason
                // PCM_FOCUS_LOST.
                PcmPlaybackPlayer.sendError(player, str);
                player.release("PCM_FOCUS_LOST");
                return;
        }
    }
}
