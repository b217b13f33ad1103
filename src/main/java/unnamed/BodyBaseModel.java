/*
 * Holds one body-composition measurement: weight, encoded impedance values, the device it came
 * from, the user profile, heart-rate data, unit, error state, a date string and ten per-segment
 * impedance readings at 100 kHz and 20 kHz. All fields are public and mutable, so callers fill
 * them in after construction. toString reads the device's calculation type to choose between two
 * text layouts. Alternate8-family devices get the per-segment layout. Every other case, including
 * a missing device, gets the single-impedance layout.
 */
package unnamed;

public class BodyBaseModel {
    /**
     * Final and set only by the constructor, so it is always the empty string.
     */
    public final String secret;
    public int weight;
    public long impedance;
    public long impedance100EnCode;
    public DeviceInfo device;
    public UserModel userModel;
    public boolean isHeartRating;
    public ParsedValue unit;
    public int heartRate;
    public ErrorType errorType;
    public String dateStr;
    public long recordTime;
    public int footLen;
    /**
     * Created with argument 2 in the constructor and never read by toString.
     */
    public EventDispatcher pendingBuffer;
    /**
     * These ten encoded segment values are printed only in the layout used for Alternate8-family
     * devices.
     */
    public long z100KhzLeftArmEnCode;
    public long z100KhzLeftLegEnCode;
    public long z100KhzRightArmEnCode;
    public long z100KhzRightLegEnCode;
    public long z100KhzTrunkEnCode;
    public long z20KhzLeftArmEnCode;
    public long z20KhzLeftLegEnCode;
    public long z20KhzRightArmEnCode;
    public long z20KhzRightLegEnCode;
    public long z20KhzTrunkEnCode;
    /**
     * Starts errorType at the no-error constant rather than null, because the Alternate8 layout
     * calls getCode on it.
     */
    public BodyBaseModel() {
        this.secret = "";
        this.errorType = ErrorType.PP_ERROR_TYPE_NONE;
        this.dateStr = "";
        this.pendingBuffer = new EventDispatcher(2);
    }

    @Override
    public final String toString() {
        // Stays null when device is null, and null matches none of the seven types tested below.
        CalculateType t = null;
        if (this.device != null) {
            t = this.device.calculateType;
        }
        // The nested checks re-read the same device type each time, so together they test whether
        // it is one of seven values: Alternate8 or Alternate8_0 through Alternate8_5. For example,
        // Alternate8_3 passes the first four checks, fails at the fifth, and falls through to the
        // per-segment layout.
        if (t != CalculateType.PPDeviceCalcuteTypeAlternate8) {
            if (this.device != null) {
                t = this.device.calculateType;
            }
            if (t != CalculateType.PPDeviceCalcuteTypeAlternate8_0) {
                if (this.device != null) {
                    t = this.device.calculateType;
                }
                if (t != CalculateType.PPDeviceCalcuteTypeAlternate8_1) {
                    if (this.device != null) {
                        t = this.device.calculateType;
                    }
                    if (t != CalculateType.PPDeviceCalcuteTypeAlternate8_2) {
                        if (this.device != null) {
                            t = this.device.calculateType;
                        }
                        if (t != CalculateType.PPDeviceCalcuteTypeAlternate8_3) {
                            if (this.device != null) {
                                t = this.device.calculateType;
                            }
                            if (t != CalculateType.PPDeviceCalcuteTypeAlternate8_4) {
                                if (this.device != null) {
                                    t = this.device.calculateType;
                                }
                                if (t != CalculateType.PPDeviceCalcuteTypeAlternate8_5) {
                                    // Single-impedance layout for all other devices.
                                    // zTwoLegsDeCode, isOverload, isPlus, memberId and bodyAgeType
                                    // are fixed text, not fields.
                                    return "PPBodyBaseModel(weight=" + this.weight + ",\nimpedance=" + this.impedance + ", impedance100EnCode=" + this.impedance100EnCode + ", zTwoLegsDeCode=0.0, \ndeviceName=" + (this.device == null ? null : this.device.name) + ",\ndeviceMac=" + (this.device == null ? null : this.device.address) + ",\ndeviceCalcuteType=" + (this.device == null ? null : this.device.calculateType) + ",\ndeviceAccuracyType=" + (this.device == null ? null : this.device.accuracyType) + ",\ndeviceProtocolType=" + (this.device == null ? null : this.device.protocolType) + ",\nuserModel=" + this.userModel + ", \nisHeartRating=" + this.isHeartRating + ",\nunit=" + this.unit + ",\nheartRate=" + this.heartRate + ",\nisOverload=false, \nisPlus=true,\ndateStr=" + this.dateStr + ",\nmemberId=\nfootLen=" + this.footLen + ",\nsecret=" + this.secret + ",\nbodyAgeType=0,\n)";
                                }
                            }
                        }
                    }
                }
            }
        }
        // Per-segment layout. All DeCode values are the literal 0.0, and imErrorType is appended
        // after the closing parenthesis. errorType must be non-null here.
        return "PPBodyBaseModel(weight=" + this.weight + ",\ndeviceName=" + (this.device == null ? null : this.device.name) + ",\ndeviceMac=" + (this.device == null ? null : this.device.address) + ",\ndeviceCalcuteType=" + (this.device == null ? null : this.device.calculateType) + ",\ndeviceAccuracyType=" + (this.device == null ? null : this.device.accuracyType) + ",\ndeviceProtocolType=" + (this.device == null ? null : this.device.protocolType) + ",\nuserModel=" + this.userModel + ", \nisHeartRating=" + this.isHeartRating + ",\nsecret=" + this.secret + ",\nbodyAgeType=0,\nunit=" + this.unit + ",\nheartRate=" + this.heartRate + ",\nisOverload=false, \nisPlus=true,\ndateStr='" + this.dateStr + "',\nmemberId='',\nz100KhzLeftArmEnCode=" + this.z100KhzLeftArmEnCode + ",\nz100KhzLeftLegEnCode=" + this.z100KhzLeftLegEnCode + ",\nz100KhzRightArmEnCode=" + this.z100KhzRightArmEnCode + ",\nz100KhzRightLegEnCode=" + this.z100KhzRightLegEnCode + ",\nz100KhzTrunkEnCode=" + this.z100KhzTrunkEnCode + ",\nz20KhzLeftArmEnCode=" + this.z20KhzLeftArmEnCode + ",\nz20KhzLeftLegEnCode=" + this.z20KhzLeftLegEnCode + ",\nz20KhzRightArmEnCode=" + this.z20KhzRightArmEnCode + ",\nz20KhzRightLegEnCode=" + this.z20KhzRightLegEnCode + ",\nz20KhzTrunkEnCode=" + this.z20KhzTrunkEnCode + ",\nz100KhzLeftArmDeCode=0.0,\nz100KhzLeftLegDeCode=0.0,\nz100KhzRightArmDeCode=0.0,\nz100KhzRightLegDeCode=0.0,\nz100KhzTrunkDeCode=0.0,\nz20KhzLeftArmDeCode=0.0,\nz20KhzLeftLegDeCode=0.0,\nz20KhzRightArmDeCode=0.0,\nz20KhzRightLegDeCode=0.0,\nz20KhzTrunkDeCode=0.0)imErrorType=" + this.errorType.getCode();
    }
}
