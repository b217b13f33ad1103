/*
 * Stand-in for the lefu scale SDK's per-model extra settings (the SDK is not served by any
 * registry): the size of the name bitmap the display draws and which optional profile fields
 * the model supports.
 */
package com.lefu.ppbase.vo;

import org.json.JSONObject;

public class DeviceAdvancedConfig {
    public int typeCanvasWidth;
    public int typeCanvasHeight;
    public int typeLen;
    public int isSupportBirthday;
    public int supportNickname;
    public int supportHistory;

    public DeviceAdvancedConfig(JSONObject json) {
        typeCanvasWidth = json.optInt("typeCanvasWidth");
        typeCanvasHeight = json.optInt("typeCanvasHeight");
        typeLen = json.optInt("typeLen");
        isSupportBirthday = json.optInt("isSupportBirthday");
        supportNickname = json.optInt("supportNickname");
        supportHistory = json.optInt("supportHistory");
    }
}
