/*
 * Several things under one name. For the scale, a stand-in for the lefu SDK's peripheral
 * controller (the SDK is not served by any registry): the commands DeviceCommands sends to a
 * Torre, Borre, Dorre or Forre scale, run on the controller's session (delegate, a
 * ScaleSyncDelegate) through the SDK commands ScratchBuffer implements; the reply reaches the
 * callback through the session's SettingsStore, or through the write result. For media it is
 * the format holder a sample stream fills; for the camera settings it carries the camera
 * characteristics and a second value; for the JSON adapters it makes object constructors; for
 * the FLAC reader it is a seek table (sample numbers and byte offsets of the seek points); for a
 * message channel it is the reply (delegate) that dispatchValue answers.
 */
package unnamed;

import java.lang.reflect.Constructor;

public class PluginBridge {
    public Object delegate;
    public Object format;
    public Object characteristics;
    public Object secondary;
    public long[] pointSampleNumbers;
    public long[] pointOffsets;

    public PluginBridge() {
    }

    public PluginBridge(int kind, byte unused) {
    }

    public PluginBridge(long[] pointSampleNumbers, long[] pointOffsets) {
        this.pointSampleNumbers = pointSampleNumbers;
        this.pointOffsets = pointOffsets;
    }

    public PluginBridge(ScaleSyncDelegate delegate) {
        this.delegate = delegate;
    }

    /** As a message channel's reply: hands the value to the channel's reply held in delegate. */
    public void dispatchValue(Object value) {
        ((MessageChannel.Reply) delegate).reply(value);
    }

    /** The SDK command set over this controller's session. */
    protected final ScratchBuffer sdk() {
        if (this instanceof ScratchBuffer && ((ScratchBuffer) this).primary == delegate) {
            return (ScratchBuffer) this;
        }
        return new ScratchBuffer(0, delegate, null);
    }

    protected final ScaleSyncDelegate session() {
        return (ScaleSyncDelegate) delegate;
    }

    protected final SettingsStore settings() {
        return session().scaleHelper;
    }

    public void sendUserInfo(UserModel user, ResultCallback2 callback) {
        settings().userInfoCallback = callback;
        session().buildUserInfoPayload(user);
    }

    public void setBodyInfo(UserModel user, ResultCallback2 callback) {
        session().pendingUserInfo = user;
        settings().userInfoCallback = callback;
        session().sendUserInfoSync();
    }

    public void updateUser(UserModel user, ResultCallback2 callback) {
        session().sendUserInfoRequest(user, callback);
    }

    public void startMeasure(ResultCallback2 callback) {
        sdk().sendBodyFatQuery(callback);
    }

    public void startUserMeasure(UserModel user, ResultCallback2 callback) {
        session().userInfo = user;
        startMeasure(callback);
    }

    /** Measurement results stop being built until the next start. */
    public void stopMeasure() {
        session().measureRequest = null;
    }

    /** mode 0 sends the time as the scale's clock (flag 01), anything else flag 00. */
    public void syncTime(int mode, ResultCallback2 callback) {
        sdk().sendTimeSync(mode, callback);
    }

    public void setUnit(ParsedValue unit, ResultCallback2 callback) {
        sdk().sendUnitSetting(unit, callback);
    }

    public void setStandardUnit(int code, ResultCallback2 callback) {
        sdk().sendUnitSetting(ParsedValue.fromCode(code), callback);
    }

    public void setUnitType(int type, SpeedCallback callback) {
        sdk().sendUnitCallback(type, callback);
    }

    public void setDisplayMode(int mode, SpeedCallback callback) {
        sdk().sendModeCallback(mode, callback);
    }

    public void setLock(int locked, UserCallback callback) {
        sdk().sendPowerCallback(locked, callback);
    }

    public void sendSwitchCommand(int type, int value, UserCallback callback) {
        sdk().sendToggleCommand(type, value, callback);
    }

    public void sendMeasureCommand(int type, int value, double amount, ResultCallback2 callback) {
        sdk().sendScaleConfig(type, value, amount, callback);
    }

    public void readDeviceInfo(UserCallback callback) {
        sdk().readCharacteristics(callback);
    }

    public void readStatus(ResultCallback2 callback) {
        sdk().sendStatusQuery(callback);
    }

    public void readUserSettings(SpeedCallback callback) {
        sdk().sendSpeedCallback(callback);
    }

    public void readDisplay(SpeedCallback callback) {
        sdk().sendWeightCallback(callback);
    }

    public void readLock(UserCallback callback) {
        sdk().sendUserCallback(callback);
    }

    public void readOptions(UserCallback callback) {
        sdk().sendDeviceCallback(callback);
    }

    public void readProfile(UserCallback callback) {
        settings().userCallback = callback;
        session().sendCommand("050303" + ByteUtils.reverseBytes(ByteUtils.padStart(4, ByteUtils.toHex(128))));
    }

    public void queryConfig(SpeedCallback callback) {
        settings().callback = callback;
        session().writeHexCommand("0900", session().rgbUuid, null);
    }

    public void readRecord(RecordResultHandler callback) {
        settings().dataCallback = callback;
        session().writeHexCommand("160104", session().rgbUuid, null);
    }

    public void scanWifi(SpeedCallback callback) {
        settings().callback = callback;
        session().writeHexCommand("2700", session().rgbUuid, null);
    }

    public void scanWifiList(SpeedCallback callback) {
        scanWifi(callback);
    }

    public void connectWifi(String domain, String ssid, String password, SessionCallbacks callbacks) {
        session().ssid = ssid;
        session().password = password;
        sdk().configWifi(domain, ssid, password, callbacks);
    }

    public void readWifiState(SessionCallbacks callbacks) {
        settings().sessionCallbacks = callbacks;
        session().sendCommand("030100");
    }

    /** Asks the scale for its log; the session's store collects it and saves it into folder. */
    public void syncLog(String folder, ProgressCallback listener) {
        ProtocolManager manager = PacketParser.getProtocolManager();
        manager.logFolder = folder;
        manager.progressCallback = listener;
        session().writeHexCommand("010101", session().commandUuid, null);
    }

    public void startDfu(String folder, String version, BleErrorListener listener) {
        session().startDfuUpdate(false, folder, version, listener);
    }

    public void startDfuForced(String folder, BleErrorListener listener) {
        session().startDfuUpdate(true, folder, null, listener);
    }

    /** An ObjectConstructor that builds the type's class through its no-argument constructor. */
    public <T> ObjectConstructor<T> createTypeAdapter(TypeToken<T> type) {
        Class<? super T> rawType = (Class<? super T>) type.rawType;
        return () -> {
            try {
                Constructor<? super T> constructor = rawType.getDeclaredConstructor();
                constructor.setAccessible(true);
                return (T) constructor.newInstance();
            } catch (Exception e) {
                throw new RuntimeException("Unable to invoke no-args constructor for " + rawType, e);
            }
        };
    }
}
