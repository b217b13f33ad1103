/*
 * Reads FLAC frame header fields.
 */
package unnamed;

public final class FrameHeaders {
    private FrameHeaders() {
    }

    /**
     * The block size (samples per channel) that a frame header's block size key gives: 192 for 1,
     * 576 << (key - 2) for 2 to 5, the next byte plus one for 6, the next two bytes plus one for
     * 7, 256 << (key - 8) for 8 to 15, and -1 for a reserved key.
     */
    public static int readBlockSize(int blockSizeKey, FixedList data) {
        switch (blockSizeKey) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                return 576 << (blockSizeKey - 2);
            case 6: {
                int value = data.data[data.position] & 0xFF;
                data.skipBytes(1);
                return value + 1;
            }
            case 7:
                return data.readUnsignedShort() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return 256 << (blockSizeKey - 8);
            default:
                return -1;
        }
    }
}
