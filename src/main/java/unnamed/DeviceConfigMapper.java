/*
 * Turns a DeviceConfigVo into a DeviceInfo and then refines that DeviceInfo from raw advertisement
 * bytes. buildDeviceInfo maps the config's integer codes to enum constants by ordinal. If any
 * lookup fails, it drops to a fixed default set. parseStatusBytes then reads flag bits and the
 * supported unit list from the scan payload, using the protocolType, advLength, macAddressStart
 * and calcuteType fields that buildDeviceInfo filled in. Call buildDeviceInfo first, because the
 * parser trusts those fields.
 */
package unnamed;

import com.lefu.ppbase.vo.DeviceConfigVo;

import java.util.HashMap;

public abstract class DeviceConfigMapper {
    public static final HashMap registry = new HashMap();

    /**
     * Each int code is used as an index into its enum's values(), so the codes must be ordinals. A
     * code past the end throws ArrayIndexOutOfBoundsException, and the catch then overwrites every
     * field, including any that were already set. config must be non-null, because the catch block
     * reads it too.
     */
    public static DeviceInfo buildDeviceInfo(DeviceConfigVo config, String name, String address) {
        DeviceInfo info = new DeviceInfo(name, address);

        try {
            info.connectType = ConnectType.values()[config.deviceConnectType];
            info.deviceType = DeviceType.values()[config.deviceType];

            info.protocolType = ProtocolType.values()[config.deviceProtocolType];

            info.setCalcuteType(CalculateType.values()[config.deviceCalcuteType]);

            info.funcType = config.deviceFuncType;
            info.powerType = PowerType.values()[config.devicePowerType];
            info.accuracyType = AccuracyType.values()[config.deviceAccuracyType];
            info.unitType = config.deviceUnitType;

            info.advLength = config.advLength;
            info.macAddressStart = config.macAddressStart;
            info.id = config.id;
            info.sign = config.sign;

            info.imgUrl = "https://cdn.example/prod/scale_img/default_no_border_black.png";

            // A null productModel becomes an empty string, so callers never see null here.
            if (config.productModel == null) {
                info.productModel = "";
            } else {
                info.productModel = config.productModel;
            }

            info.extra = config.d();

        } catch (Exception e) {
            // Fallback: all defaults with the config's raw fields
            info.connectType = ConnectType.PPDeviceConnectTypeDirect;
            info.deviceType = DeviceType.PPDeviceTypeCF;
            info.protocolType = ProtocolType.PPDeviceProtocolTypeTorre;
            info.setCalcuteType(CalculateType.PPDeviceCalcuteTypeAlternate);

            info.funcType = config.deviceFuncType;
            info.powerType = PowerType.PPDevicePowerTypeBattery;
            info.accuracyType = AccuracyType.PPDeviceAccuracyTypePoint005;
            info.unitType = config.deviceUnitType;

            info.advLength = config.advLength;
            info.macAddressStart = config.macAddressStart;
            info.id = config.id;
            info.sign = config.sign;

            info.imgUrl = "https://cdn.example/prod/scale_img/default_no_border_black.png";
            info.productModel = "";
            info.extra = config.d();
        }

        // Always override imgUrl if config has a non-empty one
        String cfgImg = config.imgUrl;
        // This runs after both the try and the catch, so a non-empty config image replaces the
        // default on either path.
        if (cfgImg != null && cfgImg.length() != 0) {
            info.imgUrl = config.imgUrl;
        }

        return info;
    }

    /**
     * An empty payload leaves the device unchanged. The flag bits are set first, and then the unit
     * list is chosen by peripheral type.
     */
    public static void parseStatusBytes(DeviceInfo device, byte[] raw) {
        byte[] data = (byte[]) ScanRecordParser.parse(raw).payload;
        data.getClass(); // null check
        if (data.length == 0) {
            return;
        }

        ProtocolType protocol = device.protocolType;

        // For these four protocols the flags come from the last payload byte. For example, a last
        // byte of 0xE0 gives bit5 true, bit6 1 and bit7 true.
        boolean needBitParse = (protocol == ProtocolType.PPDeviceProtocolTypeTorre ||
                protocol == ProtocolType.PPDeviceProtocolTypeBorre ||
                protocol == ProtocolType.PPDeviceProtocolTypeForre ||
                protocol == ProtocolType.PPDeviceProtocolTypeDorre);

        if (!needBitParse) {
            // V4 reads the flags from the second byte instead and skips them when that byte is
            // 0xFF. bit7 is left unchanged.
            if (protocol == ProtocolType.PPDeviceProtocolTypeV4) {
                if (data.length > 1) {
                    int b1 = data[1] & 0xFF;
                    if (b1 != 255) {
                        device.bit5 = (data[1] & 0x20) == 32;
                        device.bit6 = (data[1] & 0x40) == 64 ? 1 : 0;
                    }
                }
            }
        } else {
            if (data.length != 0) {
                int lastByte = data[data.length - 1] & 0xFF;
                device.bit5 = (lastByte & 0x20) == 32;
                device.bit6 = (lastByte & 0x40) == 64 ? 1 : 0;
                device.bit7 = (lastByte & 0x80) == 128;
            }
        }

        PeripheralType peripheral = device.getPeripheralType();

        if (peripheral == PeripheralType.PeripheralCoconut) {
            // Need exact length match OR advLength == 999
            if (data.length == 0 || data.length != device.advLength) {
                if (device.advLength != 999) return;
            }

            // The 11-byte window starts one byte after macAddressStart; the unit code sits at its
            // third byte.
            int idx = device.macAddressStart + 1;
            byte[] slice = ByteUtils.slice(data, idx, idx + 11);

            int prefix = slice[0] & 0xFF;
            if (prefix == 207 || prefix == 206) {
                // Only codes 1 to 9 map to a unit list. Any other code leaves the unitType from
                // the config in place.
                switch (slice[2]) {
                    case 1: device.unitType = "0"; break;
                    case 2: device.unitType = "0,1"; break;
                    case 3: device.unitType = "0,3"; break;
                    case 4: device.unitType = "0,1,11"; break;
                    case 5: device.unitType = "0,1,2"; break;
                    case 6: device.unitType = "0,1,2,3"; break;
                    case 7: device.unitType = "0,1,2,11"; break;
                    case 8: device.unitType = "0,1,3"; break;
                    case 9: device.unitType = "0,3,4"; break;
                }
            }
        } else if (peripheral == PeripheralType.PeripheralApple) {
            if (device.calculateType == CalculateType.PPDeviceCalcuteTypeAlternate4_1) {
                int idx = device.macAddressStart + 1;
                byte[] slice = ByteUtils.slice(data, idx, idx + 11);

                // The window must exist and its tenth byte must be 1; otherwise unitType is left
                // unchanged.
                if (slice == null || slice.length == 0 || (slice[9] & 0xFF) != 1) {
                    return;
                }

                int bval = slice[2] & 0xFF;
                // The combined mask is tested before the single bits, because it would also match
                // them. For example, 0x60 gives "0,1,11", while 0x40 fails the combined test and
                // gives "0,3".
                if ((bval & 0x60) == 96) {
                    device.unitType = "0,1,11";
                } else if ((slice[2] & 0x40) == 64) {
                    device.unitType = "0,3";
                } else if ((slice[2] & 0x20) == 32) {
                    device.unitType = "0,1";
                } else {
                    device.unitType = "0";
                }
            }
        }
    }
}
