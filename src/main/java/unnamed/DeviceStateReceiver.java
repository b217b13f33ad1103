/*
 * Broadcast receiver that relays phone events to a RingBridge, with eventType choosing the
 * handler: 0 handles Bluetooth adapter state changes, and any other value treats the intent as a
 * battery update. Both paths emit an event map through RingBridge.emitEvent. Adapter-off tears
 * down the ring connection and adapter-on schedules follow-up work on the bridge handler, while a
 * low, non-charging battery restarts a saved binding.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DeviceStateReceiver extends BroadcastReceiver {
    public final int eventType;
    public final RingBridge service;

    public DeviceStateReceiver(RingBridge service, int eventType) {
        this.eventType = eventType;
        this.service = service;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        int eventType = this.eventType;
        // A null intent yields this null action, so it fails the action comparison and is ignored,
        // as is any other action.
        String noAction = null;
        RingBridge service = this.service;
        switch (eventType) {
            case 0:
                if (KtIntrinsics.areEqual(intent != null ? intent.getAction() : noAction, "android.bluetooth.adapter.action.STATE_CHANGED")) {
                    KeyValue[] stateEvent = new KeyValue[2];
                    // A missing extra reads as Integer.MIN_VALUE; it is still emitted but matches
                    // neither branch below.
                    int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
                    stateEvent[0] = new KeyValue("event", "state");
                    Integer boxedState = state;
                    stateEvent[1] = new KeyValue("state", boxedState);
                    RingBridge.emitEvent(service, MapBuilder.mapOf(stateEvent));
                    // 10 is the adapter's "off" state, 12 its "on" state
                    if (state != 10) {
                        if (state == 12) {
                            service.sendAppState("bluetooth_on");
                            // After reporting bluetooth_on, a BridgeRunnable built with 3 is
                            // posted to the bridge handler to run 750 ms later.
                            service.handler.postDelayed(new BridgeRunnable(service, 3), 750L);
                        }
                    } else {
                        // Only a bridge that still holds a device gets the onDisconnected
                        // callback, but the connected, reconnect and ready flags are cleared and
                        // the connection reset either way.
                        BluetoothDevice device = service.device;
                        if (device != null) {
                            service.onDisconnected("\u624b\u673a\u84dd\u7259\u5df2\u5173\u95ed");
                        }
                        service.connected = false;
                        service.reconnectScheduled = false;
                        service.reconnectState.enabled = false;
                        RingBridge.resetConnection(service, false, "RING_BLE_OFF", 2);
                        service.ready = false;
                        KeyValue[] disconnectEvent = new KeyValue[3];
                        disconnectEvent[0] = new KeyValue("event", "disconnected");
                        disconnectEvent[1] = new KeyValue("message",
                                "\u624b\u673a\u84dd\u7259\u5df2\u5173\u95ed\uff0c\u91cd\u65b0\u5f00\u542f\u84dd\u7259\u540e\u53ef\u624b\u52a8\u8fde\u63a5\u7ffc\u6212");
                        Long timestamp = TimeSource.now();
                        disconnectEvent[2] = new KeyValue("", timestamp);
                        RingBridge.emitEvent(service, MapBuilder.mapOf(disconnectEvent));
                    }
                }
                return;
            default: {
                Map battery = RingBridge.batteryInfo(intent);
                Map event;
                if (battery.isEmpty()) {
                    event = Collections.singletonMap("event", "phoneBattery");
                } else {
                    // The battery entries are copied into a new LinkedHashMap so the event key is
                    // added without changing battery, which is read again below.
                    LinkedHashMap copy = new LinkedHashMap<>(battery);
                    event = copy;
                    copy.put("event", "phoneBattery");
                }
                RingBridge.emitEvent(service, event);
                int level = (Integer) battery.get("level");
                // Levels 0 to 10 count as low only while charging is exactly Boolean.FALSE; e.g.
                // level 8 not charging restarts the binding, while level 8 charging or level 11
                // does not.
                if (level >= 0 && level < 11 && KtIntrinsics.areEqual(battery.get("charging"), Boolean.FALSE)) {
                    GuardianMeasurement request = service.bindingRecord;
                    if (request != null) {
                        // pendingBinding is cleared before startBinding is called with the saved
                        // record's device and window ids.
                        service.pendingBinding = null;
                        service.startBinding(request.deviceId, request.windowId, null);
                    }
                }
                return;
            }
        }
    }
}
