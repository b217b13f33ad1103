/*
 * Handles one GATT connection-state change by reading and changing the shared connection fields of
 * a RingBridge. Callbacks from a GATT other than the bridge's gatt2 are closed and ignored. On a
 * disconnect, the task does one of four things: restarts an in-progress unbind binding, reports an
 * error, schedules an automatic reconnect, or resets the connection and emits a disconnected event
 * with a message based on the status. On a successful connect, it marks the bridge connected but
 * not ready, emits a connected event, arms a 15 second configuration timeout and starts service
 * discovery, reporting a failure if discovery is refused.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import java.util.Map;

// 处理 GATT 连接状态变更
public final class GattStateTask implements Runnable {
    /**
     * The GATT this callback came from, compared against the bridge's current GATT to detect stale
     * events.
     */
    public final BluetoothGatt gatt;
    public final RingBridge bridge;
    public final int newState;
    public final int status;

    public GattStateTask(BluetoothGatt gatt, RingBridge bridge, int newState, int status) {
        this.gatt = gatt;
        this.bridge = bridge;
        this.newState = newState;
        this.status = status;
    }

    @Override
    public final void run() {
        BluetoothGatt gatt = this.gatt;
        RingBridge self = bridge;
        int newState = this.newState;
        int status = this.status;
        if (gatt != self.gatt2) {
            // 过期的 GATT：直接关闭
            try {
                // A RuntimeException from close is only logged, so a rejected close never escapes
                // run.
                gatt.close();
            } catch (RuntimeException error) {
                Log.w("RingBridge", "stale GATT close rejected: " + error.getClass().getSimpleName());
            }
            return;
        }
        // Both outcomes end the connect attempt, so the pending connect timeout is cancelled and
        // cleared; other states leave it armed.
        if (newState == BluetoothProfile.STATE_DISCONNECTED || newState == BluetoothProfile.STATE_CONNECTED) {
            Runnable connectTimeout = self.connectTimeoutTask;
            if (connectTimeout != null) {
                self.handler.removeCallbacks(connectTimeout);
            }
            self.connectTimeoutTask = null;
        }
        if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            PendingBinding unbindRequest = self.unbindRequest;
            // An unbind running over its own temporary connection takes priority over normal
            // disconnect handling, and the early returns skip the reconnect and the disconnected
            // event below.
            if (unbindRequest != null && unbindRequest.temporary) {
                // While it still waits for that connection, the unbind starts again on a fresh
                // connection for the same ring, archive and caller.
                if (unbindRequest.waitingForConnection) {
                    self.restartUnbind(unbindRequest);
                    return;
                }
                RingBridge.failUnbind(self, "RING_DISCONNECTED", "翼戒连接中断，原绑定已保留", null, 12);
                return;
            }

            // Captured before handleDisconnect runs, so the check reflects the state at the moment
            // of the disconnect.
            boolean wasActive = gatt == self.gatt;
            self.handleDisconnect("翼戒连接已断开");
            self.onDisconnected("翼戒连接已断开");
            Log.i("RingBridge", "disconnected status=" + status);
            // A reconnect needs a bridge that is not closing, an enabled adapter and a known
            // device, and alertServiceActive must also be set if this was the active GATT.
            // Example: an active link with alertServiceActive false gives canReconnect false.
            boolean canReconnect = !self.closing
                && ((self.bluetoothAdapter != null && self.bluetoothAdapter.isEnabled())
                    && self.device != null
                    && (!wasActive || self.alertServiceActive));
            // A pending binding blocks the automatic reconnect even when canReconnect is true.
            if (canReconnect && !self.bindingPending) {
                RingBridge.emitEvent(self, MapBuilder2.mapOf(new KeyValue[]{
                    new KeyValue("event", "connecting"),
                    new KeyValue("message", "正在自动恢复翼戒连接"),
                    new KeyValue("status", status),
                    new KeyValue("ts", EncoderBuilder.timestamp())
                }));
                self.scheduleConnect(wasActive);
                return;
            }
            // A pending binding is cleared and the connection reset; otherwise the connection is
            // reset only when closing or when the active link dropped.
            if (self.bindingPending) {
                self.bindingPending = false;
                RingBridge.resetConnection(self, false, null, 4);
            } else if (self.closing || wasActive) {
                RingBridge.resetConnection(self, false, null, 4);
            }
            Map payload = MapBuilder2.mutableMapOf(new KeyValue[]{
                new KeyValue("event", "disconnected"),
                new KeyValue("status", status),
                new KeyValue("ts", EncoderBuilder.timestamp())
            });
            // A message is added only when no reconnect will follow: status 0 adds none, 133 gets
            // its own hint, and any other status is placed inside a generic message.
            if (!canReconnect) {
                String message = null;
                if (status == 0) {
                    message = null;
                } else {
                    if (status == 133) {
                        message = "翼戒连接通道异常，请让戒指靠近手机并确认未连接其他设备后重试";
                    } else {
                        message = EncoderBuilder.concat("翼戒连接异常中断（状态 ", "），请靠近戒指后重试", status);
                    }
                }
                if (message != null) {
                    payload.put("message", message);
                }
            }
            RingBridge.emitEvent(self, payload);
            return;
        }

        // Connected events are handled only while connectCallback is null and the bridge is not
        // closing; otherwise the task does nothing.
        if (newState == BluetoothProfile.STATE_CONNECTED && self.connectCallback == null && !self.closing) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                self.failWithCode(gatt, "RING_CONNECT_FAILED", "翼戒连接未能完成");
                return;
            }
            // The link is marked live, but ready is set false and capabilities cleared; nothing in
            // this task sets them again.
            self.connecting = false;
            self.eventEmitter.claimed = false;
            self.connected = true;
            self.ready = false;
            self.capabilities = null;
            Log.i("RingBridge", "connected " + gatt.getDevice().getName());
            PendingBinding unbindRequest = self.unbindRequest;
            // The connected event is withheld while an unbind runs over its own connection.
            if (unbindRequest == null || !unbindRequest.temporary) {
                RingBridge.emitEvent(self, MapBuilder2.mapOf(new KeyValue[]{
                    new KeyValue("event", "connected"),
                    new KeyValue("deviceId", gatt.getDevice().getAddress()),
                    new KeyValue("name", gatt.getDevice().getName() == null ? "" : gatt.getDevice().getName()),
                    new KeyValue("ts", EncoderBuilder.timestamp())
                }));
            }
            // Any earlier configuration timeout is cancelled first, so only one is pending. The
            // new one carries connectStartTimestamp and this gatt, and it fires after 15000 ms.
            ReconnectTask previousTimeout = self.configTimeoutTask;
            if (previousTimeout != null) {
                self.handler.removeCallbacks(previousTimeout);
            }
            long timestamp = self.connectStartTimestamp;
            ReconnectTask timeout = new ReconnectTask(1, timestamp, self, gatt);
            self.configTimeoutTask = timeout;
            self.handler.postDelayed(timeout, 15000L);
            // Starts false, so an exception from discoverServices is treated like a false return
            // and reported as RING_DISCOVERY_REJECTED.
            boolean discoveryAccepted = false;
            try {
                discoveryAccepted = gatt.discoverServices();
            } catch (RuntimeException error) {
                Log.w("RingBridge", "service discovery rejected: " + error.getClass().getSimpleName());
            }
            if (!discoveryAccepted) {
                Log.w("RingBridge", "discoverServices was rejected by the GATT stack");
                self.failWithCode(gatt, "RING_DISCOVERY_REJECTED", "翼戒服务发现未启动");
            }
        }
    }
}
