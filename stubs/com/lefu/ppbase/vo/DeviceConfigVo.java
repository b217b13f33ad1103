/*
 * Stand-in for the lefu scale SDK's device configuration record (the SDK is not served by any
 * registry): one scale model as the SDK's configuration lists it. The int type fields hold the
 * type codes of the SDK enums, advLength and macAddressStart locate the MAC in the advertisement
 * and sign is the hex the scan matches there. advancedConfig holds the model's extra settings as
 * JSON, which a() reads.
 */
package com.lefu.ppbase.vo;

import org.json.JSONObject;

public class DeviceConfigVo {
    public int id;
    public String deviceName;
    public String sign;
    public int advLength;
    public int macAddressStart;
    public int deviceType;
    public int deviceProtocolType;
    public int deviceCalcuteType;
    public int deviceAccuracyType;
    public int devicePowerType;
    public int deviceConnectType;
    public int deviceFuncType;
    public String deviceUnitType;
    public String productModel;
    public String imgUrl;
    /** How many scans the model needs to be told apart; the scan only accepts values up to 2. */
    public int matchLevel;
    public String advancedConfig;

    /** The extra settings, or null when advancedConfig is missing or not JSON. */
    public DeviceAdvancedConfig a() {
        if (advancedConfig == null || advancedConfig.isEmpty()) {
            return null;
        }
        try {
            return new DeviceAdvancedConfig(new JSONObject(advancedConfig));
        } catch (Exception e) {
            return null;
        }
    }

    public int c() {
        return matchLevel;
    }

    public String d() {
        return advancedConfig;
    }
}
