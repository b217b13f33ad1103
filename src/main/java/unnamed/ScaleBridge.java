/*
 * Method-call handler of the scale: maps each call from the Flutter side to the DeviceCommands
 * command of the same name, with the arguments read from the call, and leaves the answer to the
 * command. All commands share one PendingList, the plugin's scale state. Before them, the SDK
 * takes the device configurations (sendConfig, sendEncryptedConfig), a scan finds the scales
 * (startScan: each one goes out as a {"device": ...} event) and startConnect connects one through
 * its family's connection, which fills the PendingList and hands the scale's readings to its
 * measurement listener. As the events' stream handler, it keeps the sink in the PendingList's
 * logger.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance serves both the method channel (onMethodCall) and the event channel (onListen and
 * onCancel), and both sides work on the same pendingList.
 */
public final class ScaleBridge implements MethodCallHandler, TextureRenderer {
    public final PendingList pendingList;
    /**
     * A single search per bridge, so stopScan stops the scan that startScan began.
     */
    public final DeviceSearch search = new DeviceSearch();

    public ScaleBridge(Context context) {
        // The context kept here is the one the config senders read later as state.context.
        this.pendingList = new PendingList(context);
    }

    @Override
    public void onMethodCall(MultiPurposeHolder call, MethodResult result) {
        PendingList state = this.pendingList;
        // Each case answers through result, either directly or by handing result to a
        // DeviceCommands method; a name with no case gets notImplemented.
        switch ((String) call.primary) {
            case "sendConfig":
            case "sendEncryptedConfig": {
                // A configuration the SDK cannot read, or a key that fails to decrypt it, leaves the
                // SDK's list as it was.
                Object before = ConnectionManager.deviceConfigs;
                if (call.primary.equals("sendConfig")) {
                    NetConfigSender.sendConfig(null, state.context, (String) call.getParameter("configJson"));
                } else {
                    NetConfigSender.sendEncryptedConfig(null, state.context, (String) call.getParameter("appKey"),
                            (String) call.getParameter("appSecret"), (String) call.getParameter("configJson"));
                }
                // Success is judged by reference: the call answers true only when deviceConfigs
                // now holds a different object than before the send.
                ListUtils.sendResult(state, ConnectionManager.deviceConfigs != before, result);
                break;
            }
            case "startScan":
                // Without a time, the scan runs the SDK's search step, 300 s.
                search.start(number(call, "timeoutMs").longValue() > 0 ? number(call, "timeoutMs").longValue() : 300000L,
                        state.errorListener, device -> {
                            // Each found scale becomes its own one-entry map whose "device" entry
                            // holds the profile built from it.
                            HashMap event = new HashMap();
                            event.put("device", ListUtils.buildProfile(state, device));
                            // logger is null before onListen and after onCancel, so scales found
                            // at those times are dropped while the scan goes on.
                            if (state.logger != null) {
                                state.logger.dispatchAsync(event);
                            }
                        });
                // The answer comes back at once, before any scale is found; found scales reach the
                // Dart side only as events.
                result.success(null);
                break;
            case "stopScan":
                search.stop();
                result.success(null);
                break;
            case "startConnect":
                startConnect(state, (String) call.getParameter("deviceMac"), result);
                break;
            case "resetConnection":
                // With no connection made yet there is nothing to reset, and the call still
                // answers success.
                if (state.connectable != null) {
                    state.connectable.resetConnection();
                }
                result.success(null);
                break;
            case "setUserInfo":
                // For the user-based commands, the whole argument map (call.secondary) is read as
                // the user's fields rather than as a single named parameter.
                DeviceCommands.setUserInfo(state, user((Map) call.secondary), result);
                break;
            case "setSwitch":
                DeviceCommands.setSwitch(state, flag(call, "open"), result);
                break;
            case "setUnitType":
                // The setters for unit type, height, age and standard unit take the value first,
                // then the result, then the state, unlike the other commands.
                DeviceCommands.setUnitType(number(call, "unitType").intValue(), result, state);
                break;
            case "setHeightCm":
                DeviceCommands.setHeightCm(number(call, "height").intValue(), result, state);
                break;
            case "setUserAge":
                DeviceCommands.setUserAge(number(call, "age").intValue(), result, state);
                break;
            case "setUserProfile":
                DeviceCommands.setUserProfile(state, number(call, "workMode").intValue(), number(call, "colorIndex").intValue(),
                        (String) call.getParameter("warningColor"), (String) call.getParameter("normalColor"),
                        (String) call.getParameter("idleColor"), result);
                break;
            case "setStandardUnit":
                DeviceCommands.setStandardUnit(number(call, "unit").intValue(), result, state);
                break;
            case "setCalibration":
                DeviceCommands.setCalibration(state, number(call, "type").intValue(), number(call, "weight").doubleValue(), result);
                break;
            case "startDfuUpgrade":
                DeviceCommands.startDfuUpgrade(state, (String) call.getParameter("path"), (String) call.getParameter("version"),
                        flag(call, "force"), result);
                break;
            case "readDeviceStatus":
                DeviceCommands.readDeviceStatus(state, result);
                break;
            case "startMeasure":
                DeviceCommands.startMeasure(state, result);
                break;
            case "syncDeviceLog":
                // The log listener tied to this result is stored before the sync starts, so the
                // callbacks of that sync can answer this call.
                state.notifyHandler = state.logListener(result);
                DeviceCommands.syncDeviceLog(state, (String) call.getParameter("logFolder"), result);
                break;
            case "startUserMeasure":
                DeviceCommands.startUserMeasure(state, user((Map) call.secondary), result);
                break;
            case "syncTime":
                DeviceCommands.syncTime(state, flag(call, "is24Hour"), result);
                break;
            case "sendUserData":
                DeviceCommands.sendUserData(state, number(call, "unit").intValue(), user((Map) call.secondary), result);
                break;
            case "setUserInfoData":
                DeviceCommands.setUserInfoData(state, user((Map) call.secondary), result);
                break;
            case "setUserInfos": {
                ArrayList users = new ArrayList();
                // Each entry of "users" must be a map and is turned into a UserModel in the same
                // order as the list.
                for (Object item : (List) call.getParameter("users")) {
                    users.add(user((Map) item));
                }
                DeviceCommands.setUserInfos(state, users, result);
                break;
            }
            case "readDeviceRecord":
                DeviceCommands.readDeviceRecord(state, result);
                break;
            case "scanWifi":
                DeviceCommands.scanWifi(state, result);
                break;
            case "connectWifi":
                DeviceCommands.connectWifi(state, (String) call.getParameter("domain"), (String) call.getParameter("ssid"),
                        (String) call.getParameter("password"), result);
                break;
            case "sendReminder":
                DeviceCommands.sendReminder(state, user((Map) call.secondary), result);
                break;
            case "setBodyInfo":
                DeviceCommands.setBodyInfo(state, user((Map) call.secondary), result);
                break;
            case "startWeighing":
                DeviceCommands.startWeighing(state, result);
                break;
            case "exitNetConfig":
                DeviceCommands.exitNetConfig(state, result);
                break;
            case "queryDeviceVersion":
                DeviceCommands.queryDeviceVersion(state, result);
                break;
            case "readSwitchState":
                DeviceCommands.readSwitchState(state, result);
                break;
            case "readDeviceInfo":
                DeviceCommands.readDeviceInfo(state, result);
                break;
            case "readUserSettings":
                DeviceCommands.readUserSettings(state, result);
                break;
            case "setDeviceMode":
                DeviceCommands.setDeviceMode(state, result);
                break;
            case "readLockState":
                DeviceCommands.readLockState(state, result);
                break;
            case "readDisplayMode":
                DeviceCommands.readDisplayMode(state, result);
                break;
            case "readDeviceOptions":
                DeviceCommands.readDeviceOptions(state, result);
                break;
            case "readWifiState":
                DeviceCommands.readWifiState(state, result);
                break;
            case "queryDeviceConfig":
                DeviceCommands.queryDeviceConfig(state, result);
                break;
            case "readUserAge":
                DeviceCommands.readUserAge(state, result);
                break;
            case "readProfile":
                DeviceCommands.readProfile(state, result);
                break;
            case "setLock":
                DeviceCommands.setLock(state, flag(call, "lock"), result);
                break;
            case "setDisplayMode":
                DeviceCommands.setDisplayMode(state, flag(call, "on"), result);
                break;
            case "stopMeasure":
                // stopMeasure answers nobody itself.
                DeviceCommands.stopMeasure(state);
                // The Dart side gets its answer from this line, because stopMeasure is given no
                // result.
                result.success(null);
                break;
            case "setGoal":
                DeviceCommands.setGoal(state, user((Map) call.secondary), result);
                break;
            case "scanWifiList":
                DeviceCommands.scanWifiList(state, result);
                break;
            default:
                result.notImplemented();
        }
    }

    /**
     * Connects the scanned scale with this address through its family's connection (the
     * ConnectDeviceTask mode of the Torre, Borre, Dorre and Forre sessions, the Ice, Apple or
     * BleDeviceConnection link) and sets the PendingList fields the commands route by. The
     * connection's states go to the PendingList's error listener; an unknown address answers false.
     */
    static void startConnect(PendingList state, String address, MethodResult result) {
        // Only scales already in the registry under this address can be connected; any other
        // address answers false and changes no state.
        DeviceInfo device = (DeviceInfo) DeviceConfigMapper.registry.get(address);
        if (device == null) {
            ListUtils.sendResult(state, false, result);
            return;
        }
        ConnectableDevice connectable;
        switch (device.getPeripheralType()) {
            case PeripheralTorre:
                // computeIfAbsent keeps one ConnectDeviceTask per mode key (7, 1, 2, 3) in
                // state.tasks and reuses it on later connects, whereas the Ice, Apple and
                // BleDeviceConnection families get a new object on every connect.
                connectable = state.tasks.computeIfAbsent(7, ConnectDeviceTask::new);
                state.torre = ConnectDeviceTask.getSharedInstance();
                break;
            case PeripheralBorre:
                connectable = state.tasks.computeIfAbsent(1, ConnectDeviceTask::new);
                state.borre = BleBridgeLocator.getInstance();
                break;
            case PeripheralDorre:
                connectable = state.tasks.computeIfAbsent(2, ConnectDeviceTask::new);
                state.dorre = WifiBridgeLocator.getInstance();
                break;
            case PeripheralForre:
                connectable = state.tasks.computeIfAbsent(3, ConnectDeviceTask::new);
                state.forre = ConnectDeviceTask.getForreBridge();
                break;
            case PeripheralIce:
                connectable = state.ice = new BleServiceCallback();
                break;
            case PeripheralApple:
                connectable = state.apple = new OtaManager();
                break;
            case PeripheralCoconut:
                connectable = state.coconut = new BleDeviceConnection(0);
                break;
            case PeripheralDurian:
                connectable = state.durian = new BleDeviceConnection(1);
                break;
            case PeripheralEgg:
                connectable = state.egg = new BleDeviceConnection(2);
                break;
            default:
                // Fish and any other peripheral type not listed above take this branch and get
                // BleDeviceConnection(3).
                connectable = state.fish = new BleDeviceConnection(3);
        }
        // Recording the connection here lets resetConnection reach whichever family was connected
        // last.
        state.connectable = connectable;
        // The scale's readings reach the Dart side through the PendingList's listener.
        if (connectable instanceof ConnectDeviceTask) {
            ((ConnectDeviceTask) connectable).setCharacteristicCallback(state.measurementListener);
        }
        // The protocol manager's listener is set for every family, not only for the
        // ConnectDeviceTask sessions.
        PacketParser.getProtocolManager().measurementListener = state.measurementListener;
        // The connection states go to errorListener; the true sent next only means the connect was
        // started, not that it succeeded.
        connectable.startConnect(device, state.errorListener);
        ListUtils.sendResult(state, true, result);
    }

    /** The Dart side listens to the scale's events: found scales, work states, history. */
    @Override
    public void onListen(CallbackSlot sink) {
        // Each new listen replaces the logger with one that wraps the new sink under tag 0, so
        // events go only to the latest listener.
        pendingList.logger = new TaggedHolder(0, sink);
    }

    @Override
    public void onCancel() {
        // Once the logger is cleared, events are dropped until the next onListen.
        pendingList.logger = null;
    }

    private static boolean flag(MultiPurposeHolder call, String key) {
        // Only a real Boolean true counts; a missing key, null, or a value such as the string
        // "true" gives false.
        return Boolean.TRUE.equals(call.getParameter(key));
    }

    private static Number number(MultiPurposeHolder call, String key) {
        Object value = call.getParameter(key);
        // A missing or non-numeric value becomes Integer 0, so callers get 0 from intValue and 0.0
        // from doubleValue; e.g. a height sent as the string "170" reads as 0.
        return value instanceof Number ? (Number) value : 0;
    }

    /** A UserModel from the map's entries named like its fields; sex 0 is female. */
    static UserModel user(Map args) {
        UserModel user = new UserModel();
        user.userId = (String) args.get("userId");
        user.memberId = (String) args.get("memberId");
        user.userName = (String) args.get("userName");
        user.birthday = (String) args.get("birthday");
        user.age = intOf(args.get("age"));
        user.userHeight = intOf(args.get("userHeight"));
        user.pIndex = intOf(args.get("pIndex"));
        user.deviceHeaderIndex = intOf(args.get("deviceHeaderIndex"));
        user.heartRate = intOf(args.get("heartRate"));
        // A missing or non-numeric sex reads as 0 and so gives female; any other number gives
        // male.
        user.sex = intOf(args.get("sex")) == 0 ? UserGender.PPUserGenderFemale : UserGender.PPUserGenderMale;
        user.isAthleteMode = Boolean.TRUE.equals(args.get("isAthleteMode"));
        user.isPregnantMode = Boolean.TRUE.equals(args.get("isPregnantMode"));
        user.weightKg = doubleOf(args.get("weightKg"));
        user.targetWeight = doubleOf(args.get("targetWeight"));
        user.idealWeight = doubleOf(args.get("idealWeight"));
        user.bmi = doubleOf(args.get("bmi"));
        user.bodyFat = doubleOf(args.get("bodyFat"));
        user.muscleRate = doubleOf(args.get("muscleRate"));
        user.muscle = doubleOf(args.get("muscle"));
        user.bone = doubleOf(args.get("bone"));
        user.boneRate = doubleOf(args.get("boneRate"));
        user.waterRate = doubleOf(args.get("waterRate"));
        List weights = (List) args.get("userWeightArray");
        List times = (List) args.get("userWeightTimeArray");
        // The history arrays are filled only when both lists are present, and each array takes the
        // size of its own list.
        if (weights != null && times != null) {
            user.userWeightArray = new double[weights.size()];
            user.userWeightTimeArray = new long[times.size()];
            for (int i = 0; i < weights.size(); i++) {
                user.userWeightArray[i] = doubleOf(weights.get(i));
            }
            for (int i = 0; i < times.size(); i++) {
                // Each time entry is cast straight to Number, while a weight entry that is not a
                // number falls back to 0.0 through doubleOf.
                user.userWeightTimeArray[i] = ((Number) times.get(i)).longValue();
            }
        }
        return user;
    }

    private static int intOf(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    private static double doubleOf(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
    }
}
