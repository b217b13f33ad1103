/*
 * Turns raw BLE notification payloads and write responses from one device into stored values,
 * outgoing acknowledgements and listener callbacks. The final mode field picks the path. Mode 0
 * reads a battery level. Mode 1 goes through handleData, which reads the device's syncState and
 * the payload prefix and builds history records, live measurements, impedance segments, text,
 * Wi-Fi entries and unit results. Any other mode runs a chunked transfer that collects hex into a
 * buffer and acknowledges each control frame. State that must outlive one packet lives on the
 * lazily created ProtocolManager.instance (buffer, hexPackets, lastData, lastReceiveTime,
 * currentModel, callbacks) and on the device's syncState, so packets are only read correctly when
 * they arrive in the order the device sends them.
 */
package unnamed;

import com.lefu.bluetooth.library.connect.response.BleNotifyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

/**
 * Keeps no mutable state of its own; the two final fields are all it holds, so several instances
 * with different modes can share one device and one ProtocolManager.
 */
public class NotifyHandler implements BleNotifyResponse {
    /**
     * Mode 0 handles a battery reading and mode 1 delegates to handleData in onNotify. Every other
     * value falls to the default branch in both onNotify and onResponse, so any mode besides 0 and
     * 1 behaves the same.
     */
    public final int mode; // selects which kind of notification this handler processes
    /**
     * Supplies currentDevice, signalCallback, syncState, client, writeUuid, mtuValue and secondaryValue. The
     * default onNotify branch does not read this field; it works on
     * DeviceRegistry.currentDevice(), which may be a different object.
     */
    public final BleDevice device;

    public NotifyHandler(BleDevice device, int mode) {
        this.mode = mode;
        this.device = device;
    }

    //Callback when read data from devices
    @Override
    public final void onNotify(UUID uuid, UUID uuid1, byte[] byArr) {
        switch (this.mode) {
            case 0 -> {
                // When the device has no info yet, the notification is dropped without any
                // callback, not even an out-of-range report.
                BleDevice b = this.device;
                if (b.currentDevice != null) {
                    // The whole payload is turned into hex text and parsed as one number, so every
                    // byte counts. A one-byte payload whose hex form is "50" gives 80.
                    int iParseHex = ByteUtils.parseHex(ByteUtils.toHexString(byArr));
                    // The two comparisons become 0/1 flags joined by a bitwise AND, so only 1 to
                    // 100 inclusive passes. A value of 100 is stored, while 0, 101 or a negative
                    // result takes the rejected path.
                    if (((iParseHex > 0 ? 1 : 0) & (iParseHex <= 100 ? 1 : 0)) != 0) {
                        DeviceInfo c = b.currentDevice;
                        c.getClass();
                        // The level is stored before the callback runs, so a listener that reads
                        // info.batteryLevel inside onSignal already sees the new value.
                        c.batteryLevel = iParseHex;
                        SignalCallback n = b.signalCallback;
                        if (n != null) {
                            // A second argument of 0 reports a value that was accepted and stored.
                            n.onSignal(iParseHex, 0);
                            return;
                        }
                        return;
                    }
                    // The rejected value is still reported, with a second argument of 1, and
                    // info.batteryLevel keeps its previous value.
                    SignalCallback n = b.signalCallback;
                    if (n != null) {
                        n.onSignal(iParseHex, 1);
                        return;
                    }
                    return;
                }
                return;
            }
            // Every frame of a measurement, history, configuration or Wi-Fi exchange goes through
            // handleData; see that method for the order of checks.
            case 1 -> handleData(uuid, uuid1, byArr);
            // Chunked transfer: a frame whose first hex byte is "01" controls the session and one
            // whose first byte is "00" carries data.
            default -> {
                byArr.getClass();
                // An empty payload returns here, before the index access and the two-character
                // substring that would otherwise throw.
                if (byArr.length == 0) {
                    return;
                }
                byte b2 = byArr[0];
                // The first byte is compared as a signed value; frames starting with -63, -61 or
                // -59 go unchanged to the MultiPurposeHolder singleton and skip all transfer
                // handling.
                if (((b2 == -63) || b2 == -61) || b2 == -59) {
                    MultiPurposeHolder.getInstance().onBleData(byArr);
                } else {
                    // Double-checked lazy creation of the shared manager. The same block is
                    // repeated wherever ProtocolManager.instance is read, so each path can run
                    // first without a null instance.
                    if (ProtocolManager.instance == null) {
                        synchronized (ProtocolManager.class) {
                            if (ProtocolManager.instance == null) {
                                ProtocolManager.instance = new ProtocolManager();
                            }
                        }
                    }
                    ProtocolManager protocolManager2 = ProtocolManager.instance;
                    protocolManager2.getClass();
                    // The first two hex characters are the first byte. Only "00" (data) and "01"
                    // (control) are handled; a frame with any other first byte is ignored.
                    String values = ByteUtils.toHexString(byArr);
                    String pre = values.substring(0, 2);
                    if (pre.equals("00")) {
                        "protocoDataF2--------- reciveData---------  ".concat(values);
                        ProtocolManager companion = protocolManager2;
                        // The buffer is created on the first data chunk if nothing else has set
                        // it, so appending never needs its own null check.
                        if (companion.buffer == null) {
                            companion.buffer = new StringBuffer();
                        }
                        BleDevice currentDevice = DeviceRegistry.currentDevice();
                        // Chunks are kept only while the current device's syncState is 1, which
                        // the start control frame sets. Data that arrives before a start frame, or
                        // with no current device, is dropped.
                        if (currentDevice != null && currentDevice.syncState == 1) {
                            // The first four hex characters (two header bytes) are removed, so the
                            // buffer holds only payload hex.
                            String result2 = values.substring(4);
                            StringBuffer stringBuffer5 = companion.buffer;
                            if (stringBuffer5 != null) {
                                stringBuffer5.append(result2);
                                if (companion.progressCallback != null) {
                                    StringBuffer stringBuffer6 = companion.buffer;
                                    stringBuffer6.getClass();
                                    // The buffer length counts hex characters, two per byte, hence
                                    // the division by 2. With totalLength 1000 and 1000 buffered
                                    // characters, 1000 / 1000 / 2 = 0.5, reported as 50. If
                                    // totalLength is still 0, the division gives Infinity and the
                                    // int cast turns it into Integer.MAX_VALUE.
                                    double length = (((double) stringBuffer6.length()) * 1.0d / ((double) companion.totalLength)) / 2.0d;
                                    ProgressCallback progressCallback = companion.progressCallback;
                                    progressCallback.getClass();
                                    progressCallback.onProgress((int) (100 * length));
                                }
                            }
                        }
                    } else if (pre.equals("01")) {
                        "protocoDataF2--------- reciveData---------  ".concat(values);
                        ProtocolManager protocolManager = protocolManager2;
                        // The third byte picks the control step: "01" starts a transfer, "03" ends
                        // it, and other values do nothing.
                        String substring = values.substring(4, 6);
                        if (substring.equals("01")) {
                            // Bytes 3 to 6 (hex characters 6 to 14) are parsed with reversed byte
                            // order into totalLength, the divisor for later progress reports. The
                            // same eight characters are echoed in the acknowledgement.
                            String substring2 = values.substring(6, 14);
                            protocolManager.totalLength = BleUtils.parseReversedInt(substring2);
                            BleDevice currentDevice = DeviceRegistry.currentDevice();
                            if (currentDevice != null) {
                                // Bytes 7 to 10 are only copied into the acknowledgement. A start
                                // frame must be at least 11 bytes long, or this substring throws.
                                String substring3 = values.substring(14, 22);
                                // Setting syncState to 1 is what lets later data chunks be
                                // appended to the buffer.
                                currentDevice.syncState = 1;
                                if (ProtocolManager.instance == null) {
                                    synchronized (ProtocolManager.class) {
                                        if (ProtocolManager.instance == null) {
                                            ProtocolManager.instance = new ProtocolManager();
                                        }
                                    }
                                }
                                ProtocolManager resetManager = ProtocolManager.instance;
                                resetManager.getClass();
                                // The reset runs after totalLength has been stored and before the
                                // acknowledgement is written, so the manager is reset for each new
                                // transfer.
                                resetManager.reset();
                                // The acknowledgement is the fixed prefix "010902" followed by the
                                // two eight-character fields, eleven bytes in all; Arrays.copyOf
                                // only builds the varargs array for String.format.
                                String command = String.format("010902%s%s", Arrays.copyOf(new Object[]{substring2, substring3}, 2));
                                UUID writeUuid = currentDevice.writeUuid;
                                currentDevice.writeBytes(ByteUtils.hexToBytes(command), writeUuid, null);
                            }
                            // onStart fires even when there was no current device, in which case
                            // no acknowledgement was sent and syncState was not set.
                            ProgressCallback progressCallback2 = protocolManager.progressCallback;
                            if (progressCallback2 != null) {
                                progressCallback2.onStart();
                            }
                        } else if (substring.equals("03")) {
                            // The end of a transfer is acknowledged with "010103" before the
                            // collected data is read.
                            BleDevice currentDevice = DeviceRegistry.currentDevice();
                            if (currentDevice != null) {
                                UUID writeUuid = currentDevice.writeUuid;
                                currentDevice.writeBytes(ByteUtils.hexToBytes("010103"), writeUuid, null);
                            }
                            StringBuffer stringBuffer7 = protocolManager.buffer;
                            // With no buffered data, the listener gets onFinish(null) and no sync
                            // task is launched.
                            if (stringBuffer7 != null && stringBuffer7.length() > 0) {
                                // The buffer holds hex text, so it is decoded back into a string
                                // before it is handed to the sync task.
                                String result = ByteUtils.hexToString(String.valueOf(protocolManager.buffer));
                                String str = protocolManager.extraData;
                                String str2 = "";
                                // A missing extraData, device, info, name or address each becomes
                                // an empty string, so SyncTask always gets non-null text for these
                                // arguments.
                                String str3 = str == null ? str2 : str;
                                BleDevice currentDevice2 = DeviceRegistry.currentDevice();
                                String str4;
                                DeviceInfo deviceInfo;
                                if (currentDevice2 != null && (deviceInfo = currentDevice2.currentDevice) != null) {
                                    str4 = deviceInfo.name;
                                } else {
                                    str4 = str2;
                                }
                                BleDevice currentDevice3 = DeviceRegistry.currentDevice();
                                String str5;
                                DeviceInfo deviceInfo2;
                                if (currentDevice3 != null && (deviceInfo2 = currentDevice3.currentDevice) != null) {
                                    str5 = deviceInfo2.address;
                                } else {
                                    str5 = str2;
                                }
                                result.getClass();
                                // The value 22 and the manager are passed on exactly as written;
                                // ConnectionHolder is handed to SyncTask together with the decoded
                                // payload.
                                ConnectionHolder connectionHolder = new ConnectionHolder(22, protocolManager);
                                TaskDispatcher defaultDispatcher = DispatcherDefaults.DEFAULT;
                                // The task is launched on a scope built from the IO dispatcher,
                                // with the arguments null, null and 3 passed as written. The
                                // returned job is stored in the static SyncJobHolder.job,
                                // replacing any earlier reference.
                                SyncJobHolder.job = Coroutines.launch(TaskDispatchers.io, null, null, new SyncTask(str4, str5, str3, result, connectionHolder, null), 3);
                            } else {
                                ProgressCallback progressCallback3 = protocolManager.progressCallback;
                                if (progressCallback3 != null) {
                                    progressCallback3.onFinish(null);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private final void handleFlag(int i) {
    }

    /**
     * The response code is never read, so success and failure take the same path; only the mode
     * decides what happens.
     */
    @Override
    public final void onResponse(int code) {
        switch (this.mode) {
            // Mode 0 ignores write responses.
            case 0 -> {
            }
            case 1 -> {
                BleDevice c = this.device;
                DeviceInfo c2 = c.currentDevice;
                c2.getClass();
                // An MTU of 244 is requested only while info reports not connected. Once connected
                // is true this branch does nothing, so repeated responses cannot trigger further
                // requests.
                if (!c2.connected) {
                    BluetoothGatt2 bluetoothGatt = c.client;
                    bluetoothGatt.getClass();
                    DeviceInfo c3 = c.currentDevice;
                    c3.getClass();
                    bluetoothGatt.requestMtu(c3.address, 244, c.mtuValue);
                }
            }
            // Every mode besides 0 and 1 lands here and acts only when info reports connected; the
            // info.getClass() calls throw at once if info is null.
            default -> {
                BleDevice c4 = this.device;
                DeviceInfo c5 = c4.currentDevice;
                c5.getClass();
                if (c5.connected) {
                    // The device's secondaryValue is copied into the shared holder's batteryLevel,
                    // and the address is recorded as the session deviceId before anything is
                    // written.
                    MultiPurposeHolder.getInstance().batteryLevel = c4.secondaryValue;
                    Session session = SessionHolder.getSession();
                    DeviceInfo c6 = c4.currentDevice;
                    c6.getClass();
                    session.deviceId = c6.address;
                    // The reset runs before the default item list is written, so that write starts
                    // from a reset connection state.
                    ConnectionReset.reset();
                    // The shared default items are sent in one writeList call through the device's
                    // write characteristic, with no callback.
                    c4.writeList((ArrayList) SharedDefaults.DEFAULT.items, c4.writeUuid, null);
                }
            }
        }
    }

    /**
     * Decides what each frame is, using syncState and fixed byte positions. The checks run in this
     * order: history records in state 2, raw packets marked at byte 1, deduplicated packets in
     * state 4, then dispatch by hex prefix. The first match returns, so reordering them changes
     * how a frame is read.
     */
    private void handleData(UUID uuid, UUID uuid1, byte[] byValue) {
        byValue.getClass();
        // The hex form is computed once and used by both the state-4 duplicate check and the
        // prefix dispatch.
        String values = ByteUtils.toHexString(byValue);
        // Throws at once if the device has no info, so no frame from such a device reaches any
        // branch below.
        this.device.currentDevice.getClass();
        int mCurrentBlueState = this.device.syncState;
        // In sync state 2 a frame with more than two bytes and a third byte of -86 is a history
        // record, and it wins over the byte-1 check that follows.
        if (mCurrentBlueState == 2 && byValue.length > 2 && byValue[2] == -86) {
            // Frames shorter than the 10-byte header are dropped without logging.
            if (byValue.length < 10) {
                return;
            }
            // This path gets its manager from PacketParser.getProtocolManager() and locks on that
            // object while building and storing the record.
            ProtocolManager protocolManager2 = PacketParser.getProtocolManager();
            protocolManager2.getClass();
            DeviceInfo deviceInfo = this.device.currentDevice;
            synchronized (protocolManager2) {
                // The timestamp is read from the frame's hex starting at offset 6, inside the
                // header that is cut off next.
                String formatTimestampAt = AudioConfigUtil.formatTimestampAt(6, ByteUtils.toHexString(byValue));
                // Everything after the 10-byte header is parsed as records. A 30-byte frame leaves
                // a 20-byte body.
                int newLength = byValue.length - 10;
                byte[] newByteArray = new byte[newLength];
                System.arraycopy(byValue, 10, newByteArray, 0, newLength);
                // Each RawRecord has a type and a data array; the switch below maps types to
                // fields of one BodyBaseModel.
                ArrayList newPacketList = PacketParser.parsePackets(newByteArray);
                BodyBaseModel bodyBaseModel = new BodyBaseModel();
                for (Object item : newPacketList) {
                    RawRecord packet = (RawRecord) item;
                    String reckonHex = ByteUtils.toHexString(packet.data);
                    // Unknown types are skipped. A repeated type overwrites the earlier value, so
                    // the last record of a type wins.
                    switch (packet.type) {
                        case 1:
                            // The weight is two bytes in little-endian order: data bytes 34 12
                            // give "3412", the pairs swapped give "1234", and the weight is 4660.
                            String lowByte = reckonHex.substring(0, 2);
                            String substring = reckonHex.substring(2, 4);
                            bodyBaseModel.weight = ByteUtils.parseHex(substring + lowByte);
                            break;
                        case 4:
                            // Impedance types 4 to 13 each fill one of ten fields from the
                            // record's first four bytes, read with reversed byte order. A record
                            // shorter than four bytes makes the substring throw.
                            bodyBaseModel.z100KhzLeftArmEnCode = BleUtils.parseLittleEndianInt(reckonHex.substring(0, 8));
                            break;
                        case 5:
                            bodyBaseModel.z100KhzLeftLegEnCode = BleUtils.parseLittleEndianInt(reckonHex.substring(0, 8));
                            break;
                        case 6:
                            bodyBaseModel.z100KhzRightArmEnCode = BleUtils.parseLittleEndianInt(reckonHex.substring(0, 8));
                            break;
                        case 7:
                            bodyBaseModel.z100KhzRightLegEnCode = BleUtils.parseLittleEndianInt(reckonHex.substring(0, 8));
                            break;
                        case 8:
                            bodyBaseModel.z100KhzTrunkEnCode = BleUtils.parseLittleEndianInt(reckonHex.substring(0, 8));
                            break;
                        case 9:
                            bodyBaseModel.z20KhzLeftArmEnCode = BleUtils.parseLittleEndianInt(reckonHex.substring(0, 8));
                            break;
                        case 10:
                            bodyBaseModel.z20KhzLeftLegEnCode = BleUtils.parseLittleEndianInt(reckonHex.substring(0, 8));
                            break;
                        case 11:
                            bodyBaseModel.z20KhzRightArmEnCode = BleUtils.parseLittleEndianInt(reckonHex.substring(0, 8));
                            break;
                        case 12:
                            bodyBaseModel.z20KhzRightLegEnCode = BleUtils.parseLittleEndianInt(reckonHex.substring(0, 8));
                            break;
                        case 13:
                            bodyBaseModel.z20KhzTrunkEnCode = BleUtils.parseLittleEndianInt(reckonHex.substring(0, 8));
                            break;
                        case 14:
                            // Type 14 contributes only its first byte.
                            bodyBaseModel.heartRate = ByteUtils.parseHex(reckonHex.substring(0, 2));
                            break;
                        default:
                            break;
                    }
                }
                // Without a registered historyHolder the record is parsed and then thrown away,
                // with no log.
                if (protocolManager2.historyHolder != null) {
                    bodyBaseModel.device = deviceInfo;
                    bodyBaseModel.dateStr = formatTimestampAt;
                    long parseTimestamp = TimeUtil.parseTimestamp(formatTimestampAt);
                    // Only timestamps above this fixed threshold are added to history; anything at
                    // or below it, including an unparseable timestamp that maps to a small value,
                    // is logged and dropped.
                    if (parseTimestamp > 1577808000000L) {
                        LogUtil.log("History data weight:" + bodyBaseModel.weight + " timeStamp:" + parseTimestamp + " finalClock = " + formatTimestampAt);
                        RecordResultHandler taggedHolder2 = protocolManager2.historyHolder;
                        taggedHolder2.getClass();
                        taggedHolder2.addHistoryData(bodyBaseModel, formatTimestampAt);
                    } else {
                        LogUtil.log("History data \u6570\u636e\u5f02\u5e38:" + parseTimestamp + " finalClock = " + formatTimestampAt);
                    }
                }
            }
            // A state-2 history frame always ends processing here, whether or not its record was
            // kept.
            return;
        }
        // In any state, a frame whose second byte is -86 is stored as raw hex for the F200 history
        // and FB00 Wi-Fi assemblers further down, and is not parsed now.
        if (byValue.length > 2 && byValue[1] == -86) {
            if (ProtocolManager.instance == null) {
                synchronized (ProtocolManager.class) {
                    if (ProtocolManager.instance == null) {
                        ProtocolManager.instance = new ProtocolManager();
                    }
                }
            }
            ProtocolManager protocolManager = ProtocolManager.instance;
            protocolManager.getClass();
            // The list is changed under the manager's lock so the assembly code sees whole
            // packets.
            synchronized (protocolManager) {
                String hexStr = ByteUtils.toHexString(byValue);
                ArrayList arrayList = protocolManager.hexPackets;
                arrayList.getClass();
                arrayList.add(hexStr);
            }
            return;
        }
        // In sync state 4, frames starting with a zero byte are also stored, but repeats are
        // filtered first.
        if (mCurrentBlueState == 4 && byValue.length > 2 && byValue[0] == 0) {
            if (ProtocolManager.instance == null) {
                synchronized (ProtocolManager.class) {
                    if (ProtocolManager.instance == null) {
                        ProtocolManager.instance = new ProtocolManager();
                    }
                }
            }
            ProtocolManager protocolManager = ProtocolManager.instance;
            protocolManager.getClass();
            synchronized (protocolManager) {
                // A frame is stored when it differs from the last one or when more than 2500 ms
                // have passed since the last stored frame. Identical frames at t=1000, t=3000 and
                // t=3600 keep the first, drop the second (2000 ms later) and keep the third (2600
                // ms after the last one stored), because a dropped repeat does not refresh the
                // time.
                if (!ObjectsUtil.equal(protocolManager.lastData, values) || System.currentTimeMillis() - protocolManager.lastReceiveTime > 2500L) {
                    protocolManager.lastReceiveTime = System.currentTimeMillis();
                    protocolManager.lastData = values;
                    ArrayList arrayList2 = protocolManager.hexPackets;
                    if (arrayList2 != null) {
                        arrayList2.add(values);
                    }
                }
            }
            return;
        }
        // Everything not taken above is dispatched by its hex prefix against the shared manager.
        if (ProtocolManager.instance == null) {
            synchronized (ProtocolManager.class) {
                if (ProtocolManager.instance == null) {
                    ProtocolManager.instance = new ProtocolManager();
                }
            }
        }
        ProtocolManager companion = ProtocolManager.instance;
        companion.getClass();
        DeviceInfo deviceInfo2 = this.device.currentDevice;
        deviceInfo2.getClass();
        // Local references to json, wifiList and hexPackets are taken once; all branches below
        // work on these same objects.
        com.google.gson.Gson json = companion.json;
        ArrayList arrayList3 = companion.wifiList;
        ArrayList arrayList4 = companion.hexPackets;
        // Frames starting with "55" or "FDA0" skip this chain and go to the user-callback branch
        // at the end.
        if (!StringUtils.startsWithOptionalCase(values, "55", false) && !StringUtils.startsWithOptionalCase(values, "FDA0", false)) {
            // Prefix "06": everything after the first byte is decoded from hex to text and passed
            // on.
            if (StringUtils.startsWithOptionalCase(values, "06", false)) {
                String hexToString = ByteUtils.hexToString(values.substring(2));
                ProtocolCallback protocolCallback2 = companion.protocolCallback;
                if (protocolCallback2 != null) {
                    protocolCallback2.onTextReceived(hexToString);
                }
            } else if (StringUtils.startsWithOptionalCase(values, "0A", false)) {
                // Prefix "0A" carries configuration text in parts. Byte 1 is the part count and
                // byte 2 the zero-based index, which is raised by one here. Byte 3 is skipped, and
                // the last byte is not part of the text. A frame shorter than five bytes makes
                // this substring throw.
                String substring3 = values.substring(8, values.length() - 2);
                String substring4 = values.substring(2, 4);
                int parseHex = ByteUtils.parseHex(values.substring(4, 6)) + 1;
                int parseHex2 = ByteUtils.parseHex(substring4);
                // The first part (index 0, so 1 after the increment) clears text left over from an
                // earlier exchange before appending.
                if (parseHex <= 1) {
                    companion.configText = "";
                }
                // A part with an empty payload adds nothing but still counts toward completion.
                if (substring3.length() != 0) {
                    String str2 = companion.configText;
                    companion.configText = str2 + ByteUtils.hexToString(substring3);
                }
                String result = companion.configText;
                // The callback fires only when the raised index equals the count. With a count of
                // 02, parts with index 00 and 01 give 1 and then 2, and the second part delivers
                // the joined text.
                if (parseHex2 == parseHex) {
                    ProtocolCallback protocolCallback3 = companion.protocolCallback;
                    if (protocolCallback3 != null) {
                        protocolCallback3.onConfigResult(result);
                    }
                }
            } else if (StringUtils.startsWithOptionalCase(values, "0B", false)) {
                // Prefix "0B" uses the same part layout to build secondaryText, but the count is
                // parsed and thrown away and no callback fires.
                String substring5 = values.substring(8, values.length() - 2);
                String substring6 = values.substring(2, 4);
                int parseHex1 = ByteUtils.parseHex(values.substring(4, 6)) + 1;
                ByteUtils.parseHex(substring6);
                if (parseHex1 <= 1) {
                    companion.secondaryText = "";
                }
                String str3 = companion.secondaryText;
                companion.secondaryText = str3 + ByteUtils.hexToString(substring5);
            } else if (StringUtils.startsWithOptionalCase(values, "F501", false)) {
                ProtocolCallback protocolCallback4 = companion.protocolCallback;
                if (protocolCallback4 != null) {
                    protocolCallback4.onConfigResult("");
                }
            } else if (!StringUtils.startsWithOptionalCase(values, "F700", false)) {
                if (StringUtils.startsWithOptionalCase(values, "F800", false)) {
                    ProtocolCallback protocolCallback5 = companion.protocolCallback;
                    if (protocolCallback5 != null) {
                        // "F800" reports a configuration reset.
                        protocolCallback5.onConfigReset();
                    }
                } else if (!StringUtils.startsWithOptionalCase(values, "F901", false)) {
                    // "F200" closes a history download made of packets collected earlier in
                    // hexPackets.
                    if (StringUtils.startsWithOptionalCase(values, "F200", false)) {
                        // With no stored packets, history is finished at once without any records.
                        if (arrayList4 != null && !arrayList4.isEmpty()) {
                            if (!arrayList4.isEmpty()) {
                                for (Object anArrayList4 : arrayList4) {
                                    String obj = (String) anArrayList4;
                                    StringBuffer stringBuffer9 = companion.buffer;
                                    if (stringBuffer9 != null) {
                                        // Each stored packet adds hex characters 12 to 112, the 50
                                        // bytes after a 6-byte header, to whatever the buffer
                                        // already holds. A packet shorter than 56 bytes throws
                                        // here, and nothing is appended while the buffer is null.
                                        stringBuffer9.append(obj.substring(12, 112));
                                    }
                                }
                                // The combined hex is cut into 100-character (50-byte) records;
                                // with 250 characters the pieces are 0–100, 100–200 and 200–250.
                                ArrayList arrayList5 = new ArrayList();
                                int i6 = 0;
                                int i7 = 100;
                                while (true) {
                                    StringBuffer stringBuffer10 = companion.buffer;
                                    if (i6 >= (stringBuffer10 != null ? stringBuffer10.length() : 0)) {
                                        break;
                                    }
                                    StringBuffer stringBuffer11 = companion.buffer;
                                    // The end index is clamped to the buffer length so the last
                                    // piece may be shorter than 100 characters.
                                    if (i7 > (stringBuffer11 != null ? stringBuffer11.length() : 0)) {
                                        StringBuffer stringBuffer12 = companion.buffer;
                                        if (stringBuffer12 != null) {
                                            i7 = stringBuffer12.length();
                                        } else {
                                            i7 = 0;
                                        }
                                    }
                                    String str4 = null;
                                    StringBuffer stringBuffer13 = companion.buffer;
                                    if (stringBuffer13 != null) {
                                        str4 = stringBuffer13.substring(i6, i7);
                                    }
                                    if (str4 == null) {
                                        str4 = "";
                                    }
                                    arrayList5.add(str4);
                                    i6 = i7;
                                    i7 += 100;
                                }
                                if (!arrayList5.isEmpty()) {
                                    for (Object anArrayList5 : arrayList5) {
                                        String obj = (String) anArrayList5;
                                        BodyBaseModel bean = new BodyBaseModel();
                                        // Record layout: bytes 0–1 hold the weight in
                                        // little-endian order, the timestamp is read from offset
                                        // 4, byte 9 is the auxiliary value, and bytes 10–49 hold
                                        // ten impedances of four bytes each. A short last piece
                                        // throws at the first substring it cannot fill.
                                        String substring8 = obj.substring(0, 2);
                                        String substring9 = obj.substring(2, 4);
                                        bean.weight = ByteUtils.parseHex(substring9.concat(substring8));
                                        String timestamp2 = AudioConfigUtil.formatTimestampAt(4, obj);
                                        bean.heartRate = ByteUtils.parseHex(obj.substring(18, 20));
                                        bean.z100KhzLeftArmEnCode = BleUtils.parseLittleEndianInt(obj.substring(20, 28));
                                        bean.z100KhzLeftLegEnCode = BleUtils.parseLittleEndianInt(obj.substring(28, 36));
                                        bean.z100KhzRightArmEnCode = BleUtils.parseLittleEndianInt(obj.substring(36, 44));
                                        bean.z100KhzRightLegEnCode = BleUtils.parseLittleEndianInt(obj.substring(44, 52));
                                        bean.z100KhzTrunkEnCode = BleUtils.parseLittleEndianInt(obj.substring(52, 60));
                                        bean.z20KhzLeftArmEnCode = BleUtils.parseLittleEndianInt(obj.substring(60, 68));
                                        bean.z20KhzLeftLegEnCode = BleUtils.parseLittleEndianInt(obj.substring(68, 76));
                                        bean.z20KhzRightArmEnCode = BleUtils.parseLittleEndianInt(obj.substring(76, 84));
                                        bean.z20KhzRightLegEnCode = BleUtils.parseLittleEndianInt(obj.substring(84, 92));
                                        bean.z20KhzTrunkEnCode = BleUtils.parseLittleEndianInt(obj.substring(92, 100));
                                        // The same rules as for state-2 history apply: records are
                                        // kept only with a historyHolder and only with a timestamp
                                        // above the threshold.
                                        if (companion.historyHolder != null) {
                                            bean.device = deviceInfo2;
                                            bean.dateStr = timestamp2;
                                            long parseTimestamp2 = TimeUtil.parseTimestamp(timestamp2);
                                            if (parseTimestamp2 > 1577808000000L) {
                                                LogUtil.log("History data weight:" + bean.weight + " timeStamp:" + parseTimestamp2
                                                        + " finalClock = " + timestamp2);
                                                RecordResultHandler taggedHolder3 = companion.historyHolder;
                                                taggedHolder3.getClass();
                                                taggedHolder3.addHistoryData(bean, timestamp2);
                                                // The continue skips the abnormal-data log for
                                                // records that were kept.
                                                continue;
                                            }
                                            LogUtil.log("History data \u6570\u636e\u5f02\u5e38:" + parseTimestamp2 + " finalClock = "
                                                    + timestamp2);
                                        }
                                    }
                                }
                            }
                            // finishHistory runs once after all records, so the holder receives
                            // every record before the end signal.
                            RecordResultHandler taggedHolder = companion.historyHolder;
                            if (taggedHolder != null) {
                                taggedHolder.finishHistory();
                            }
                        } else {
                            RecordResultHandler taggedHolder4 = companion.historyHolder;
                            if (taggedHolder4 != null) {
                                taggedHolder4.finishHistory();
                            }
                        }
                    } else if (StringUtils.startsWithOptionalCase(values, "FB00", false)) {
                        arrayList4.getClass();
                        if (!arrayList4.isEmpty()) {
                            if (!arrayList4.isEmpty()) {
                                for (Object anArrayList4 : arrayList4) {
                                    String obj2 = (String) anArrayList4;
                                    StringBuffer stringBuffer14 = companion.buffer;
                                    stringBuffer14.getClass();
                                    // Each packet loses its first two bytes before it is added to
                                    // the buffer, which must exist at this point.
                                    stringBuffer14.append(obj2.substring(4));
                                }
                                String stringBuffer15 = String.valueOf(companion.buffer);
                                ArrayList arrayList7 = new ArrayList();
                                int i9 = 0;
                                // The hex is scanned one byte at a time, and each "00" byte ends
                                // an entry. "41420043" gives the single entry "4142", and the
                                // trailing "43" with no terminator is dropped.
                                for (int i10 = 0; i10 < stringBuffer15.length(); i10 += 2) {
                                    String substring22 = stringBuffer15.substring(i10, i10 + 2);
                                    if (substring22.equals("00")) {
                                        String str6 = stringBuffer15.substring(i9, i10);
                                        arrayList7.add(str6);
                                        "wifiListHex targetF2 item hex :".concat(str6);
                                        i9 = i10 + 2;
                                    }
                                }
                                for (Object anArrayList7 : arrayList7) {
                                    String obj2 = (String) anArrayList7;
                                    // Byte 0 and bytes 1–17 of each entry are parsed but not used.
                                    // Only bytes 18 onward become the network name, so an entry
                                    // shorter than 18 bytes throws.
                                    ByteUtils.parseHex(obj2.substring(0, 2));
                                    ByteUtils.hexToString(obj2.substring(2, 36));
                                    String substring36 = obj2.substring(36);
                                    LogUtil.log("wifiListHex targetF2 ssidHex\uff1a ".concat(substring36));
                                    String hexToString2 = ByteUtils.hexToString(substring36);
                                    // Entries are appended to the shared wifiList. This method
                                    // never clears it, so the list grows from whatever it already
                                    // held.
                                    DeviceEntry deviceEntry = new DeviceEntry();
                                    deviceEntry.name = hexToString2;
                                    if (arrayList3 != null) {
                                        arrayList3.add(deviceEntry);
                                    }
                                }
                            }
                            // The listener receives the shared list itself, which may be null or
                            // unchanged when no packets were stored.
                            ProtocolCallback protocolCallback = companion.protocolCallback;
                            if (protocolCallback != null) {
                                protocolCallback.onListResult(arrayList3);
                            }
                        } else {
                            ProtocolCallback protocolCallback = companion.protocolCallback;
                            if (protocolCallback != null) {
                                protocolCallback.onListResult(arrayList3);
                            }
                        }
                    } else if (StringUtils.startsWithOptionalCase(values, "FB01", false)) {
                        ProtocolCallback protocolCallback6 = companion.protocolCallback;
                        if (protocolCallback6 != null) {
                            protocolCallback6.onWifiListFailed();
                        }
                    } else if (StringUtils.startsWithOptionalCase(values, "FB02", false)) {
                        ProtocolCallback protocolCallback7 = companion.protocolCallback;
                        if (protocolCallback7 != null) {
                            protocolCallback7.onWifiListFailed();
                        }
                    } else if (!StringUtils.startsWithOptionalCase(values, "EF00", false)) {
                        if (StringUtils.startsWithOptionalCase(values, "EF01", false)) {
                            UnitCallback unitCallback = companion.unitCallback;
                            if (unitCallback != null) {
                                unitCallback.onUnitResult(3);
                            }
                        } else if (StringUtils.startsWithOptionalCase(values, "EF02", false)) {
                            UnitCallback unitCallback2 = companion.unitCallback;
                            if (unitCallback2 != null) {
                                unitCallback2.onUnitResult(2);
                            }
                        } else if (StringUtils.startsWithOptionalCase(values, "EF03", false)) {
                            UnitCallback unitCallback3 = companion.unitCallback;
                            if (unitCallback3 != null) {
                                unitCallback3.onUnitResult(4);
                            }
                        } else if (StringUtils.startsWithOptionalCase(values, "BF", false)) {
                            if (companion.currentModel == null) {
                                companion.currentModel = new BodyBaseModel();
                            }
                            // Byte 1 picks the half: "00" fills the first five impedances and any
                            // other value fills the sixth to tenth. Each value is four bytes,
                            // starting at byte 2.
                            String start = values.substring(2, 4);
                            String impedanceData = values.substring(4);
                            "impedanceData:".concat(impedanceData);
                            if (start.equals("00")) {
                                BodyBaseModel bodyBaseModel2 = companion.currentModel;
                                if (bodyBaseModel2 != null) {
                                    bodyBaseModel2.z100KhzLeftArmEnCode = BleUtils.parseLittleEndianInt(impedanceData.substring(0, 8));
                                }
                                BodyBaseModel bodyBaseModel3 = companion.currentModel;
                                if (bodyBaseModel3 != null) {
                                    bodyBaseModel3.z100KhzLeftLegEnCode = BleUtils.parseLittleEndianInt(impedanceData.substring(8, 16));
                                }
                                BodyBaseModel bodyBaseModel4 = companion.currentModel;
                                if (bodyBaseModel4 != null) {
                                    bodyBaseModel4.z100KhzRightArmEnCode = BleUtils.parseLittleEndianInt(impedanceData.substring(16, 24));
                                }
                                BodyBaseModel bodyBaseModel5 = companion.currentModel;
                                if (bodyBaseModel5 != null) {
                                    bodyBaseModel5.z100KhzRightLegEnCode = BleUtils.parseLittleEndianInt(impedanceData.substring(24, 32));
                                }
                                BodyBaseModel bodyBaseModel6 = companion.currentModel;
                                if (bodyBaseModel6 != null) {
                                    bodyBaseModel6.z100KhzTrunkEnCode = BleUtils.parseLittleEndianInt(impedanceData.substring(32, 40));
                                }
                            } else {
                                BodyBaseModel bodyBaseModel7 = companion.currentModel;
                                if (bodyBaseModel7 != null) {
                                    bodyBaseModel7.z20KhzLeftArmEnCode = BleUtils.parseLittleEndianInt(impedanceData.substring(0, 8));
                                }
                                BodyBaseModel bodyBaseModel8 = companion.currentModel;
                                if (bodyBaseModel8 != null) {
                                    bodyBaseModel8.z20KhzLeftLegEnCode = BleUtils.parseLittleEndianInt(impedanceData.substring(8, 16));
                                }
                                BodyBaseModel bodyBaseModel9 = companion.currentModel;
                                if (bodyBaseModel9 != null) {
                                    bodyBaseModel9.z20KhzRightArmEnCode = BleUtils.parseLittleEndianInt(impedanceData.substring(16, 24));
                                }
                                BodyBaseModel bodyBaseModel10 = companion.currentModel;
                                if (bodyBaseModel10 != null) {
                                    bodyBaseModel10.z20KhzRightLegEnCode = BleUtils.parseLittleEndianInt(impedanceData.substring(24, 32));
                                }
                                BodyBaseModel bodyBaseModel11 = companion.currentModel;
                                if (bodyBaseModel11 != null) {
                                    bodyBaseModel11.z20KhzTrunkEnCode = BleUtils.parseLittleEndianInt(impedanceData.substring(32, 40));
                                }
                            }
                        } else if (StringUtils.startsWithOptionalCase(values, "DF", false)) {
                            if (companion.currentModel == null) {
                                companion.currentModel = new BodyBaseModel();
                            }
                            // Payload values start at byte 4, each four bytes long.
                            String start1 = values.substring(4, 6);
                            String predusImpdance = values.substring(6, 8);
                            String predusImpdance2 = values.substring(8);
                            "impedanceData:".concat(predusImpdance2);
                            if (start1.equals("00")) {
                                // Bytes 2 and 3 both "00" fill impedances 1–3; byte 2 "00" with
                                // any other byte 3 fills 6–8.
                                if (predusImpdance.equals("00")) {
                                    BodyBaseModel bodyBaseModel12 = companion.currentModel;
                                    if (bodyBaseModel12 != null) {
                                        bodyBaseModel12.z100KhzLeftArmEnCode = BleUtils.parseLittleEndianInt(predusImpdance2.substring(0, 8));
                                    }
                                    BodyBaseModel bodyBaseModel13 = companion.currentModel;
                                    if (bodyBaseModel13 != null) {
                                        bodyBaseModel13.z100KhzLeftLegEnCode = BleUtils.parseLittleEndianInt(predusImpdance2.substring(8, 16));
                                    }
                                    BodyBaseModel bodyBaseModel14 = companion.currentModel;
                                    if (bodyBaseModel14 != null) {
                                        bodyBaseModel14.z100KhzRightArmEnCode = BleUtils.parseLittleEndianInt(predusImpdance2.substring(16, 24));
                                    }
                                } else {
                                    BodyBaseModel bodyBaseModel15 = companion.currentModel;
                                    if (bodyBaseModel15 != null) {
                                        bodyBaseModel15.z20KhzLeftArmEnCode = BleUtils.parseLittleEndianInt(predusImpdance2.substring(0, 8));
                                    }
                                    BodyBaseModel bodyBaseModel16 = companion.currentModel;
                                    if (bodyBaseModel16 != null) {
                                        bodyBaseModel16.z20KhzLeftLegEnCode = BleUtils.parseLittleEndianInt(predusImpdance2.substring(8, 16));
                                    }
                                    BodyBaseModel bodyBaseModel17 = companion.currentModel;
                                    if (bodyBaseModel17 != null) {
                                        bodyBaseModel17.z20KhzRightArmEnCode = BleUtils.parseLittleEndianInt(predusImpdance2.substring(16, 24));
                                    }
                                }
                            } else if (predusImpdance.equals("00")) {
                                // A nonzero byte 2 with byte 3 "00" fills impedances 4 and 5.
                                BodyBaseModel bodyBaseModel18 = companion.currentModel;
                                if (bodyBaseModel18 != null) {
                                    bodyBaseModel18.z100KhzRightLegEnCode = BleUtils.parseLittleEndianInt(predusImpdance2.substring(0, 8));
                                }
                                BodyBaseModel bodyBaseModel19 = companion.currentModel;
                                if (bodyBaseModel19 != null) {
                                    bodyBaseModel19.z100KhzTrunkEnCode = BleUtils.parseLittleEndianInt(predusImpdance2.substring(8, 16));
                                }
                            } else {
                                // A nonzero byte 2 and a nonzero byte 3 fill impedances 9 and 10.
                                BodyBaseModel bodyBaseModel20 = companion.currentModel;
                                if (bodyBaseModel20 != null) {
                                    bodyBaseModel20.z20KhzRightLegEnCode = BleUtils.parseLittleEndianInt(predusImpdance2.substring(0, 8));
                                }
                                BodyBaseModel bodyBaseModel21 = companion.currentModel;
                                if (bodyBaseModel21 != null) {
                                    bodyBaseModel21.z20KhzTrunkEnCode = BleUtils.parseLittleEndianInt(predusImpdance2.substring(8, 16));
                                }
                            }
                        } else if (StringUtils.startsWithOptionalCase(values, "CF", false)) {
                            // The same packet repeated within 2.5 s only refreshes the receive time
                            if (ObjectsUtil.equal(companion.lastData, values) && System.currentTimeMillis() - companion.lastReceiveTime < 2500L) {
                                // A suppressed repeat refreshes the time, so identical frames
                                // arriving every two seconds stay suppressed for as long as they
                                // keep coming. The state-4 filter above works differently.
                                companion.lastReceiveTime = System.currentTimeMillis();
                            } else {
                                // A new frame is remembered, and a model is created if the BF/DF
                                // segments have not already started one.
                                companion.lastData = values;
                                if (companion.currentModel == null) {
                                    companion.currentModel = new BodyBaseModel();
                                }
                                ParsedValue parseResult = AudioConfigUtil.resolveRate(values, deviceInfo2);
                                int channelCode = AudioConfigUtil.parseChannelCount(values);
                                // Byte 9 is the measurement state: "00" is locked, "01" is in
                                // progress and "05" is flagged; any other value only updates
                                // deviceInfo and parsedValue.
                                String substring57 = values.substring(18, 20);
                                BodyBaseModel bodyBaseModel22 = companion.currentModel;
                                if (bodyBaseModel22 != null) {
                                    bodyBaseModel22.device = deviceInfo2;
                                }
                                if (bodyBaseModel22 != null) {
                                    bodyBaseModel22.unit = parseResult;
                                }
                                switch (substring57) {
                                    case "00": {
                                        // Mask 0xC0 tests whether the top two bits of byte 2 are
                                        // both set. Byte 2 = 0xC5 gives 0xC0 and stores byte 1 as
                                        // the auxiliary value with the weight unchanged; 0x85
                                        // gives 0x80 and stores the weight instead.
                                        if ((ByteUtils.parseHex(values.substring(4, 6)) & 0xc0) == 192) {
                                            String auxiliaryHex = values.substring(2, 4);
                                            BodyBaseModel bodyBaseModel23 = companion.currentModel;
                                            bodyBaseModel23.getClass();
                                            bodyBaseModel23.heartRate = ByteUtils.parseHex(auxiliaryHex);
                                        } else {
                                            BodyBaseModel bodyBaseModel23 = companion.currentModel;
                                            bodyBaseModel23.getClass();
                                            bodyBaseModel23.weight = channelCode;
                                        }
                                        BodyBaseModel bodyBaseModel23 = companion.currentModel;
                                        bodyBaseModel23.getClass();
                                        // The lock result always has flagged set to false before
                                        // it is handed on.
                                        bodyBaseModel23.isHeartRating = false;
                                        try {
                                            // The listener receives the object made by json.fromJson
                                            // from json.toJson of the model, not currentModel itself.
                                            // Any exception is printed and swallowed, so a failure
                                            // silently skips onLockData.
                                            BodyBaseModel bodyBaseModelBeanNew = json.fromJson(json.toJson(companion.currentModel), BodyBaseModel.class);
                                            MeasurementListener measurementListener = companion.measurementListener;
                                            if (measurementListener != null) {
                                                measurementListener.onLockData(bodyBaseModelBeanNew, deviceInfo2);
                                            }
                                        } catch (Exception exception) {
                                            exception.printStackTrace();
                                        }
                                        // currentModel is cleared even after a failure, so
                                        // impedance segments that arrive later start a new
                                        // measurement.
                                        companion.currentModel = null;
                                        break;
                                    }
                                    case "01": {
                                        BodyBaseModel bodyBaseModel24 = companion.currentModel;
                                        if (bodyBaseModel24 != null) {
                                            bodyBaseModel24.weight = channelCode;
                                        }
                                        MeasurementListener measurementListener2 = companion.measurementListener;
                                        if (measurementListener2 != null) {
                                            // Progress frames pass the live model object, which
                                            // later frames keep changing, and may pass null if no
                                            // model exists.
                                            measurementListener2.onProcessData(bodyBaseModel24, deviceInfo2);
                                        }
                                        break;
                                    }
                                    case "05": {
                                        // When the high bit of byte 2 is set, the model is flagged
                                        // and handed over as is, before its weight is updated, so
                                        // the listener sees the weight from the previous frame.
                                        if ((ByteUtils.parseHex(values.substring(4, 6)) & 0x80) == 128) {
                                            BodyBaseModel bodyBaseModel25 = companion.currentModel;
                                            bodyBaseModel25.getClass();
                                            bodyBaseModel25.isHeartRating = true;
                                            MeasurementListener measurementListener3 = companion.measurementListener;
                                            if (measurementListener3 != null) {
                                                measurementListener3.onLockData(companion.currentModel, deviceInfo2);
                                            }
                                        }
                                        BodyBaseModel bodyBaseModel26 = companion.currentModel;
                                        bodyBaseModel26.getClass();
                                        // The weight is updated on every "05" frame, and the model
                                        // is not cleared here.
                                        bodyBaseModel26.weight = channelCode;
                                        break;
                                    }
                                    default:
                                        break;
                                }
                            }
                        } else if (StringUtils.startsWithOptionalCase(values, "CE", false)) {
                            // "CE" frames use the same repeat filter as "CF" frames.
                            if (ObjectsUtil.equal(companion.lastData, values) && System.currentTimeMillis() - companion.lastReceiveTime < 2500L) {
                                companion.lastReceiveTime = System.currentTimeMillis();
                            } else {
                                companion.lastData = values;
                                if (companion.currentModel == null) {
                                    companion.currentModel = new BodyBaseModel();
                                }
                                ParsedValue parseResult2 = AudioConfigUtil.resolveRate(values, deviceInfo2);
                                int channelCode2 = AudioConfigUtil.parseChannelCount(values);
                                String substring58 = values.substring(18, 20);
                                BodyBaseModel bodyBaseModel27 = companion.currentModel;
                                bodyBaseModel27.getClass();
                                // Unlike "CF", the recordTime reset, deviceInfo, parsedValue and
                                // weight are all written before the state switch, whatever the
                                // state byte holds.
                                bodyBaseModel27.recordTime = 0L;
                                BodyBaseModel bodyBaseModel28 = companion.currentModel;
                                bodyBaseModel28.getClass();
                                bodyBaseModel28.device = deviceInfo2;
                                BodyBaseModel bodyBaseModel29 = companion.currentModel;
                                bodyBaseModel29.getClass();
                                bodyBaseModel29.unit = parseResult2;
                                BodyBaseModel bodyBaseModel30 = companion.currentModel;
                                bodyBaseModel30.getClass();
                                bodyBaseModel30.weight = channelCode2;
                                switch (substring58) {
                                    case "00": {
                                        BodyBaseModel bodyBaseModel31 = companion.currentModel;
                                        bodyBaseModel31.getClass();
                                        // A lock from a "CE" frame hands over the json-produced
                                        // object as "CF" does, but currentModel is not cleared
                                        // afterward, so the same model carries into the next
                                        // frames.
                                        bodyBaseModel31.isHeartRating = false;
                                        try {
                                            BodyBaseModel bodyBaseModelBeanNew2 = json.fromJson(json.toJson(companion.currentModel), BodyBaseModel.class);
                                            MeasurementListener measurementListener4 = companion.measurementListener;
                                            if (measurementListener4 != null) {
                                                measurementListener4.onLockData(bodyBaseModelBeanNew2, deviceInfo2);
                                            }
                                        } catch (Exception exception2) {
                                            exception2.printStackTrace();
                                        }
                                        break;
                                    }
                                    case "01": {
                                        MeasurementListener measurementListener5 = companion.measurementListener;
                                        if (measurementListener5 != null) {
                                            // Progress from a "CE" frame passes the live model
                                            // object, which the next frame keeps changing.
                                            measurementListener5.onProcessData(companion.currentModel, deviceInfo2);
                                        }
                                        break;
                                    }
                                    default:
                                        break;
                                }
                            }
                        } else {
                            // Any other prefix is looked at only when the current device has a
                            // connection; only "0C" frames do anything, and that is a log line.
                            BleDevice currentDevice4 = DeviceRegistry.currentDevice();
                            if (currentDevice4 != null) {
                                BleDevice multiPurposeConnection = currentDevice4;
                                if (multiPurposeConnection != null) {
                                    BleDevice bleLeDevice = multiPurposeConnection;
                                    if (StringUtils.startsWithOptionalCase(values, "0C", false)) {
                                        // The last byte of a "0C" frame is logged as the error
                                        // code, labeled with the connection device's logTag.
                                        int errCode = ByteUtils.parseHex(values.substring(values.length() - 2));
                                        LogUtil.log(bleLeDevice.logTag + "V4 \u914d\u7f51\u5931\u8d25 errCode:" + errCode);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (companion.userCallback != null) {
            // These four exact frames, matched without regard to case, are status notices: the
            // first two call sendPrimary(1, 0) and the last two call sendSecondary(1, 0). Without
            // a userCallback, "55" and "FDA0" frames are ignored.
            if (values.equalsIgnoreCase("55FD41BCAA")) {
                UserCallback userCallback = companion.userCallback;
                userCallback.getClass();
                userCallback.sendPrimary(1, 0);
                return;
            }
            if (values.equalsIgnoreCase("55FD38C5AA")) {
                UserCallback userCallback2 = companion.userCallback;
                userCallback2.getClass();
                userCallback2.sendPrimary(1, 0);
                return;
            }
            if (values.equalsIgnoreCase("55FD44B9AA")) {
                UserCallback userCallback3 = companion.userCallback;
                userCallback3.getClass();
                userCallback3.sendSecondary(1, 0);
                return;
            }
            if (values.equalsIgnoreCase("55FD43BEAA")) {
                UserCallback userCallback4 = companion.userCallback;
                userCallback4.getClass();
                userCallback4.sendSecondary(1, 0);
                return;
            }
            // An "FDA0" frame carries two codes: byte 2 goes to sendPrimary and byte 3 to
            // sendSecondary, both with type 2. Other "55" frames that match none of the exact
            // values do nothing.
            if (StringUtils.startsWithOptionalCase(values, "FDA0", false)) {
                int deviceTempErrorCodeOne = ByteUtils.parseHex(values.substring(4, 6));
                UserCallback userCallback5 = companion.userCallback;
                userCallback5.getClass();
                userCallback5.sendPrimary(2, deviceTempErrorCodeOne);
                int microTempErrorCodeOne = ByteUtils.parseHex(values.substring(6, 8));
                UserCallback userCallback6 = companion.userCallback;
                userCallback6.getClass();
                userCallback6.sendSecondary(2, microTempErrorCodeOne);
            }
        }
    }
}
