/*
 * Parses a stream's packets in order and keeps what it learns in config and session between calls.
 * The first packet seen builds the StreamInfo and output format. A type-3 packet rebuilds the
 * StreamInfo with a seek table and creates a SeekSession. The first frame packet (first byte 0xFF)
 * records its position, gives the session to the output as seeker, and ends header reading.
 * readTimestamp reads a frame's block size from the same packet shape, and flush(true) clears all
 * state.
 */
package unnamed;

import java.util.Arrays;

/**
 * Reads stream headers, the seek table and frame sizes from packets.
 */
public final class FrameDecoder extends PacketParser {

    /**
     * Null until the first decode call; its being null is what makes decode treat the next packet
     * as the stream-info packet.
     */
    public StreamInfo config;
    public SeekSession session;

    @Override
    public final long readTimestamp(FixedList bytes) {
        final byte[] array = bytes.data;
        // Frame packets start with 0xFF
        if (array[0] == -1) {
            // The top four bits of the third byte pick the block size encoding. For keys 6 and 7
            // the reader first skips four bytes and one encoded long, whose value is dropped,
            // before readBlockSize reads from the current position.
            int blockSizeKey = (array[2] & 0xFF) >> 4;
            if (blockSizeKey == 6 || blockSizeKey == 7) {
                bytes.skipBytes(4);
                bytes.readEncodedLong();
            }
            int timestamp = FrameHeaders.readBlockSize(blockSizeKey, bytes);

            // Rewinds so the caller gets the packet back unread.
            bytes.setPosition(0);

            return timestamp;
        }

        // -1 means the packet is not a frame packet.
        return -1L;
    }

    @Override
    public final boolean decode(FixedList input, long position, HeaderOutput output) {

        byte[] array = input.data;
        if (config == null) {
            config = new StreamInfo(17, array);
            // Bytes from index 9 up to the packet limit are copied for the format; a limit below 9
            // makes copyOfRange throw IllegalArgumentException.
            output.format = config.toFormat(Arrays.copyOfRange(array, 9, input.limit), null);
            return true;
        }

        byte type = array[0];
        // Only the low seven bits are compared, so both 0x03 and 0x83 select this branch.
        if ((type & 127) == 3) {
            PluginBridge pluginBridge = SeekTableParser.parse(input);

            // Every field is carried over except the seek table, which is replaced by the one just
            // parsed.
            config = new StreamInfo(config.minBlockSize, config.maxBlockSize, config.minFrameSize, config.maxFrameSize, config.sampleRate, config.channels, config.bitsPerSample, config.totalSamples, pluginBridge, config.metadata);

            session = new SeekSession();
            session.streamInfo = config;
            session.seekTable = pluginBridge;
            // -1 marks the first frame offset and the pending seek target as not yet known.
            session.firstFrameOffset = -1L;
            session.pendingSeekTarget = -1L;

            return true;
        }
        // Returning false ends header reading; a seeker is attached only if a type-3 packet came
        // earlier.
        if (type == -1) {
            if (session != null) {
                session.firstFrameOffset = position;

                output.seeker = session;
            }

            ((MediaFormat2) output.format).getClass();
            return false;
        }
        return true;

    }

    @Override
    public final void flush(boolean b) {
        super.flush(b);

        // Only a full reset drops config, so the next decode again reads its packet as stream
        // info.
        if (b) {
            config = null;
            session = null;
        }
    }
}
