/*
 * Stand-in for the lefu scale SDK's global state (the SDK is not served by any registry): the
 * settings the SDK was started with, and setNetConfig, which takes the device configuration list
 * (a JSON array of DeviceConfigVo records, or an object holding it under "data") that the scan
 * and the sessions match devices against. The shared client gets the settings' application
 * context.
 */
package unnamed;

import com.lefu.ppbase.vo.DeviceConfigVo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public abstract class SdkState {
    public static SdkConfig config;

    public static void setNetConfig(String json) {
        if (config != null) {
            ConnectionManager.client.appContext = config.appContext;
        }
        try {
            String text = json.trim();
            JSONArray array = text.startsWith("[") ? new JSONArray(text) : new JSONObject(text).getJSONArray("data");
            ArrayList configs = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                configs.add(new com.google.gson.Gson().fromJson(array.getJSONObject(i).toString(), DeviceConfigVo.class));
            }
            ConnectionManager.deviceConfigs = configs;
        } catch (Exception e) {
            Logger2.log("setNetConfig failed: " + e.getMessage());
        }
    }
}
