/*
 * Stand-in for the lefu scale SDK's settings store (the SDK is not served by any registry): the
 * reply side of one scale session. Commands park their callback in a slot before they write;
 * handleNotify reads each notified frame (type byte, length byte, payload) and answers the slot
 * that frame type replies to, or moves a multi-step exchange on (profile upload, Wi-Fi setup,
 * history, the device log). Measurement frames go to the shared frame router. A reply's payload
 * mostly starts with the command's kind (01 a setting, 02 a read) and then its status or value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.UUID;

public class SettingsStore {
    public static volatile SettingsStore instance;

    public String logTag = getClass().getSimpleName() + " ";
    public DeviceInfo deviceModel;
    public BleErrorListener updateCallback;
    public BleErrorListener errorListener;
    public Object lastResult;
    public Object pendingLightSetting;
    public Object ageCallback;
    public Object goalCallback;
    public Object modeCallback;
    public Object reminderCallback;
    public Object callback;
    public Object dataCallback;
    public Object userInfoCallback;
    public Object nameCallback;
    public String deviceName;
    public UserCallback userCallback;
    public UnitCallback unitCallback;
    public ScanListener scanListener;
    public SessionCallbacks sessionCallbacks;
    public MessageListener listener;
    /** The device log's hex while it comes in. */
    StringBuilder log;

    /** Drops every parked callback and the last result. */
    public void reset() {
        lastResult = null;
        ageCallback = goalCallback = modeCallback = reminderCallback = callback = dataCallback = null;
        userInfoCallback = nameCallback = null;
        userCallback = null;
        unitCallback = null;
        scanListener = null;
    }

    /** The session this store replies for, by the device's protocol. */
    public ScaleSyncDelegate getSyncDelegate() {
        ProtocolType protocol = deviceModel != null ? deviceModel.protocolType : null;
        if (protocol == ProtocolType.PPDeviceProtocolTypeBorre || protocol == ProtocolType.PPDeviceProtocolTypeBorre_A
                || protocol == ProtocolType.PPDeviceProtocolTypeBorre_B || protocol == ProtocolType.PPDeviceProtocolTypeBorre_C) {
            return BorreDelegate.getInstance();
        }
        if (protocol == ProtocolType.PPDeviceProtocolTypeDorre) {
            return DorreDelegate.getInstance();
        }
        if (protocol == ProtocolType.PPDeviceProtocolTypeForre) {
            return BleController.getInstance();
        }
        return ScaleSyncDelegate.getInstance();
    }

    public void handleNotify(String hex, DeviceInfo device, UUID characteristic) {
        deviceModel = device;
        if (hex != null && hex.length() >= 2) {
            handleNotification(hex);
        }
    }

    public void handleMeasurement(DeviceInfo device, byte[] data) {
        deviceModel = device;
        TaggedHolder.getInstance().onDeviceIdentified(ByteUtils.bytesToHex(data), device);
    }

    static String payload(String frame) {
        return frame.length() > 4 ? frame.substring(4) : "";
    }

    static int firstByte(String payload) {
        return payload.length() >= 2 ? ByteUtils.parseHex(payload.substring(0, 2)) : 0;
    }

    static int secondByte(String payload, int otherwise) {
        return payload.length() >= 4 ? ByteUtils.parseHex(payload.substring(2, 4)) : otherwise;
    }

    static void succeed(Object parked, boolean ok) {
        if (parked instanceof ResultCallback2) {
            ((ResultCallback2) parked).onResult(ok ? ConnectionState.PP_SEND_SUCCESS : ConnectionState.PP_SEND_FAIL);
        } else if (parked instanceof ResultCallback) {
            ((ResultCallback) parked).onResult(ok);
        }
    }

    /** Reads one frame: two hex digits of type, two of length, then the payload. */
    public void handleNotification(String data) {
        String type = data.substring(0, 2).toUpperCase();
        String payload = payload(data);
        int status = firstByte(payload);
        ScaleSyncDelegate session = getSyncDelegate();
        switch (type) {
            case "02":
                // The scale took the profile request: the 7-day history follows.
                session.sendUserInfoSync();
                break;
            case "05":
                if (payload.startsWith("01")) {
                    // The profile header was taken: the profile itself follows.
                    session.sendUserPayload();
                } else if (scanListener != null) {
                    if (status == 0) {
                        scanListener.onStart();
                    } else {
                        scanListener.onCancel();
                    }
                } else if (userCallback != null) {
                    userCallback.sendPrimary(5, secondByte(payload, status));
                }
                break;
            case "03":
                handleConfigFrame(session, payload, status);
                break;
            case "42":
            case "0F":
                if (type.equals("0F") && unitCallback != null) {
                    unitCallback.onUnitResult(status);
                } else if (type.equals("42") && payload.startsWith("01") && callback instanceof SpeedCallback) {
                    // A unit setting's reply: its status, 0 when the scale took it.
                    if (firstByte(payload.substring(2)) == 0) {
                        ((SpeedCallback) callback).onStopSuccess();
                    } else {
                        ((SpeedCallback) callback).onStopFailure();
                    }
                } else if (callback instanceof SpeedCallback) {
                    ((SpeedCallback) callback).onValue(secondByte(payload, status));
                }
                break;
            case "06":
            case "07":
            case "1C":
                // The lock comes as the secondary code, a switch change's reply as a setting result.
                if (userCallback != null) {
                    int value = secondByte(payload, status);
                    if (type.equals("07")) {
                        userCallback.sendSecondary(status, value);
                    } else if (type.equals("1C") && status == 1) {
                        userCallback.onSettingResult(status, value);
                    } else {
                        userCallback.sendPrimary(status, value);
                    }
                }
                break;
            case "58":
                succeed(ageCallback, status == 0);
                break;
            case "12":
                // The device mode (05), the goal (03) or a reminder (01), then its status.
                succeed(status == 5 ? modeCallback : status == 3 ? goalCallback : reminderCallback, secondByte(payload, 0) == 0);
                break;
            case "16":
                syncHistory(payload);
                break;
            case "45":
                if (userCallback != null && payload.length() >= 22) {
                    userCallback.onDeviceInfo(ByteUtils.hexToInt(payload.substring(0, 2)), ByteUtils.hexToInt(payload.substring(2, 4)),
                            payload.substring(4, 10), payload.substring(10, 16), payload.substring(16, 22));
                }
                break;
            case "27":
                if (callback instanceof SpeedCallback) {
                    ArrayList names = new ArrayList();
                    for (String part : payload.split("00")) {
                        if (!part.isEmpty() && part.length() % 2 == 0) {
                            DeviceEntry network = new DeviceEntry();
                            network.name = ByteUtils.hexToString(part);
                            names.add(network);
                        }
                    }
                    ((SpeedCallback) callback).onListResult(names);
                }
                break;
            case "09":
                if (callback instanceof SpeedCallback) {
                    ((SpeedCallback) callback).onTextResult(ByteUtils.hexToString(payload));
                }
                break;
            case "01":
                // The device log: 01 starts it, 03 ends it; the chunks between come as type 00.
                if (status == 1) {
                    log = new StringBuilder();
                } else if (status == 3 && log != null) {
                    saveLog(ByteUtils.hexToString(log.toString()));
                    log = null;
                }
                break;
            case "00":
                if (log != null) {
                    log.append(payload);
                }
                break;
            default:
                lastResult = data;
                if (listener != null) {
                    listener.onMessage(data);
                }
        }
    }

    /**
     * Type 03 frames: the display mode replies, the network the scale is on, the start of a Wi-Fi
     * setup (then the SSID and the password follow, each announced by its confirm frame), and the
     * setup's result.
     */
    void handleConfigFrame(ScaleSyncDelegate session, String payload, int status) {
        if (payload.startsWith("02")) {
            if (callback instanceof SpeedCallback) {
                ((SpeedCallback) callback).onValue(secondByte(payload, 0));
            }
        } else if (payload.startsWith("01") && payload.length() > 2) {
            // A display mode setting's status, as the secondary code.
            if (callback instanceof UserCallback) {
                ((UserCallback) callback).sendSecondary(1, secondByte(payload, 0));
            }
        } else if (payload.startsWith("00") && sessionCallbacks != null) {
            // The network the scale is on, empty when none.
            sessionCallbacks.onMessage(ByteUtils.hexToString(payload.substring(2)));
        } else if (payload.startsWith("01")) {
            session.sendSsidConfirm();
        } else if (payload.startsWith("04")) {
            String text = ScaleSyncDelegate.wifiStep == 1 ? session.ssid : session.password;
            session.sendPackets(ByteUtils.splitPackets(deviceModel != null ? deviceModel.mtu : 20,
                    ByteUtils.stringToHex(text) + "00"), null);
            if (ScaleSyncDelegate.wifiStep == 1) {
                session.sendPasswordConfirm();
            }
        } else if (payload.startsWith("05") && sessionCallbacks != null) {
            int result = secondByte(payload, status);
            sessionCallbacks.onSessionEvent(result == 0 ? ConfigState.CONFIG_STATE_SUCCESS : ConfigState.CONFIG_STATE_FAIL,
                    result == 0 ? "" : "wifi config failed: " + result);
        }
    }

    /** History payload: a 128-digit header naming the user, then one record after another. */
    public void syncHistory(String hex) {
        if (hex == null || hex.length() < 128) {
            finishHistory();
            return;
        }
        String uidPid = ByteUtils.parseHeader(hex.substring(0, 128));
        for (int start = 128; start + 40 <= hex.length(); start += 40) {
            handleHistoryRecord(uidPid, hex.substring(start, start + 40));
        }
        finishHistory();
    }

    /** One record: weight (2 bytes), time in seconds (4), impedance (4), each least significant first. */
    public void handleHistoryRecord(String uidPid, String record) {
        if (!(dataCallback instanceof RecordResultHandler) || record.length() < 20) {
            return;
        }
        BodyBaseModel model = new BodyBaseModel();
        model.device = deviceModel;
        model.unit = ParsedValue.Unit_KG;
        model.weight = BleUtils.parseLittleEndianShort(record.substring(0, 4));
        String time = BleUtils.formatLittleEndianTimestamp(record.substring(4, 12));
        model.dateStr = time;
        model.impedance = BleUtils.parseLittleEndianInt(record.substring(12, 20)) & 0xFFFFFFFFL;
        ((RecordResultHandler) dataCallback).addHistoryData(model, time);
    }

    /** Saves the device log into the log folder; the log listener hears the file's path. */
    void saveLog(String text) {
        ProtocolManager manager = PacketParser.getProtocolManager();
        new SyncTask(deviceModel != null ? deviceModel.name : "", deviceModel != null ? deviceModel.address : "", "", text,
                new ConnectionHolder(22, manager), null).invoke(null, null);
    }

    void finishHistory() {
        if (dataCallback instanceof RecordResultHandler) {
            ((RecordResultHandler) dataCallback).finishHistory();
        }
    }
}
