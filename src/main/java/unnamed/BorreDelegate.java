/*
 * Drives the Bluetooth exchange with Borre-family scales on top of ScaleSyncDelegate. It
 * subscribes to the device's characteristics, builds hex-string payloads from a UserModel and
 * sends them split into MTU-sized packets. The payload layout is chosen from the connected
 * device's protocolType (Borre_A, Borre_B, Borre_C or any other). For user payloads it also
 * depends on the supportNickname flag of the matching DeviceConfigVo in
 * ConnectionManager.deviceConfigs. buildUserInfoPayload stages the user as pendingUserInfo and
 * sends a short command, and sendUserPayload and sendUserInfoSync later read that staged user,
 * falling back to userInfo. The start methods record service and characteristic UUIDs in shared
 * fields that later writes, such as the RGB command, rely on.
 */
package unnamed;

import com.lefu.ppbase.vo.DeviceAdvancedConfig;
import com.lefu.ppbase.vo.DeviceConfigVo;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Iterator;
import java.util.UUID;

/**
 * Fields such as currentDevice, bleClient, scaleHelper, pendingUserInfo, userInfo, measureRequest
 * and the UUIDs are not declared here and are read and written directly. Most methods treat a null
 * currentDevice as having no protocol type and an MTU of 20.
 */
public final class BorreDelegate extends ScaleSyncDelegate {
    /**
     * Built once when the class loads, wrapping HelperFactory.INSTANCE.
     */
    public static final LazyValue LAZY_HELPER;
    /**
     * Created in the constructor with the code 4 and this delegate, only after initDeviceHelper
     * has run.
     */
    public final DelegateTask timeoutHandler;

    static {
        HelperFactory factory = HelperFactory.INSTANCE;
        LAZY_HELPER = new LazyValue(factory);
    }

    /** LAZY_HELPER under the name ConnectDeviceTask reads it by. */
    public static final LazyValue protocolConfig = LAZY_HELPER;

    public static BorreDelegate getInstance() {
        return (BorreDelegate) LAZY_HELPER.getValue();
    }

    public BorreDelegate() {
        DebugLogger.log("devlog_ BorreDelegate");
        // Runs before timeoutHandler is built, so scaleHelper is already assigned when the task
        // receives this delegate.
        initDeviceHelper();
        this.timeoutHandler = new DelegateTask(4, this);
    }

    @Override
    public final void initDeviceHelper() {
        DebugLogger.log("devlog_ initDeviceHelper");
        LazyValue deviceHelper = HelperRegistry.DEVICE_HELPER;
        // scaleHelper is fetched from SettingsStoreProvider on every call, so calling this again
        // replaces whatever store was held before.
        this.scaleHelper = SettingsStoreProvider.get();
    }

    @Override
    public final void sendRgbColor(int firstSwitch, int secondSwitch, String firstColor, String secondColor, String thirdColor) {
        SettingsStore settingsStore = this.scaleHelper;
        // Any pending light setting on the store is dropped before the new colours are sent; a
        // null store is simply skipped.
        if (settingsStore != null) {
            settingsStore.pendingLightSetting = null;
        }
        // Only the value 1 switches a light on; 0, 2 or any other number encodes as "00".
        String firstSwitchHex = firstSwitch == 1 ? "01" : "00";
        String secondSwitchHex = secondSwitch == 1 ? "01" : "00";
        int[] firstRgb = parseHexRgb(firstColor);
        int[] secondRgb = parseHexRgb(secondColor);
        int[] thirdRgb = parseHexRgb(thirdColor);
        // A colour that parseHexRgb rejects falls back to white, "FFFFFF". Otherwise each channel
        // becomes two uppercase hex digits, so "#FF8000" parses to [255, 128, 0] and prints as
        // "FF8000".
        String firstColorHex = firstRgb != null ? FormatUtil.format(new Object[]{Integer.valueOf(firstRgb[0]), Integer.valueOf(firstRgb[1]), Integer.valueOf(firstRgb[2])}, 3, "%02X%02X%02X") : "FFFFFF";
        String secondColorHex = secondRgb != null ? FormatUtil.format(new Object[]{Integer.valueOf(secondRgb[0]), Integer.valueOf(secondRgb[1]), Integer.valueOf(secondRgb[2])}, 3, "%02X%02X%02X") : "FFFFFF";
        String thirdColorHex = thirdRgb != null ? FormatUtil.format(new Object[]{Integer.valueOf(thirdRgb[0]), Integer.valueOf(thirdRgb[1]), Integer.valueOf(thirdRgb[2])}, 3, "%02X%02X%02X") : "FFFFFF";
        // The command is "390B", two switch bytes and three 3-byte colours, 26 hex digits in all.
        // It is written to rgbUuid, which only startNotifyAndRead assigns, so that method must
        // have run first.
        writeHexCommand(EncodingException.joinToBuilder("390B", firstSwitchHex, secondSwitchHex, firstColorHex, secondColorHex).append(thirdColorHex).toString(), this.rgbUuid, null);
    }

    @Override
    public final void sendUserPayload() {
        String str;
        DeviceAdvancedConfig runtimeConfig;
        // A user staged by buildUserInfoPayload takes precedence over the shared userInfo.
        UserModel userModel = this.pendingUserInfo;
        if (userModel == null) {
            userModel = userInfo;
        }
        DeviceInfo deviceInfo = this.currentDevice;
        // A null device gives a null configId, which no Integer id can equal, so the search below
        // then finds nothing.
        Integer configId = deviceInfo != null ? Integer.valueOf(deviceInfo.id) : null;
        Iterable iterable = ConnectionManager.deviceConfigs;
        DeviceConfigVo deviceConfigVo = null;
        // Linear search for the first config whose id equals the device's configId; a missing list
        // or no match leaves deviceConfigVo null.
        if (iterable != null) {
            Iterator it = iterable.iterator();
            while (true) {
                if (it.hasNext()) {
                    DeviceConfigVo candidate = (DeviceConfigVo) it.next();
                    if (Integer.valueOf(candidate.id).equals(configId)) {
                        deviceConfigVo = candidate;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        String str3 = "0";
        // The nickname layout (else branch below) is used when the config reports supportNickname
        // 2 or the protocol is Borre_A or Borre_B. Inside this condition, the Borre_C branch and
        // the default branch differ only in how the athlete flag is packed.
        if ((deviceConfigVo == null || (runtimeConfig = deviceConfigVo.a()) == null || runtimeConfig.supportNickname != 2) && (this.currentDevice != null ? this.currentDevice.protocolType : null) != ProtocolType.PPDeviceProtocolTypeBorre_A && (this.currentDevice != null ? this.currentDevice.protocolType : null) != ProtocolType.PPDeviceProtocolTypeBorre_B) {
            // Borre_C sends the athlete flag as a whole byte, "01" or "00", and carries no pIndex
            // at all.
            if ((this.currentDevice != null ? this.currentDevice.protocolType : null) == ProtocolType.PPDeviceProtocolTypeBorre_C) {
                if (userModel != null) {
                    userModel.toString();
                    String userIdHex = BleUtils.encryptPairWithDefault(userModel.userId, userModel.memberId);
                    "syncUserInfo userIdHex = ".concat(userIdHex);
                    String ageHex = ByteUtils.intToHex(userModel.age);
                    "syncUserInfo ageHex = ".concat(ageHex);
                    String sexHex = ByteUtils.intToHex(GenderMapper.toCode(userModel.sex));
                    "syncUserInfo sexHex = ".concat(sexHex);
                    String heightHex = PlatformUtils.formatHex(userModel.userHeight);
                    "syncUserInfo heightHex = ".concat(heightHex);
                    String athleteModeHex = userModel.isAthleteMode ? "01" : "00";
                    "syncUserInfo athleteModeHex = ".concat(athleteModeHex);
                    // Weight in kilograms is rounded to hundredths by adding 0.005 before the
                    // truncating cast: 70.456 becomes 70.461, then 7046.1, then 7046.
                    String weightHex = PlatformUtils.formatHex((int) ((userModel.weightKg + 0.005d) * 100.0d));
                    "syncUserInfo weightHex = ".concat(weightHex);
                    // Field order is fixed: user id, age, sex, height, athlete byte, weight.
                    str = userIdHex + ageHex + sexHex + heightHex + athleteModeHex + weightHex;
                } else {
                    // With no user the payload is empty but is still handed to sendPackets below.
                    str = "";
                }
            } else if (userModel != null) {
                userModel.toString();
                String userIdHex = BleUtils.encryptPairWithDefault(userModel.userId, userModel.memberId);
                "syncUserInfo userIdHex = ".concat(userIdHex);
                String ageHex = ByteUtils.intToHex(userModel.age);
                "syncUserInfo ageHex = ".concat(ageHex);
                String sexHex = ByteUtils.intToHex(GenderMapper.toCode(userModel.sex));
                "syncUserInfo sexHex = ".concat(sexHex);
                String heightHex = PlatformUtils.formatHex(userModel.userHeight);
                "syncUserInfo heightHex = ".concat(heightHex);
                // str3 holds "0", so a non-athlete contributes bit 0.
                String athleteBit = userModel.isAthleteMode ? "1" : str3;
                // pIndex is written in binary, right-aligned in an 8-wide field; pIndex 3 gives "
                // 11" before normalisation.
                String format = String.format("%8s", Arrays.copyOf(new Object[]{Integer.toBinaryString(userModel.pIndex)}, 1));
                // Characters 1 to 7 of the normalised field are kept and the athlete bit appended,
                // so the byte holds pIndex shifted left by one with the flag in bit 0. Once the
                // field reads 00000011, dropping its first character and appending "1" yields
                // 00000111. Above 127 the binary string is longer than eight, and characters 1 to
                // 7 no longer hold the low bits.
                String indexHex = ByteUtils.binaryToHex(StringUtils.normalizeBinary(format).substring(1, 8).concat(athleteBit));
                String weightHex = PlatformUtils.formatHex((int) ((userModel.weightKg + 0.005d) * 100.0d));
                "syncUserInfo weightHex = ".concat(weightHex);
                // Same order as the Borre_C layout, with the packed index byte in place of the
                // athlete byte.
                str = userIdHex + ageHex + sexHex + heightHex + indexHex + weightHex;
            } else {
                str = "";
            }
        } else if (userModel != null) {
            userModel.toString();
            String userIdHex = BleUtils.encryptPairWithDefault(userModel.userId, userModel.memberId);
            "syncUserInfo userIdHex = ".concat(userIdHex);
            String ageHex = ByteUtils.intToHex(userModel.age);
            "syncUserInfo ageHex = ".concat(ageHex);
            String sexHex = ByteUtils.intToHex(GenderMapper.toCode(userModel.sex));
            "syncUserInfo sexHex = ".concat(sexHex);
            String heightHex = PlatformUtils.formatHex(userModel.userHeight);
            "syncUserInfo heightHex = ".concat(heightHex);
            String athleteBit = userModel.isAthleteMode ? "1" : str3;
            String format = String.format("%8s", Arrays.copyOf(new Object[]{Integer.toBinaryString(userModel.pIndex)}, 1));
            String indexHex = ByteUtils.binaryToHex(StringUtils.normalizeBinary(format).substring(1, 8).concat(athleteBit));
            String weightHex = PlatformUtils.formatHex((int) ((userModel.weightKg + 0.005d) * 100.0d));
            "syncUserInfo weightHex = ".concat(weightHex);
            String nickname = userModel.userName;
            // getClass throws NullPointerException on a null userName, so a user without a name
            // stops the whole send here.
            nickname.getClass();
            StringBuilder sb = new StringBuilder();
            int length = nickname.length();
            for (int i3 = 0; i3 < length; i3++) {
                char charAt2 = nickname.charAt(i3);
                // Keeps only ASCII letters and digits ('{', '[' and ':' are the characters just
                // after 'z', 'Z' and '9') and characters from U+4E00 up to, but not including,
                // 40960. Spaces, punctuation and other scripts are dropped.
                if (('a' <= charAt2 && charAt2 < '{') || (('A' <= charAt2 && charAt2 < '[') || (('0' <= charAt2 && charAt2 < ':') || ('一' <= charAt2 && charAt2 < 40960)))) {
                    sb.append(charAt2);
                }
            }
            String filtered = sb.toString();
            String nicknameHex;
            // A name with nothing left after filtering is sent as 24 zero digits, a blank 12-byte
            // field.
            if (filtered.length() == 0) {
                nicknameHex = "000000000000000000000000";
            } else {
                StringBuilder sb3 = new StringBuilder();
                int length2 = filtered.length();
                for (int i5 = 0; i5 < length2; i5++) {
                    char charAt3 = filtered.charAt(i5);
                    // Uses the same range test as the filter above; letters and digits are copied
                    // unchanged.
                    if ('一' <= charAt3 && charAt3 < 40960) {
                        // Chinese characters are replaced by their pinyin initial, looked up by GBK code range
                        char initial = 'X';
                        try {
                            String character = String.valueOf(charAt3);
                            Charset gbk = Charset.forName("GBK");
                            gbk.getClass();
                            byte[] bytes = character.getBytes(gbk);
                            bytes.getClass();
                            if (bytes.length >= 2) {
                                // The two GBK bytes are combined big-endian, high byte times 256
                                // plus low byte. Masking with 255 stops negative Java bytes from
                                // producing a negative code.
                                int code = (bytes[0] & 255) * 256 + (bytes[1] & 255);
                                int[] codeBounds = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119, 49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481, 55290};
                                char[] initials = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};
                                // Each codeBounds[i] and the next bound form a half-open range
                                // mapped to initials[i]. The last pass uses 55290 as both start
                                // and end, so its range is empty and initials, one entry shorter,
                                // is never indexed past its end.
                                for (int i8 = 0; i8 < 24; i8++) {
                                    int upperBound = i8 == 23 ? 55290 : codeBounds[i8 + 1];
                                    if (code >= codeBounds[i8] && code < upperBound) {
                                        initial = initials[i8];
                                        break;
                                    }
                                }
                            }
                        } catch (Exception unused) {
                        }
                        sb3.append(initial);
                    } else {
                        sb3.append(charAt3);
                    }
                }
                // After replacement every character is a letter or digit, and each encoded byte
                // becomes two uppercase hex digits.
                byte[] bytes2 = sb3.toString().getBytes(Charsets2.charset);
                bytes2.getClass();
                StringBuilder sb4 = new StringBuilder();
                for (byte b : bytes2) {
                    sb4.append(String.format("%02X", Arrays.copyOf(new Object[]{Integer.valueOf(b & 255)}, 1)));
                }
                nicknameHex = sb4.toString();
                // The field is fixed at 24 hex digits. Longer encodings are cut to their first 12
                // bytes, and shorter ones are padded on the right with '0', so a 3-byte name gives
                // 6 digits followed by 18 zeros.
                if (nicknameHex.length() > 24) {
                    nicknameHex = nicknameHex.substring(0, 24);
                } else if (nicknameHex.length() < 24) {
                    nicknameHex = StringUtil.padEnd(nicknameHex, 24, '0');
                }
            }
            // Same fields as the plain layout, with the 24-digit nickname appended after the
            // weight.
            str = EncoderBuilder.appendAll(new StringBuilder().append(userIdHex).append(ageHex).append(sexHex).append(heightHex).append(indexHex), weightHex, nicknameHex);
        } else {
            str = "";
        }
        DeviceInfo targetDevice = this.currentDevice;
        // The payload is split by the device MTU, or 20 when no device is set, and sent with a
        // UserInfoSendCallback.
        sendPackets(ByteUtils.splitPackets(targetDevice != null ? targetDevice.mtu : 20, str), new UserInfoSendCallback(4, this));
    }

    @Override
    public final void buildUserInfoPayload(UserModel userModel) {
        // A null user throws here, before any state is changed.
        userModel.getClass();
        DeviceInfo deviceInfo = this.currentDevice;
        if (deviceInfo != null) {
            CalculateType calculateType = deviceInfo.calculateType;
            // When the device's calculate type rules out athlete mode, the flag is cleared on the
            // caller's own UserModel, which is then kept as pendingUserInfo.
            if (CalculateTypeChecker.disablesAthleteMode(calculateType != null ? Integer.valueOf(calculateType.getType()) : null)) {
                userModel.isAthleteMode = false;
            }
        }
        // Staged so that sendUserPayload and sendUserInfoSync use this user instead of userInfo.
        this.pendingUserInfo = userModel;
        DeviceInfo deviceInfo2 = this.currentDevice;
        Integer configId = deviceInfo2 != null ? Integer.valueOf(deviceInfo2.id) : null;
        Iterable iterable = ConnectionManager.deviceConfigs;
        DeviceConfigVo deviceConfigVo = null;
        if (iterable != null) {
            Iterator it = iterable.iterator();
            while (true) {
                if (it.hasNext()) {
                    DeviceConfigVo candidate = (DeviceConfigVo) it.next();
                    if (Integer.valueOf(candidate.id).equals(configId)) {
                        deviceConfigVo = candidate;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // sendUserPayload repeats this lookup and test. Changing one without the other makes the
        // command sent here disagree with the payload layout chosen there.
        DeviceAdvancedConfig advancedConfig = deviceConfigVo != null ? deviceConfigVo.a() : null;
        if ((advancedConfig == null || advancedConfig.supportNickname != 2) && (this.currentDevice != null ? this.currentDevice.protocolType : null) != ProtocolType.PPDeviceProtocolTypeBorre_A && (this.currentDevice != null ? this.currentDevice.protocolType : null) != ProtocolType.PPDeviceProtocolTypeBorre_B) {
            // Borre_C and the remaining protocols send the same command; only the nickname case
            // differs.
            if ((this.currentDevice != null ? this.currentDevice.protocolType : null) == ProtocolType.PPDeviceProtocolTypeBorre_C) {
                sendCommand("0503018700");
                return;
            } else {
                sendCommand("0503018700");
                return;
            }
        }
        // Reached when the config supports nicknames or the protocol is Borre_A or Borre_B.
        sendCommand("0503019300");
    }

    @Override
    public final void sendUserInfoSync() {
        UserModel userModel = this.pendingUserInfo;
        if (userModel == null) {
            userModel = userInfo;
        }
        // Stays empty when there is no user, and the empty string is still sent below.
        String str = "";
        // Borre_A sends up to 14 history points followed by body metrics.
        if ((this.currentDevice == null ? null : this.currentDevice.protocolType) == ProtocolType.PPDeviceProtocolTypeBorre_A) {
            if (userModel != null) {
                String userIdHex = BleUtils.encryptPairWithDefault(userModel.userId, userModel.memberId);
                userModel.toString();
                String targetWeightHex = TempUtils.toHex(userModel.targetWeight);
                "syncUserInfo targetWeightHex = ".concat(targetWeightHex);
                String idealWeightHex = TempUtils.toHex(userModel.idealWeight);
                "syncUserInfo ideaWeightHex = ".concat(idealWeightHex);
                double[] weights = userModel.userWeightArray;
                long[] times = userModel.userWeightTimeArray;
                // When there are more than 14 weights, only the last 14 are kept.
                if (weights != null && weights.length > 14) {
                    weights = Arrays.copyOfRange(weights, weights.length - 14, weights.length);
                }
                // Times are trimmed separately in the same way, so the loop expects
                // userWeightTimeArray to be non-null and at least count entries long.
                long[] recentTimes = (times == null || times.length <= 14) ? times : Arrays.copyOfRange(times, times.length - 14, times.length);
                // Math.min mixes long and double, so the result is a double cast back to int; a
                // null array gives 0.
                int count = (int) Math.min(weights == null ? 0L : weights.length, 14.0d);
                "syncUserInfo sevenDayDataNum = ".concat(ByteUtils.intToHex(count));
                StringBuilder weightBuilder = new StringBuilder();
                StringBuilder timeBuilder = new StringBuilder();
                if (weights != null && count > 0) {
                    for (int i = 0; i < count; i++) {
                        // Same +0.005 rounding as the user payload, so 70.456 kg gives 7046.
                        int weight = (int) ((weights[i] + 0.005d) * 100.0d);
                        recentTimes.getClass();
                        // Millisecond timestamps become whole seconds; a negative result is
                        // replaced by System.currentTimeMillis() before encoding.
                        long seconds = recentTimes[i] / 1000;
                        if (seconds < 0) {
                            seconds = System.currentTimeMillis();
                        }
                        // Weight is padded to 4 hex digits and time to 8, then passed through
                        // reverseBytes; 7046 is 1B86 in hex.
                        weightBuilder.append(ByteUtils.reverseBytes(ByteUtils.padStart(4, ByteUtils.intToHex(weight))));
                        timeBuilder.append(ByteUtils.reverseBytes(ByteUtils.padStart(8, ByteUtils.longToHex(seconds))));
                    }
                }
                // 56 and 112 are 14 slots of 4 and 8 hex digits, so fewer readings still produce
                // fixed-width blocks.
                StringBuilder weightsHex = new StringBuilder(ByteUtils.padEnd(56, weightBuilder.toString()));
                StringBuilder timesHex = new StringBuilder(ByteUtils.padEnd(112, timeBuilder.toString()));
                // Rates are rounded by TempUtils2.round, scaled by 100 and truncated, so a body
                // fat of 21.5 becomes 2150.
                String bmiHex = PlatformUtils.formatHex((int) (TempUtils2.round(userModel.bmi) * 100.0d));
                "syncUserInfo bmiHex = ".concat(bmiHex);
                String bodyFatHex = PlatformUtils.formatHex((int) (TempUtils2.round(userModel.bodyFat) * 100.0d));
                "syncUserInfo bodyfatHex = ".concat(bodyFatHex);
                // Heart rate is sent in tenths: 72 becomes 720, which is 02D0 before reverseBytes.
                String heartRateHex = ByteUtils.reverseBytes(ByteUtils.padStart(4, ByteUtils.intToHex(userModel.heartRate * 10)));
                heartRateHex.getClass();
                "syncUserInfo heartRateHex = ".concat(heartRateHex);
                String muscleRateHex = PlatformUtils.formatHex((int) (TempUtils2.round(userModel.muscleRate) * 100.0d));
                "syncUserInfo muscleRateHex = ".concat(muscleRateHex);
                // Muscle and bone mass go through TempUtils2.toScaledInt with the 0.005 accuracy
                // value, not the fixed ×100 used for rates.
                String muscleHex = ByteUtils.reverseBytes(ByteUtils.padStart(4, ByteUtils.intToHex(TempUtils2.toScaledInt(userModel.muscle, AccuracyType.PPDeviceAccuracyTypePoint005.getValue()))));
                muscleHex.getClass();
                "syncUserInfo muscleHex = ".concat(muscleHex);
                String boneHex = ByteUtils.reverseBytes(ByteUtils.padStart(4, ByteUtils.intToHex(TempUtils2.toScaledInt(userModel.bone, AccuracyType.PPDeviceAccuracyTypePoint005.getValue()))));
                boneHex.getClass();
                "syncUserInfo boneHex = ".concat(boneHex);
                String boneRateHex = PlatformUtils.formatHex((int) (TempUtils2.round(userModel.boneRate) * 100.0d));
                "syncUserInfo boneRateHex = ".concat(boneRateHex);
                String waterRateHex = PlatformUtils.formatHex((int) (TempUtils2.round(userModel.waterRate) * 100.0d));
                "syncUserInfo waterRateHex = ".concat(waterRateHex);
                // Layout: user id, target weight, ideal weight, "00", weight block, time block,
                // "FF00", then bmi, body fat, heart rate, muscle rate, muscle, bone, bone rate and
                // water rate.
                str = userIdHex + targetWeightHex + idealWeightHex + "00" + ((Object) weightsHex) + ((Object) timesHex) + "FF00" + bmiHex + bodyFatHex + heartRateHex + muscleRateHex + muscleHex + boneHex + boneRateHex + waterRateHex;
            }
        } else if ((this.currentDevice == null ? null : this.currentDevice.protocolType) == ProtocolType.PPDeviceProtocolTypeBorre_B) {
            if (userModel != null) {
                String userIdHex = BleUtils.encryptPairWithDefault(userModel.userId, userModel.memberId);
                userModel.toString();
                String targetWeightHex = TempUtils.toHex(userModel.targetWeight);
                "syncUserInfo targetWeightHex = ".concat(targetWeightHex);
                String idealWeightHex = TempUtils.toHex(userModel.idealWeight);
                "syncUserInfo ideaWeightHex = ".concat(idealWeightHex);
                double[] weights = userModel.userWeightArray;
                long[] times = userModel.userWeightTimeArray;
                if (weights != null && weights.length > 16) {
                    weights = Arrays.copyOfRange(weights, weights.length - 16, weights.length);
                }
                long[] recentTimes = (times == null || times.length <= 16) ? times : Arrays.copyOfRange(times, times.length - 16, times.length);
                int count = (int) Math.min(weights == null ? 0L : weights.length, 16.0d);
                "syncUserInfo sevenDayDataNum = ".concat(ByteUtils.intToHex(count));
                StringBuilder weightBuilder = new StringBuilder();
                StringBuilder timeBuilder = new StringBuilder();
                if (weights != null && count > 0) {
                    for (int i = 0; i < count; i++) {
                        int weight = (int) ((weights[i] + 0.005d) * 100.0d);
                        recentTimes.getClass();
                        long seconds = recentTimes[i] / 1000;
                        if (seconds < 0) {
                            seconds = System.currentTimeMillis();
                        }
                        weightBuilder.append(ByteUtils.reverseBytes(ByteUtils.padStart(4, ByteUtils.intToHex(weight))));
                        timeBuilder.append(ByteUtils.reverseBytes(ByteUtils.padStart(8, ByteUtils.longToHex(seconds))));
                    }
                }
                StringBuilder weightsHex = new StringBuilder(ByteUtils.padEnd(64, weightBuilder.toString()));
                StringBuilder timesHex = new StringBuilder(ByteUtils.padEnd(128, timeBuilder.toString()));
                String bmiHex = PlatformUtils.formatHex((int) (TempUtils2.round(userModel.bmi) * 100.0d));
                "syncUserInfo bmiHex = ".concat(bmiHex);
                String bodyFatHex = PlatformUtils.formatHex((int) (TempUtils2.round(userModel.bodyFat) * 100.0d));
                "syncUserInfo bodyfatHex = ".concat(bodyFatHex);
                String heartRateHex = ByteUtils.reverseBytes(ByteUtils.padStart(4, ByteUtils.intToHex(userModel.heartRate * 10)));
                heartRateHex.getClass();
                "syncUserInfo heartRateHex = ".concat(heartRateHex);
                String muscleRateHex = PlatformUtils.formatHex((int) (TempUtils2.round(userModel.muscleRate) * 100.0d));
                "syncUserInfo muscleRateHex = ".concat(muscleRateHex);
                String muscleHex = ByteUtils.reverseBytes(ByteUtils.padStart(4, ByteUtils.intToHex(TempUtils2.toScaledInt(userModel.muscle, AccuracyType.PPDeviceAccuracyTypePoint005.getValue()))));
                muscleHex.getClass();
                "syncUserInfo muscleHex = ".concat(muscleHex);
                String boneHex = ByteUtils.reverseBytes(ByteUtils.padStart(4, ByteUtils.intToHex(TempUtils2.toScaledInt(userModel.bone, AccuracyType.PPDeviceAccuracyTypePoint005.getValue()))));
                boneHex.getClass();
                "syncUserInfo boneHex = ".concat(boneHex);
                String boneRateHex = PlatformUtils.formatHex((int) (TempUtils2.round(userModel.boneRate) * 100.0d));
                "syncUserInfo boneRateHex = ".concat(boneRateHex);
                String waterRateHex = PlatformUtils.formatHex((int) (TempUtils2.round(userModel.waterRate) * 100.0d));
                "syncUserInfo waterRateHex = ".concat(waterRateHex);
                str = userIdHex + targetWeightHex + idealWeightHex + "00" + ((Object) weightsHex) + ((Object) timesHex) + "FF00" + bmiHex + bodyFatHex + heartRateHex + muscleRateHex + muscleHex + boneHex + boneRateHex + waterRateHex;
            }
        } else if ((this.currentDevice == null ? null : this.currentDevice.protocolType) == ProtocolType.PPDeviceProtocolTypeBorre_C) {
            if (userModel != null) {
                // Read up front because this layout ends with the current weight instead of body
                // metrics.
                double currentWeight = userModel.weightKg;
                String userIdHex = BleUtils.encryptPairWithDefault(userModel.userId, userModel.memberId);
                userModel.toString();
                String targetWeightHex = TempUtils.toHex(userModel.targetWeight);
                "syncUserInfo targetWeightHex = ".concat(targetWeightHex);
                String idealWeightHex = TempUtils.toHex(userModel.idealWeight);
                "syncUserInfo ideaWeightHex = ".concat(idealWeightHex);
                double[] weights = userModel.userWeightArray;
                long[] times = userModel.userWeightTimeArray;
                // When there are more than 7 weights, only the last 7 are kept, and the times are
                // trimmed separately in the same way.
                if (weights != null && weights.length > 7) {
                    weights = Arrays.copyOfRange(weights, weights.length - 7, weights.length);
                }
                if (times != null && times.length > 7) {
                    times = Arrays.copyOfRange(times, times.length - 7, times.length);
                }
                int count = (int) Math.min(weights == null ? 0L : weights.length, 7.0d);
                "syncUserInfo sevenDayDataNum = ".concat(ByteUtils.intToHex(count));
                StringBuilder weightBuilder = new StringBuilder();
                StringBuilder timeBuilder = new StringBuilder();
                if (weights != null && count > 0) {
                    for (int i = 0; i < count; i++) {
                        int weight = (int) ((weights[i] + 0.005d) * 100.0d);
                        long seconds = times[i] / 1000;
                        if (seconds < 0) {
                            seconds = System.currentTimeMillis();
                        }
                        weightBuilder.append(ByteUtils.reverseBytes(ByteUtils.padStart(4, ByteUtils.intToHex(weight))));
                        timeBuilder.append(ByteUtils.reverseBytes(ByteUtils.padStart(8, ByteUtils.longToHex(seconds))));
                    }
                }
                // 28 and 56 are 7 slots of 4 and 8 hex digits.
                StringBuilder weightsHex = new StringBuilder(ByteUtils.padEnd(28, weightBuilder.toString()));
                StringBuilder timesHex = new StringBuilder(ByteUtils.padEnd(56, timeBuilder.toString()));
                String historyHex = userIdHex + targetWeightHex + idealWeightHex + "00" + ((Object) weightsHex) + ((Object) timesHex);
                String weightDataHex = BleUtils.weightToHex(currentWeight);
                "weightDataHex = ".concat(weightDataHex);
                // No body metrics follow; "0002" and the current weight from BleUtils.weightToHex
                // close the payload.
                str = historyHex + "0002" + weightDataHex;
            }
        } else if (userModel != null) {
            String userIdHex = BleUtils.encryptPairWithDefault(userModel.userId, userModel.memberId);
            userModel.toString();
            String targetWeightHex = TempUtils.toHex(userModel.targetWeight);
            "syncUserInfo targetWeightHex = ".concat(targetWeightHex);
            String idealWeightHex = TempUtils.toHex(userModel.idealWeight);
            "syncUserInfo ideaWeightHex = ".concat(idealWeightHex);
            double[] weights = userModel.userWeightArray;
            long[] times = userModel.userWeightTimeArray;
            if (weights != null && weights.length > 7) {
                weights = Arrays.copyOfRange(weights, weights.length - 7, weights.length);
            }
            long[] recentTimes = (times == null || times.length <= 7) ? times : Arrays.copyOfRange(times, times.length - 7, times.length);
            int count = (int) Math.min(weights == null ? 0L : weights.length, 7.0d);
            "syncUserInfo sevenDayDataNum = ".concat(ByteUtils.intToHex(count));
            StringBuilder weightBuilder = new StringBuilder();
            StringBuilder timeBuilder = new StringBuilder();
            if (weights != null && count > 0) {
                for (int i = 0; i < count; i++) {
                    int weight = (int) ((weights[i] + 0.005d) * 100.0d);
                    recentTimes.getClass();
                    long seconds = recentTimes[i] / 1000;
                    if (seconds < 0) {
                        seconds = System.currentTimeMillis();
                    }
                    weightBuilder.append(ByteUtils.reverseBytes(ByteUtils.padStart(4, ByteUtils.intToHex(weight))));
                    timeBuilder.append(ByteUtils.reverseBytes(ByteUtils.padStart(8, ByteUtils.longToHex(seconds))));
                }
            }
            StringBuilder weightsHex = new StringBuilder(ByteUtils.padEnd(28, weightBuilder.toString()));
            StringBuilder timesHex = new StringBuilder(ByteUtils.padEnd(56, timeBuilder.toString()));
            String bmiHex = PlatformUtils.formatHex((int) (TempUtils2.round(userModel.bmi) * 100.0d));
            "syncUserInfo bmiHex = ".concat(bmiHex);
            String bodyFatHex = PlatformUtils.formatHex((int) (TempUtils2.round(userModel.bodyFat) * 100.0d));
            "syncUserInfo bodyfatHex = ".concat(bodyFatHex);
            String heartRateHex = ByteUtils.reverseBytes(ByteUtils.padStart(4, ByteUtils.intToHex(userModel.heartRate * 10)));
            heartRateHex.getClass();
            "syncUserInfo heartRateHex = ".concat(heartRateHex);
            String muscleRateHex = PlatformUtils.formatHex((int) (TempUtils2.round(userModel.muscleRate) * 100.0d));
            "syncUserInfo muscleRateHex = ".concat(muscleRateHex);
            String muscleHex = ByteUtils.reverseBytes(ByteUtils.padStart(4, ByteUtils.intToHex(TempUtils2.toScaledInt(userModel.muscle, AccuracyType.PPDeviceAccuracyTypePoint005.getValue()))));
            muscleHex.getClass();
            "syncUserInfo muscleHex = ".concat(muscleHex);
            String boneHex = ByteUtils.reverseBytes(ByteUtils.padStart(4, ByteUtils.intToHex(TempUtils2.toScaledInt(userModel.bone, AccuracyType.PPDeviceAccuracyTypePoint005.getValue()))));
            boneHex.getClass();
            "syncUserInfo boneHex = ".concat(boneHex);
            String boneRateHex = PlatformUtils.formatHex((int) (TempUtils2.round(userModel.boneRate) * 100.0d));
            "syncUserInfo boneRateHex = ".concat(boneRateHex);
            String waterRateHex = PlatformUtils.formatHex((int) (TempUtils2.round(userModel.waterRate) * 100.0d));
            "syncUserInfo waterRateHex = ".concat(waterRateHex);
            str = userIdHex + targetWeightHex + idealWeightHex + "00" + ((Object) weightsHex) + ((Object) timesHex) + "FF00" + bmiHex + bodyFatHex + heartRateHex + muscleRateHex + muscleHex + boneHex + boneRateHex + waterRateHex;
        }
        DeviceInfo deviceInfo = this.currentDevice;
        // Sent with a HistorySendCallback, using the same MTU fallback of 20.
        sendPackets(ByteUtils.splitPackets(deviceInfo != null ? deviceInfo.mtu : 20, str), new HistorySendCallback(5, this));
    }

    @Override
    public final void startNotifyAndRead(UUID service, UUID characteristic) {
        DeviceInfo deviceInfo = this.currentDevice;
        // Both checks return before any UUID field changes, so a failed call leaves earlier UUIDs
        // in place.
        if (deviceInfo == null) {
            DebugLogger.log("Borre targetF1 currentDevice is null");
            return;
        }
        BluetoothGatt2 bluetoothGatt2 = this.bleClient;
        if (bluetoothGatt2 == null) {
            DebugLogger.log("Borre targetF1 mBleClient is null");
            return;
        }
        // serviceUuid is overwritten by each start method, so the most recent one decides its
        // value.
        this.serviceUuid = service;
        // The characteristic stored here is the one sendRgbColor writes to.
        this.rgbUuid = characteristic;
        bluetoothGatt2.notify(deviceInfo.deviceMac, this.serviceUuid, this.rgbUuid, new BorreNotifyListener(this, 0));
        // The client field is read again after subscribing, and the same characteristic is then
        // read once through a BorreReadListener.
        BluetoothGatt2 readClient = this.bleClient;
        if (readClient != null) {
            DeviceInfo deviceInfo2 = this.currentDevice;
            readClient.read(deviceInfo2 != null ? deviceInfo2.deviceMac : null, this.serviceUuid, this.rgbUuid, new BorreReadListener(this, 0));
        }
    }

    @Override
    public final void startNotify(UUID service, UUID characteristic) {
        DeviceInfo deviceInfo = this.currentDevice;
        if (deviceInfo == null) {
            DebugLogger.log("Borre targetF2 currentDevice is null");
            return;
        }
        BluetoothGatt2 bluetoothGatt2 = this.bleClient;
        if (bluetoothGatt2 == null) {
            DebugLogger.log("Borre targetF2 mBleClient is null");
            return;
        }
        this.serviceUuid = service;
        // Subscribes with listener variant 1 and records the characteristic as commandUuid;
        // rgbUuid is left unchanged.
        this.commandUuid = characteristic;
        bluetoothGatt2.notify(deviceInfo.deviceMac, this.serviceUuid, this.commandUuid, new BorreNotifyListener(this, 1));
    }

    @Override
    public final void startMeasurement(UUID service, UUID characteristic, int mode) {
        if (this.currentDevice == null) {
            DebugLogger.log("Borre targetF3 currentDevice is null");
            return;
        }
        if (bleClient == null) {
            DebugLogger.log("Borre targetF3 mBleClient is null");
            return;
        }
        this.serviceUuid = service;
        this.controlUuid = characteristic;
        // A fresh request with zero weight, zero impedance and kg units, for the current device
        // and userInfo, replaces measureRequest before the subscription starts.
        BodyBaseModel bodyBaseModel = new BodyBaseModel();
        DeviceInfo deviceInfo = this.currentDevice;
        bodyBaseModel.device = deviceInfo;
        bodyBaseModel.userModel = userInfo;
        bodyBaseModel.impedance = 0L;
        bodyBaseModel.impedance100EnCode = 0L;
        bodyBaseModel.weight = 0;
        bodyBaseModel.unit = ParsedValue.Unit_KG;
        measureRequest = bodyBaseModel;
        // mode is passed straight to notifyOrIndicate together with listener variant 2.
        notifyOrIndicate(deviceInfo != null ? deviceInfo.deviceMac : null, this.serviceUuid, this.controlUuid, mode, new BorreNotifyListener(this, 2));
    }

    /**
     * All "#" characters are removed, and an 8-digit value drops its first two digits, so
     * "#80FF8000" becomes "FF8000". Any length other than 6 then returns null. Non-hex digits make
     * Integer.parseInt throw NumberFormatException instead of returning null.
     */
    public static int[] parseHexRgb(String color) {
        String hex = StringUtils.replaceAllOccurrences(color, "#", "");
        if (hex.length() == 8) {
            hex = hex.substring(2);
        }
        if (hex.length() != 6) {
            return null;
        }
        return new int[]{Integer.parseInt(hex.substring(0, 2), 16), Integer.parseInt(hex.substring(2, 4), 16), Integer.parseInt(hex.substring(4, 6), 16)};
    }
}
