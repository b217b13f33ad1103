/*
 * Opus packet and header helpers: a packet's duration from its TOC byte (and frame count byte),
 * and the codec initialization data made from an identification header.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public final class OpusUtil {
    private static final long SEEK_PRE_ROLL_NS = 80000000L;

    private OpusUtil() {
    }

    /**
     * The duration in microseconds of a packet whose first bytes are toc and next: the frame count
     * (from the TOC's low two bits, or from next for code 3) times the frame duration its
     * configuration gives (2.5 to 60 ms).
     */
    public static long getPacketSamples(byte toc, byte next) {
        int tocValue = toc & 0xFF;
        int frames;
        switch (tocValue & 0x3) {
            case 0:
                frames = 1;
                break;
            case 1:
            case 2:
                frames = 2;
                break;
            default:
                frames = next & 0x3F;
                break;
        }
        int config = tocValue >> 3;
        int length = config & 0x3;
        int frameDurationUs;
        if (config >= 16) {
            frameDurationUs = 2500 << length;
        } else if (config >= 12) {
            frameDurationUs = 10000 << (length & 0x1);
        } else if (length == 3) {
            frameDurationUs = 60000;
        } else {
            frameDurationUs = 10000 << length;
        }
        return (long) frames * frameDurationUs;
    }

    /**
     * The identification header, then the pre-skip (little-endian at bytes 10 and 11, in 48 kHz
     * samples) and the seek pre-roll (80 ms), each in nanoseconds as eight native-order bytes.
     */
    public static ArrayList buildInitData(byte[] header) {
        int preSkipSamples = ((header[11] & 0xFF) << 8) | (header[10] & 0xFF);
        long preSkipNanos = preSkipSamples * 1000000000L / 48000;
        ArrayList initData = new ArrayList(3);
        initData.add(header);
        initData.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipNanos).array());
        initData.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(SEEK_PRE_ROLL_NS).array());
        return initData;
    }
}
