/*
 * Reads the health alert settings JSON under the name HealthAlertStore calls: HealthAlertConfig.fromJson.
 */
package unnamed;

import org.json.JSONObject;

public final class HealthAlertConfigParser {
    public static HealthAlertConfig parse(JSONObject json) {
        return HealthAlertConfig.fromJson(json);
    }
}
