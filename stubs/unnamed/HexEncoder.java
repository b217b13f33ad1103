/*
 * Stand-in for the lefu scale SDK's integer-to-hex helper under the name DeviceCommands encodes
 * by; the text is ByteUtils.toHex's.
 */
package unnamed;

public final class HexEncoder {
    private HexEncoder() {
    }

    public static String encode(int value) {
        return ByteUtils.toHex(value);
    }
}
