/*
 * A FLAC stream's STREAMINFO: block and frame size bounds, sample rate, channels, bits per sample
 * and total samples, with the stream's seek table (a PluginBridge) and Vorbis comments when known.
 * Read from data at offset as big-endian bit fields of 16, 16, 24, 24, 20, 3 (channels - 1),
 * 5 (bits per sample - 1) and 36 bits.
 */
package unnamed;

import java.util.ArrayList;

public final class StreamInfo {
    public final int minBlockSize;
    public final int maxBlockSize;
    public final int minFrameSize;
    public final int maxFrameSize;
    public final int sampleRate;
    public final int channels;
    public final int bitsPerSample;
    public final long totalSamples;
    public final PluginBridge seekTable;
    public final VorbisComments metadata;

    public StreamInfo(int offset, byte[] data) {
        long bitPosition = offset * 8L;
        this.minBlockSize = (int) readBits(data, bitPosition, 16);
        this.maxBlockSize = (int) readBits(data, bitPosition + 16, 16);
        this.minFrameSize = (int) readBits(data, bitPosition + 32, 24);
        this.maxFrameSize = (int) readBits(data, bitPosition + 56, 24);
        this.sampleRate = (int) readBits(data, bitPosition + 80, 20);
        this.channels = (int) readBits(data, bitPosition + 100, 3) + 1;
        this.bitsPerSample = (int) readBits(data, bitPosition + 103, 5) + 1;
        this.totalSamples = readBits(data, bitPosition + 108, 36);
        this.seekTable = null;
        this.metadata = null;
    }

    public StreamInfo(int minBlockSize, int maxBlockSize, int minFrameSize, int maxFrameSize, int sampleRate, int channels, int bitsPerSample, long totalSamples, PluginBridge seekTable, VorbisComments metadata) {
        this.minBlockSize = minBlockSize;
        this.maxBlockSize = maxBlockSize;
        this.minFrameSize = minFrameSize;
        this.maxFrameSize = maxFrameSize;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.totalSamples = totalSamples;
        this.seekTable = seekTable;
        this.metadata = metadata;
    }

    /**
     * The audio/flac format of the stream; streamMarkerAndInfoBlock is its codec initialization
     * data, and extraMetadata (may be null) is added after the stream's own comments.
     */
    public MediaFormat2 toFormat(byte[] streamMarkerAndInfoBlock, VorbisComments extraMetadata) {
        StreamConfig2 config = new StreamConfig2();
        config.mimeType = "audio/flac";
        config.channelCount = this.channels;
        config.sampleRate = this.sampleRate;
        config.pcmEncoding = pcmEncoding(this.bitsPerSample);
        ArrayList initializationData = new ArrayList(1);
        initializationData.add(streamMarkerAndInfoBlock);
        config.initializationData = initializationData;
        config.metadata = this.metadata == null ? extraMetadata : this.metadata.copyWithEntriesFrom(extraMetadata);
        return new MediaFormat2(config);
    }

    // 8, 16, 24 and 32 bits give PCM encodings 3, 2, 21 and 22; other depths give -1.
    private static int pcmEncoding(int bitsPerSample) {
        switch (bitsPerSample) {
            case 8:
                return 3;
            case 16:
                return 2;
            case 24:
                return 21;
            case 32:
                return 22;
            default:
                return -1;
        }
    }

    private static long readBits(byte[] data, long bitPosition, int count) {
        long value = 0L;
        for (int i = 0; i < count; i++) {
            long bit = bitPosition + i;
            value = value << 1 | ((data[(int) (bit >> 3)] >> (7 - (int) (bit & 7))) & 1);
        }
        return value;
    }
}
