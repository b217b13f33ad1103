/*
 * The scale replies under the names MetricsEventListener calls them by; each one is the
 * ListUtils reply of the same shape.
 */
package unnamed;

import java.util.Map;

public final class ReplyHelper {
    public static void setFlag(PendingList list, boolean success, MethodResult result) {
        ListUtils.sendResult(list, success, result);
    }

    public static Map select(PendingList list, DeviceInfo device) {
        return ListUtils.buildProfile(list, device);
    }

    public static void setText(PendingList list, String message, boolean success, MethodResult result) {
        ListUtils.replyMessage(list, message, success, result);
    }
}
