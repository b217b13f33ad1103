/*
 * Speaks to one scale family over BLE on top of ScaleSyncDelegate. It finds the connected device's
 * DeviceConfigVo in ConnectionManager.deviceConfigs by configId, and that config's supportNickname
 * and supportHistory flags pick which command and payload format is used. buildUserInfoPayload
 * records the user and sends a short command. sendUserPayload hex-encodes that user's fields and
 * sends them in MTU-sized packets. The start methods store service and characteristic UUIDs in
 * shared fields before subscribing, and each passes a DorreBleCallback with its own index.
 */
package unnamed;

import android.text.TextUtils;

import com.lefu.ppbase.vo.DeviceAdvancedConfig;
import com.lefu.ppbase.vo.DeviceConfigVo;

import java.util.Iterator;
import java.util.UUID;
import java.util.regex.Pattern;

public final class DorreDelegate extends ScaleSyncDelegate {

    public static final LazyValue SHARED_HELPER;
    /**
     * Hex data sent by sendUserInfoSync when history is supported; the constructor sets it to an
     * empty string and, being final, it keeps that value.
     */
    public final String pendingData;
    public final BitmapDecoderBase retryTimer;

    static {
        SHARED_HELPER = new LazyValue(LazyInitializers.SHARED_HELPER);
    }

    public static DorreDelegate getInstance() {
        return (DorreDelegate) SHARED_HELPER.getValue();
    }

    /**
     * initDeviceHelper runs before retryTimer is assigned, so scaleHelper is already set when
     * construction ends.
     */
    public DorreDelegate() {
        this.pendingData = "";
        Logger2.log("jdoe_ DorreDelegate");
        initDeviceHelper();
        this.retryTimer = new BitmapDecoderBase(10, this);
    }

    @Override
    public final void initDeviceHelper() {
        Logger2.log("jdoe_ initDeviceHelper");
        LazyValue helper = DeviceHelpers.LAZY_INSTANCE;
        // Each call replaces scaleHelper with a new helper from the factory.
        this.scaleHelper = DeviceHelperFactory.create();
    }

    @Override
    public final void sendUserPayload() {
        // A user recorded by buildUserInfoPayload takes priority and the shared userInfo is the
        // fallback; if both are null no payload is built.
        UserModel userModel = this.pendingUserInfo;
        if (userModel == null) {
            userModel = userInfo;
        }

        DeviceInfo deviceInfo = this.currentDevice;
        // Without a connected device deviceId is null, which no config id equals, so the plain
        // format below is chosen.
        Integer deviceId = deviceInfo != null ? Integer.valueOf(deviceInfo.id) : null;
        Iterable configs = ConnectionManager.deviceConfigs;
        DeviceConfigVo matchedConfig = null;

        // First device config whose id matches the connected device
        if (configs != null) {
            Iterator iterator = configs.iterator();
            while (iterator.hasNext()) {
                DeviceConfigVo it = (DeviceConfigVo) iterator.next();
                if (Integer.valueOf(it.id).equals(deviceId)) {
                    matchedConfig = it;
                    break;
                }
            }
        }

        DeviceAdvancedConfig advancedConfig;
        if (matchedConfig != null) {
            advancedConfig = matchedConfig.a();
        } else {
            advancedConfig = null;
        }

        String athleteModeHex = "00";
        String emptyIdHex = "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000";
        String payload;

        // supportNickname == 2 selects the long format, which has the same fields as the plain
        // format plus a 24-hex-digit name and is finished through EncoderBuilder.appendAndBuild.
        // Any other value, or no matching config, uses the plain format.
        if (advancedConfig != null && advancedConfig.supportNickname == 2) {
            if (userModel != null) {
                userModel.toString();
                String userId = userModel.userId;
                String memberId = userModel.memberId;
                String userIdPart;
                if (TextUtils.isEmpty(userId)) {
                    userIdPart = "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000";
                } else {
                    userIdPart = ByteUtils.fixLength(128, ByteUtils.stringToHex(userId));
                }
                // userIdHex is the fixed-width hex of userId followed by that of memberId; an
                // empty id is replaced by the zero-filled block.
                String userIdHex = FormatUtil.format(new Object[]{userIdPart, !TextUtils.isEmpty(memberId) ? ByteUtils.fixLength(128, ByteUtils.stringToHex(memberId)) : emptyIdHex}, 2, "%s%s");
                "syncUserInfo userIdHex = ".concat(userIdHex);
                String localIdHex = ByteUtils.byteToHex(userModel.pIndex);
                "syncUserInfo localIdHex = ".concat(localIdHex);
                String ageHex = ByteUtils.byteToHex(userModel.age);
                "syncUserInfo ageHex = ".concat(ageHex);
                String sexHex = ByteUtils.byteToHex(GenderCodes.toCode(userModel.sex));
                "syncUserInfo sexHex = ".concat(sexHex);
                String heightHex = PlatformUtils.toWordHex(userModel.userHeight);
                "syncUserInfo heightHex = ".concat(heightHex);
                if (userModel.isAthleteMode) {
                    athleteModeHex = "01";
                }
                "syncUserInfo athleteModeHex = ".concat(athleteModeHex);
                // Adding 0.005 before scaling and truncating to int rounds kilograms to the
                // nearest hundredth: 65.127 kg gives 6513.2, truncated to 6513.
                String weightHex = PlatformUtils.toWordHex((int) ((userModel.weightKg + 0.005) * 100.0));
                "syncUserInfo weightHex = ".concat(weightHex);
                // The current millisecond clock is hex-encoded, padded with padHex(8, ...) and
                // reversed by reverseHex, so this field differs on every call.
                String updateTimeHex = ByteUtils.reverseHex(ByteUtils.padHex(8, ByteUtils.longToHex(System.currentTimeMillis())));
                "syncUserInfo userInfoUpdateTimeHex = ".concat(updateTimeHex);

                String userName = userModel.userName;
                // An empty name does not match and takes the encoding path, ending up as padding
                // only. userName must not be null, or matcher throws a NullPointerException.
                Pattern pattern = Pattern.compile(".*[^a-zA-Z0-9].*");
                String userNameHex;
                // Names with characters outside [a-zA-Z0-9] are sent as zeros
                if (pattern.matcher(userName).matches()) {
                    userNameHex = "000000000000000000000000";
                } else {
                    StringBuilder builder = new StringBuilder();
                    char[] chars = userName.toCharArray();
                    int length = chars.length;
                    for (int i = 0; i < length; i++) {
                        // Each ASCII letter or digit becomes exactly two uppercase hex digits, so
                        // "Bob" gives 426F62.
                        builder.append(String.format("%02X", Integer.valueOf(chars[i])));
                    }
                    userNameHex = builder.toString();
                    // The name field is fixed at 24 hex digits. Names over 12 characters are cut
                    // to their first 12. Shorter ones are left-justified with spaces by %-24s and
                    // then passed through spacesToZeros, so "Bob" becomes 426F62 followed by 18
                    // padding characters.
                    if (userNameHex.length() > 24) {
                        userNameHex = userNameHex.substring(0, 24);
                    } else if (userNameHex.length() < 24) {
                        userNameHex = StringUtils.spacesToZeros(String.format("%-24s", userNameHex));
                    }
                }
                "syncFoodInfo userNameHex = ".concat(userNameHex);

                // The field order is user ids, local index, age, sex, height, athlete flag and
                // weight, then updateTimeHex and userNameHex handed to appendAndBuild.
                payload = EncoderBuilder.appendAndBuild(new StringBuilder().append(userIdHex).append(localIdHex).append(ageHex).append(sexHex).append(heightHex).append(athleteModeHex)
                        .append(weightHex), updateTimeHex, userNameHex);
            } else {
                // Without a user the payload stays null and is still passed to splitPackets below.
                payload = null;
            }
        } else if (userModel != null) {
            userModel.toString();
            String userId = userModel.userId;
            String memberId = userModel.memberId;
            String userIdPart;
            if (TextUtils.isEmpty(userId)) {
                userIdPart = "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000";
            } else {
                userIdPart = ByteUtils.fixLength(128, ByteUtils.stringToHex(userId));
            }
            String userIdHex = FormatUtil.format(new Object[]{userIdPart, !TextUtils.isEmpty(memberId) ? ByteUtils.fixLength(128, ByteUtils.stringToHex(memberId)) : emptyIdHex}, 2, "%s%s");
            "syncUserInfo userIdHex = ".concat(userIdHex);
            String localIdHex = ByteUtils.byteToHex(userModel.pIndex);
            "syncUserInfo localIdHex = ".concat(localIdHex);
            String ageHex = ByteUtils.byteToHex(userModel.age);
            "syncUserInfo ageHex = ".concat(ageHex);
            String sexHex = ByteUtils.byteToHex(GenderCodes.toCode(userModel.sex));
            "syncUserInfo sexHex = ".concat(sexHex);
            String heightHex = PlatformUtils.toWordHex(userModel.userHeight);
            "syncUserInfo heightHex = ".concat(heightHex);
            if (userModel.isAthleteMode) {
                athleteModeHex = "01";
            }
            "syncUserInfo athleteModeHex = ".concat(athleteModeHex);

            // The timestamp is computed before weight here, but the concatenation below still puts
            // weight ahead of it, matching the long format's order.
            String updateTimeHex = ByteUtils.reverseHex(ByteUtils.padHex(8, ByteUtils.longToHex(System.currentTimeMillis())));
            "syncUserInfo userInfoUpdateTimeHex = ".concat(updateTimeHex);
            String weightHex = PlatformUtils.toWordHex((int) ((userModel.weightKg + 0.005) * 100.0));
            "syncUserInfo weightHex = ".concat(weightHex);

            payload = userIdHex + localIdHex + ageHex + sexHex + heightHex + athleteModeHex + weightHex + updateTimeHex;
        } else {
            payload = null;
        }

        DeviceInfo device = this.currentDevice;
        // Packets are sized by the device MTU, which defaults to 20 when no device is connected.
        sendPackets(ByteUtils.splitPackets(device != null ? device.mtu : 20, payload), new TaggedHolder(14, this));
    }

    @Override
    public final void buildUserInfoPayload(UserModel user) {
        // Stored so that a later sendUserPayload uses this user instead of the shared userInfo.
        this.pendingUserInfo = user;
        DeviceInfo deviceInfo = this.currentDevice;

        Integer deviceId;
        if (deviceInfo != null) {
            deviceId = Integer.valueOf(deviceInfo.id);
        } else {
            deviceId = null;
        }

        Iterable configs = ConnectionManager.deviceConfigs;
        DeviceConfigVo it = null;

        if (configs != null) {
            Iterator iterator = configs.iterator();
            while (iterator.hasNext()) {
                DeviceConfigVo candidate = (DeviceConfigVo) iterator.next();
                if (Integer.valueOf(candidate.id).equals(deviceId)) {
                    it = candidate;
                    break;
                }
            }
        }

        DeviceAdvancedConfig advancedConfig;

        if (it != null) {
            advancedConfig = it.a();
        } else {
            advancedConfig = null;
        }

        String command;
        // Uses the same config lookup and supportNickname == 2 test as sendUserPayload, so for the
        // same device and config list the command sent here matches the payload format sent there.
        if (advancedConfig != null && advancedConfig.supportNickname == 2) {
            command = "0503019800";
            this.sendCommand(command);
        } else {
            command = "0503018C00";
            this.sendCommand(command);
        }
    }

    @Override
    public final void sendUserInfoSync() {
        DeviceInfo infoo = this.currentDevice;
        Integer deviceId;

        DeviceAdvancedConfig advancedConfig = null;
        if (infoo != null) {
            deviceId = Integer.valueOf(infoo.id);
        } else {
            deviceId = null;
        }

        Iterable configs = ConnectionManager.deviceConfigs;
        DeviceConfigVo it = null;
        if (configs != null) {
            Iterator iterator = configs.iterator();
            while (iterator.hasNext()) {
                DeviceConfigVo candidate = (DeviceConfigVo) iterator.next();
                if (Integer.valueOf(candidate.id).equals(deviceId)) {
                    it = candidate;
                    break;
                }
            }
        }
        if (it != null) {
            advancedConfig = it.a();
        }

        // supportHistory == 1 sends pendingData directly; any other value, no matching config, or
        // no pending data defers to the superclass sync.
        if (advancedConfig != null && advancedConfig.supportHistory == 1) {
            String str = this.pendingData;
            // Null or empty pending data is logged, and the superclass sync sends the user's
            // seven weights instead.
            if (str == null || str.length() == 0) {
                Logger2.log("Borre syncUserSevenWeightInfo 待下发数据是空的");
                super.sendUserInfoSync();
                return;
            }

            DeviceInfo it1 = this.currentDevice;
            int mtu;
            if (it1 != null) {
                mtu = it1.mtu;
            } else {
                mtu = 20;
            }

            // Split by the device MTU, falling back to 20 when no device is connected.
            sendPackets(ByteUtils.splitPackets(mtu, str), new ConnectionHolder(14, this));
        } else {
            super.sendUserInfoSync();
        }
    }

    @Override
    public final void startNotifyAndRead(UUID serviceUuid, UUID targetF1) {
        // Both the device and the BLE client must be present; otherwise the call only logs and no
        // UUIDs are stored.
        DeviceInfo device = this.currentDevice;
        if (device == null) {
            Logger2.log("Dorre targetF1 currentDevice is null");
        } else {
            BluetoothGatt2 client = this.bleClient;
            if (client == null) {
                Logger2.log("Dorre targetF1 mBleClient is null");
            } else {
                // The UUIDs must be stored before notify, because the read below takes them from
                // these fields rather than from the parameters.
                this.serviceUuid = serviceUuid;
                this.rgbUuid = targetF1;
                client.notify(device.address, serviceUuid, targetF1, new DorreBleCallback(this, 0));

                BluetoothGatt2 localBluetoothGatt2 = this.bleClient;
                if (localBluetoothGatt2 != null) {
                    DeviceInfo localDeviceInfo = this.currentDevice;
                    // The client and device are read again from the fields. The read is skipped if
                    // bleClient is now null, and a null address is passed if currentDevice is.
                    localBluetoothGatt2.read(localDeviceInfo != null ? localDeviceInfo.address : null, this.serviceUuid, this.rgbUuid, new BleReadCallback(this, 1));
                }
            }
        }
    }

    @Override
    public final void startNotify(UUID serviceUuid, UUID targetF2) {
        DeviceInfo device = this.currentDevice;
        if (device == null) {
            Logger2.log("Dorre targetF2 currentDevice is null");
        } else {
            BluetoothGatt2 client = this.bleClient;
            if (client == null) {
                Logger2.log("Dorre targetF2 mBleClient is null");
            } else {
                this.serviceUuid = serviceUuid;
                this.commandUuid = targetF2;
                // Callback index 1 sets this subscription apart from the ones started in
                // startNotifyAndRead (0) and startMeasurement (2).
                client.notify(device.address, serviceUuid, targetF2, new DorreBleCallback(this, 1));
            }
        }
    }

    @Override
    public final void startMeasurement(UUID serviceUuid, UUID controlUuid, int infoHex) {
        if (this.currentDevice == null) {
            Logger2.log("Dorre targetF3 currentDevice is null");
        } else {
            if (this.bleClient == null) {
                Logger2.log("Dorre targetF3 mBleClient is null");
            } else {
                this.serviceUuid = serviceUuid;
                this.controlUuid = controlUuid;
                // The measurement request starts with zero weight and impedance, kilogram units
                // and the shared userInfo rather than pendingUserInfo. It is stored in
                // measureRequest before notifyOrIndicate is called.
                BodyBaseModel measure = new BodyBaseModel();
                DeviceInfo device = this.currentDevice;
                measure.device = device;
                measure.userModel = userInfo;
                measure.impedance = 0L;
                measure.impedance100EnCode = 0L;
                measure.weight = 0;
                measure.unit = ParsedValue.Unit_KG;
                this.measureRequest = measure;

                // infoHex is forwarded unchanged, along with the UUIDs just stored.
                notifyOrIndicate(device != null ? device.address : null, this.serviceUuid, this.controlUuid, infoHex, new DorreBleCallback(this, 2));
            }
        }
    }
}
