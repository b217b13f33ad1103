/*
 * The scale response fields under the name DeviceDataParser reads them by: AudioConfigUtil's.
 */
package unnamed;

/**
 * Each method passes its arguments unchanged to the AudioConfigUtil method of the same name and
 * returns its result. Parsing rules and failures on bad input therefore come from AudioConfigUtil.
 */
public final class PacketUtil {
    private PacketUtil() {
    }

    public static int parseChannelCount(String response) {
        return AudioConfigUtil.parseChannelCount(response);
    }

    public static ParsedValue resolveRate(String response, DeviceInfo deviceInfo) {
        return AudioConfigUtil.resolveRate(response, deviceInfo);
    }

    public static int parseLength(String hex) {
        return AudioConfigUtil.parseLength(hex);
    }

    public static String formatTime(String response, DeviceInfo deviceInfo) {
        return AudioConfigUtil.formatTime(response, deviceInfo);
    }

    public static double parseScale(String response) {
        return AudioConfigUtil.parseScale(response);
    }

    /**
     * Takes offset first and response second, the same order that
     * AudioConfigUtil.formatTimestampAt takes them in.
     */
    public static String formatTimestampAt(int offset, String response) {
        return AudioConfigUtil.formatTimestampAt(offset, response);
    }
}
