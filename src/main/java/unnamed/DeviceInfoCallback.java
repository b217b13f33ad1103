/*
 * Answers readDeviceInfo (kind 0 Apple, 1 Ice) with the device's profile once its information
 * characteristics were read.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Completes one method call with the device's profile once its information was read, or with a
 * failure.
 */
public final class DeviceInfoCallback implements DeviceInfoListener {
    public final int kind;
    public final MethodResult result;
    public final PendingList pendingList;

    public DeviceInfoCallback(int kind, MethodResult result, PendingList pendingList) {
        this.kind = kind;
        this.result = result;
        this.pendingList = pendingList;
    }

    @Override
    public void onDeviceInfoRead(DeviceInfo device) {
        // A null device means the read failed, and sendResult answers with false instead of a
        // profile.
        if (device == null) {
            ListUtils.sendResult(pendingList, false, result);
            return;
        }
        // The success flag is added to a copy of the profile, which leaves the map returned by
        // buildProfile unchanged.
        Map reply = new HashMap(ListUtils.buildProfile(pendingList, device));
        reply.put("success", true);
        result.success(reply);
    }
}
