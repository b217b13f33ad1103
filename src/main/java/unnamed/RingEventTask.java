/*
 * Runnable that carries one queued event and handles it on run according to kind. Kinds 0 and 1
 * pass a response or a completion to a TrackEventListener. Kind 2 handles a realtime GATT frame,
 * kind 3 delivers a health alert, and every other kind dispatches an event map. The Bluetooth
 * cases compare sequence with the bridge's connectStartTimestamp, so events queued during an
 * earlier connection are dropped.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class RingEventTask implements Runnable {

    /**
     * kind picks the branch in run and sets how owner, payload and extra are cast; a wrong
     * combination fails with ClassCastException.
     */
    public final int kind;
    public final long sequence;
    public final Object owner;
    public final Object payload;
    public final Object extra;

    public RingEventTask(Object owner, Object payload, long sequence, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.sequence = sequence;
        this.extra = extra;
    }

    /**
     * Always builds a kind 2 task: a realtime frame tied to the connection start time and to the
     * job that was active when the frame was queued.
     */
    public RingEventTask(long sequence, RingBridge ringBridge, GattFrame gattFrame, ActiveJob activeJob) {
        this.kind = 2;
        this.sequence = sequence;
        this.owner = ringBridge;
        this.payload = gattFrame;
        this.extra = activeJob;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((TrackEventListener) this.owner).onChunk((Request2) this.payload, this.sequence, (SampleChunk) this.extra);
                break;
            case 1:
                ((TrackEventListener) this.owner).onReadComplete((Request2) this.payload, this.sequence, (ReadState) this.extra);
                break;
            case 2:
                long j = this.sequence;
                RingBridge ringBridge = (RingBridge) this.owner;
                GattFrame gattFrame = (GattFrame) this.payload;
                ActiveJob activeJob = (ActiveJob) this.extra;
                // A frame from an older connection, or one that arrives before the bridge is
                // ready, is dropped.
                if (j == ringBridge.connectStartTimestamp && ringBridge.ready) {
                    int i = gattFrame.key;
                    if (i == 1545) {
                        ActiveJob activeJob2 = ringBridge.activeJob;
                        if (activeJob2 != null) {
                            // A manual measurement packet goes only to the job captured when it
                            // was queued; if the bridge has since moved to another job or to none,
                            // the packet is dropped.
                            if (activeJob2 != activeJob) {
                                activeJob2 = null;
                            }
                            if (activeJob2 != null) {
                                ringBridge.onManualMeasurementPacket(activeJob2, gattFrame);
                                break;
                            }
                        }
                    } else {
                        byte[] bArr = gattFrame.payload;
                        List listParseRecordsWithCode;
                        // Temperature samples come as 6-byte records; anything else is rejected.
                        if (i != 560 || bArr.length == 0 || bArr.length % 6 != 0
                                || (listParseRecordsWithCode = SubtitleParserFactory.KIND_10.parseRecordsWithCode(1288, bArr)).size() != bArr.length / 6) {
                            listParseRecordsWithCode = null;
                        }
                        BluetoothDevice bluetoothDevice = ringBridge.device;
                        String address = bluetoothDevice != null ? bluetoothDevice.getAddress() : null;
                        // Every other opcode, like a rejected temperature frame or a missing
                        // device address, ends in the rejection warning with the byte count.
                        if (listParseRecordsWithCode != null && address != null) {
                            KeyValue eventPair = new KeyValue("event", "temperature");
                            KeyValue statusPair = new KeyValue("status", "samples");
                            KeyValue devicePair = new KeyValue("deviceId", address);
                            ArrayList arrayList = new ArrayList(CollectionsUtil.sizeOrDefault(listParseRecordsWithCode));
                            Iterator it = listParseRecordsWithCode.iterator();
                            while (it.hasNext()) {
                                arrayList.add(((RingHistoryRecord) it.next()).toMap());
                            }
                            Map mapD = MapBuilder2.mutableMapOf(eventPair, statusPair, devicePair, new KeyValue("records", arrayList));
                            ActiveJob activeJob3 = ringBridge.activeJob;
                            // A sessionId is added only while a temperature measurement job is
                            // active, linking the samples to that session.
                            if (activeJob3 != null) {
                                if (activeJob3.type != MeasurementType.TEMPERATURE) {
                                    activeJob3 = null;
                                }
                                if (activeJob3 != null) {
                                    mapD.put("sessionId", activeJob3.sessionId);
                                }
                            }
                            RingBridge.emitEvent(ringBridge, mapD);
                            break;
                        } else {
                            Log.w("RingBridge", "temperature realtime rejected bytes=" + gattFrame.payload.length);
                            break;
                        }
                    }
                }
                break;
            case 3:
                DeviceRecord deviceRecord = (DeviceRecord) this.owner;
                RingBridge ringBridge2 = (RingBridge) this.payload;
                long j2 = this.sequence;
                HealthAlert healthAlert = (HealthAlert) this.extra;
                // The alert counts only if this record is still the active session on the same
                // GATT and connection, under the alert archive, with the bridge ready, bonding
                // requested and nearby permission granted.
                if (deviceRecord == ringBridge2.activeSession && deviceRecord.gatt == ringBridge2.gatt2 && j2 == ringBridge2.connectStartTimestamp && ObjectsUtil.equal(deviceRecord.archiveId, ringBridge2.alertArchiveId) && ringBridge2.ready && ringBridge2.bondRequested && ReminderScheduler.hasNearbyPermissions(ringBridge2.context)) {
                    String address2 = deviceRecord.gatt.getDevice().getAddress();
                    DeviceIdentity deviceIdentityLoadBoundDevice = ringBridge2.loadBoundDevice();
                    // The connected ring must also be the saved bound device; otherwise the alert
                    // is dropped without being stored.
                    if (ObjectsUtil.equal(address2, deviceIdentityLoadBoundDevice != null ? deviceIdentityLoadBoundDevice.address : null)) {
                        // A random id names this alert both in the pending store and in the map
                        // sent to the callback.
                        String string = UUID.randomUUID().toString();
                        String address3 = deviceRecord.gatt.getDevice().getAddress();
                        PendingHealthAlert pendingAlert = null;
                        try {
                            pendingAlert = HealthAlertStore.TYPE_ELEVEN.addPendingAlert(ringBridge2.context, deviceRecord.archiveId, healthAlert, string, address3);
                        } catch (Exception e) {
                            // A storage failure is logged by exception class only, and the alert
                            // is still delivered below in its fallback form.
                            Log.e("RingBridge", "后台健康告警加密暂存失败: ".concat(e.getClass().getSimpleName()));
                        }
                        CallbackSlot callbackSlot = (CallbackSlot) ringBridge2.eventBridge.callback;
                        // Without a registered callback the alert is not forwarded; it stays only
                        // in the pending store, if storing succeeded.
                        if (callbackSlot != null) {
                            LinkedHashMap linkedHashMapE;
                            if (pendingAlert != null) {
                                linkedHashMapE = pendingAlert.toMap();
                            } else {
                                // Storing failed: deliver the alert itself with its delivery metadata.
                                Map mapMap = healthAlert.toMap();
                                KeyValue[] keyValues = new KeyValue[4];
                                keyValues[0] = new KeyValue("notificationDelivered", Boolean.FALSE);
                                keyValues[1] = new KeyValue("nativeAlertId", string);
                                keyValues[2] = new KeyValue("deviceId", address3);
                                keyValues[3] = new KeyValue("archiveOwner", deviceRecord.archiveId);
                                linkedHashMapE = MapBuilder2.plus(mapMap, MapBuilder2.mapOf(keyValues));
                            }
                            callbackSlot.send(linkedHashMapE);
                            break;
                        }
                    }
                }
                break;
            default:
                BluetoothGatt bluetoothGatt = (BluetoothGatt) this.owner;
                RingBridge ringBridge3 = (RingBridge) this.payload;
                long j3 = this.sequence;
                LinkedHashMap linkedHashMap2 = (LinkedHashMap) this.extra;
                // The event is dispatched only for the current GATT of the same connection, and
                // only while no connect callback is pending.
                if (bluetoothGatt == ringBridge3.gatt2 && j3 == ringBridge3.connectStartTimestamp && ringBridge3.connectCallback == null) {
                    ringBridge3.dispatchEvent(linkedHashMap2, null);
                    break;
                }
                break;
        }
    }
}
