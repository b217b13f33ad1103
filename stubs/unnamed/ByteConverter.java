/*
 * Stand-in for the lefu scale SDK's byte converter under the name DeviceInfoResponse calls it by:
 * ByteUtils' hex of bytes and text of hex.
 */
package unnamed;

public final class ByteConverter {
    private ByteConverter() {
    }

    public static String toHex(byte[] bytes) {
        return ByteUtils.bytesToHex(bytes);
    }

    public static String hexToString(String hex) {
        return ByteUtils.hexToString(hex);
    }
}
