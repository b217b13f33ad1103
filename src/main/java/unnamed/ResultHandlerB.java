/*
 * Answers the configuration query (kinds 0-2) with {"success": true, "config": text} and the Wi-Fi
 * list scan (kinds 3-5) with the networks the scale found; a scan that times out answers
 * {"success": false}.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class ResultHandlerB implements SpeedCallback {
    public final int kind;
    public final MethodResult result;
    public final PendingList pendingList;

    public ResultHandlerB(MethodResult result, int kind) {
        this(kind, result, null);
    }

    public ResultHandlerB(int kind, MethodResult result, PendingList pendingList) {
        this.kind = kind;
        this.result = result;
        this.pendingList = pendingList;
    }

    @Override
    public void onTextResult(String text) {
        HashMap reply = new HashMap();
        reply.put("success", true);
        reply.put("config", text);
        result.success(reply);
    }

    @Override
    public void onListResult(ArrayList list) {
        ArrayList entries = new ArrayList();
        for (Object item : list) {
            if (item instanceof DeviceEntry) {
                entries.add(item);
            } else {
                DeviceEntry entry = new DeviceEntry();
                entry.name = String.valueOf(item);
                entries.add(entry);
            }
        }
        DeviceCommands.sendWifiList(entries, result);
    }

    @Override
    public void onTimeout() {
        ListUtils.sendResult(pendingList, false, result);
    }
}
