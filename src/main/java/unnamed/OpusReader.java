/*
 * Reads the leading Opus packets of a stream. The head packet builds the track format, and the
 * tags packet adds metadata to that format. readHeaders returns false only for a packet that is
 * neither head nor tags, which marks the end of the headers. startsWith peeks at a packet's
 * signature without moving the read position, so the same FixedList can then be copied or parsed.
 * headersRead makes tags parse only once and is cleared by a flushing onFlush.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class OpusReader extends TrackPayloadReader {

    /** The magic signature for an Opus head. */
    public static final byte[] headMagic = {79, 112, 117, 115, 72, 101, 97, 100};
    /** The magic signature for an Opus tags packet. */
    public static final byte[] tagsMagic = {79, 112, 117, 115, 84, 97, 103, 115};

    /**
     * Set once the tags packet has been parsed, so repeats of it are skipped until onFlush(true).
     */
    public boolean headersRead;

    @Override
    public final long getTimeUs(FixedList data) {
        byte[] buffer = data.data;
        // A one-byte packet passes 0 as the second byte.
        long packetDurationUs = OpusUtil.getPacketSamples(
            buffer[0],
            buffer.length > 1 ? buffer[1] : 0
        );
        // Scales by timeScale over one million; e.g. 20000 with timeScale 48000 gives 48000 *
        // 20000 / 1000000 = 960. Multiplying first keeps precision, but the product must fit in a
        // long.
        return timeScale * packetDurationUs / 1000000L;
    }

    @Override
    public final boolean readHeaders(
        FixedList data,
        long position,
        BigTextStyle output
    ) throws ParsingException {
        if (startsWith(data, headMagic)) {
            // Copy the whole head packet out of the buffer.
            byte[] headerData = Arrays.copyOf(data.data, data.limit);
            // Byte 9 of the head is read unsigned, so values above 127 stay positive.
            int channelCount = headerData[9] & 0xFF;
            ArrayList initData = OpusUtil.buildInitData(headerData);

            // The format is only built the first time; a later head packet leaves it unchanged and
            // reaches the final return true.
            if (output.format == null) {
                StreamConfig2 config = new StreamConfig2();
                config.containerMimeType = MimeTypes.getMimeType("audio/opus");
                config.channelCount = channelCount;
                config.sampleRate = 48000;
                config.initializationData = initData;
                output.format = new MediaFormat2(config);
                return true;
            }
        } else if (startsWith(data, tagsMagic)) {
            // A tags packet needs the format set by an earlier head packet.
            NullChecks.assertNotNull(output.format);

            if (!headersRead) {
                headersRead = true;
                // Skip the OpusTags signature.
                data.skipBytes(8);
                VorbisComments comments = VorbisUtil.parseComments(
                    ListUtil.copyOf((String[]) VorbisUtil.readComments(data, false, false).values)
                );
                // If no comments come back the format stays as it was; otherwise the new entries
                // are merged with the metadata already on the format and a new MediaFormat2
                // replaces it.
                if (comments != null) {
                    MediaFormat2 format = (MediaFormat2) output.format;
                    StreamConfig2 config = format.toStreamConfig();
                    config.metadata = comments.copyWithEntriesFrom(((MediaFormat2) output.format).metadata);
                    output.format = new MediaFormat2(config);
                    return true;
                }
            }
        } else {
            // The format must exist by the time a non-header packet arrives.
            NullChecks.assertNotNull(output.format);
            return false;
        }

        return true;
    }

    @Override
    public final void onFlush(boolean isFlush) {
        super.onFlush(isFlush);
        // Only a flush resets headersRead, so the next tags packet is parsed again.
        if (isFlush) {
            headersRead = false;
        }
    }

    /**
     * Returns whether the given {@code data} starts with with the given {@code prefix}.
     *
     * @param data The data to be checked.
     * @param prefix The prefix.
     * @return Whether the given {@code data} starts with with the given {@code prefix}.
     */
    public static boolean startsWith(FixedList data, byte[] prefix) {
        // Too few bytes left can never match, and the check keeps readBytes within the data.
        if (data.bytesLeft() < prefix.length) {
            return false;
        }
        int position = data.position;
        byte[] dst = new byte[prefix.length];
        data.readBytes(dst, 0, prefix.length);
        // Restoring the position makes this a peek, so callers can still copy or parse the whole
        // packet.
        data.setPosition(position);
        return Arrays.equals(dst, prefix);
    }
}
