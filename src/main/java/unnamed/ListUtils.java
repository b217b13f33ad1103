/*
 * Replies of the scale commands to the Flutter side. A command's outcome goes to its MethodResult
 * as a map: {"success": flag}, with "message" (and "errorCode") where the device gave them, or the
 * found device's profile. Measurements kept for a batch and DFU failures go out as events through
 * the plugin state's logger sink.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ListUtils {
    public static void sendResult(PendingList list, boolean success, MethodResult result) {
        HashMap reply = new HashMap();
        reply.put("success", success);
        result.success(reply);
    }

    public static void complete(PendingList task, boolean success, MethodResult context) {
        sendResult(task, success, context);
    }

    public static void replyResult(PendingList list, boolean success, String message, int errorCode, MethodResult result) {
        HashMap reply = new HashMap();
        reply.put("success", success);
        reply.put("message", message);
        reply.put("errorCode", errorCode);
        result.success(reply);
    }

    public static void replyMessage(PendingList list, String message, boolean success, MethodResult result) {
        HashMap reply = new HashMap();
        reply.put("success", success);
        reply.put("message", message);
        result.success(reply);
    }

    public static void sendMessage(PendingList list, String message, boolean success, MethodResult result) {
        replyMessage(list, message, success, result);
    }

    // The device's identity and the versions it reported.
    public static Map buildProfile(PendingList list, DeviceInfo device) {
        HashMap profile = new HashMap();
        profile.put("deviceMac", device.address);
        profile.put("deviceName", device.name);
        profile.put("modelNumber", device.modelNumber);
        profile.put("serialNumber", device.serialNumber);
        profile.put("firmwareVersion", device.firmwareVersion);
        profile.put("hardwareVersion", device.hardwareVersion);
        profile.put("softwareVersion", device.softwareVersion);
        return profile;
    }

    // A measurement as the events carry it: weight, impedance, heart rate and the ten segment
    // impedances (100 kHz and 20 kHz) under their field names.
    public static HashMap measurement(BodyBaseModel model) {
        HashMap measurement = new HashMap();
        measurement.put("weight", model.weight);
        measurement.put("impedance", model.impedance);
        measurement.put("heartRate", model.heartRate);
        long[] segments = {model.z100KhzLeftArmEnCode, model.z100KhzLeftLegEnCode, model.z100KhzRightArmEnCode,
                model.z100KhzRightLegEnCode, model.z100KhzTrunkEnCode, model.z20KhzLeftArmEnCode, model.z20KhzLeftLegEnCode,
                model.z20KhzRightArmEnCode, model.z20KhzRightLegEnCode, model.z20KhzTrunkEnCode};
        String[] names = {"z100KhzLeftArmEnCode", "z100KhzLeftLegEnCode", "z100KhzRightArmEnCode", "z100KhzRightLegEnCode",
                "z100KhzTrunkEnCode", "z20KhzLeftArmEnCode", "z20KhzLeftLegEnCode", "z20KhzRightArmEnCode",
                "z20KhzRightLegEnCode", "z20KhzTrunkEnCode"};
        for (int i = 0; i < names.length; i++) {
            measurement.put(names[i], segments[i]);
        }
        return measurement;
    }

    // Sends the measurements kept for one batch as a single event: {"history": [measurement...]}.
    public static void dispatch(PendingList list, ArrayList items) {
        ArrayList measurements = new ArrayList();
        for (Object item : items) {
            BodyBaseModel model = (BodyBaseModel) item;
            HashMap measurement = measurement(model);
            measurement.put("dateStr", model.dateStr);
            measurements.add(measurement);
        }
        HashMap event = new HashMap();
        event.put("history", measurements);
        TaggedHolder logger = list.logger;
        if (logger != null) {
            logger.dispatchAsync(event);
        }
    }

    // A DFU that could not start: the progress event, failed.
    public static void reportFailure(PendingList list) {
        HashMap event = new HashMap();
        event.put("progress", 0);
        event.put("isSuccess", false);
        event.put("code", -1);
        TaggedHolder logger = list.logger;
        if (logger != null) {
            logger.dispatchAsync(event);
        }
    }

    public static List listOf(Object[] values) {
        return Arrays.asList(values);
    }
}
