/*
 * Hex text of bytes under the name MultiPurposeHolder's BLE authentication uses: ByteUtils.bytesToHex.
 */
package unnamed;

public final class ByteFormat {
    public static String toHex(byte[] bytes) {
        return ByteUtils.bytesToHex(bytes);
    }
}
