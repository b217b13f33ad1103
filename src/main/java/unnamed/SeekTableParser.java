/*
 * Reads a FLAC SEEKTABLE metadata block: after the block type byte and a 24-bit length, each
 * 18-byte seek point holds a sample number and a byte offset (8 bytes each, big-endian) and a
 * sample count (2 bytes). A placeholder point (sample number -1) ends the table. The table is
 * returned as a PluginBridge of the points' sample numbers and offsets; data is left after the block.
 */
package unnamed;

import java.util.Arrays;

public final class SeekTableParser {
    private SeekTableParser() {
    }

    public static PluginBridge parse(FixedList data) {
        data.skipBytes(1);
        int length = (int) readBigEndian(data, 3);
        int end = data.position + length;
        int count = length / 18;
        long[] sampleNumbers = new long[count];
        long[] offsets = new long[count];
        for (int i = 0; i < count; i++) {
            long sampleNumber = readBigEndian(data, 8);
            if (sampleNumber == -1L) {
                sampleNumbers = Arrays.copyOf(sampleNumbers, i);
                offsets = Arrays.copyOf(offsets, i);
                break;
            }
            sampleNumbers[i] = sampleNumber;
            offsets[i] = readBigEndian(data, 8);
            data.skipBytes(2);
        }
        data.setPosition(end);
        return new PluginBridge(sampleNumbers, offsets);
    }

    private static long readBigEndian(FixedList data, int byteCount) {
        long value = 0L;
        for (int i = 0; i < byteCount; i++) {
            value = value << 8 | (data.data[data.position + i] & 0xFFL);
        }
        data.skipBytes(byteCount);
        return value;
    }
}
