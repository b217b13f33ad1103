/*
 * The raw frame a scan event was read from.
 */
package unnamed;

public final class ScanFrame {
    public final byte[] data;

    public ScanFrame(byte[] data) {
        this.data = data;
    }
}
