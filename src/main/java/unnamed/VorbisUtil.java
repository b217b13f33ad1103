/*
 * Reads Vorbis comment headers: readComments takes the vendor string and the comment list
 * (lengths are 32-bit little-endian), after the packet type 3 and "vorbis" when hasMetadataHeader,
 * and checks the framing bit when hasFramingBit; parseComments turns "KEY=value" strings into
 * VorbisComments (null when none is well formed).
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class VorbisUtil {
    private VorbisUtil() {
    }

    // A comment header: the vendor, the comments (values) and the header's length in bytes.
    public static final class CommentHeader {
        public final String vendor;
        public final String[] values;
        public final int length;

        public CommentHeader(String vendor, String[] values, int length) {
            this.vendor = vendor;
            this.values = values;
            this.length = length;
        }
    }

    public static CommentHeader readComments(FixedList data, boolean hasMetadataHeader, boolean hasFramingBit) throws ParsingException {
        int start = data.position;
        if (hasMetadataHeader) {
            byte[] header = new byte[7];
            data.readBytes(header, 0, 7);
            if (header[0] != 3 || !"vorbis".equals(new String(header, 1, 6, StandardCharsets.US_ASCII))) {
                throw ParsingException.malformed(null, "expected comment header type 3 and 'vorbis'");
            }
        }
        String vendor = readString(data, (int) readLittleEndianUnsignedInt(data));
        long commentCount = readLittleEndianUnsignedInt(data);
        String[] comments = new String[(int) commentCount];
        for (int i = 0; i < commentCount; i++) {
            comments[i] = readString(data, (int) readLittleEndianUnsignedInt(data));
        }
        if (hasFramingBit) {
            if ((data.data[data.position] & 0x01) == 0) {
                throw ParsingException.malformed(null, "framing bit expected to be set");
            }
            data.skipBytes(1);
        }
        return new CommentHeader(vendor, comments, data.position - start);
    }

    public static VorbisComments parseComments(List<String> comments) {
        ArrayList<VorbisComments.Entry> entries = new ArrayList<>();
        for (String comment : comments) {
            int separator = comment.indexOf('=');
            if (separator <= 0) {
                continue;
            }
            entries.add(new VorbisComments.Entry(comment.substring(0, separator), comment.substring(separator + 1)));
        }
        return entries.isEmpty() ? null : new VorbisComments(entries);
    }

    private static long readLittleEndianUnsignedInt(FixedList data) {
        byte[] bytes = new byte[4];
        data.readBytes(bytes, 0, 4);
        return (bytes[0] & 0xFFL) | (bytes[1] & 0xFFL) << 8 | (bytes[2] & 0xFFL) << 16 | (bytes[3] & 0xFFL) << 24;
    }

    private static String readString(FixedList data, int length) {
        byte[] bytes = new byte[length];
        data.readBytes(bytes, 0, length);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
