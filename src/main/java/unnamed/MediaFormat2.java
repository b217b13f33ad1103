/*
 * Immutable description of a media track's format, built from the values set on a StreamConfig2
 * (its streamId, bitRate and mimeType become id, bitrate and sampleMimeType).
 * buildUpon (also called toStreamConfig) hands back a new StreamConfig2 with the same values, so
 * a changed copy can be built. Two formats are equal when all their values are.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class MediaFormat2 {
    public final String id;
    public final int bitrate;
    public final String sampleMimeType;
    /** sampleMimeType under the name some callers read. */
    public final String mimeType;
    public final String containerMimeType;
    public final String label;
    public final String codecName;
    public final int channelCount;
    public final int sampleRate;
    public final int pcmEncoding;
    public final long timeoutUs;
    public final int cueMode;
    /** Codec setup data, one byte array per entry; never null, empty when none was set. */
    public final List initializationData;
    /** initializationData under the name some callers read. */
    public final List initData;
    public final VorbisComments metadata;

    public MediaFormat2(StreamConfig2 builder) {
        this.id = builder.streamId;
        this.bitrate = builder.bitRate;
        this.sampleMimeType = builder.mimeType;
        this.containerMimeType = builder.containerMimeType;
        this.label = builder.label;
        this.codecName = builder.codecName;
        this.channelCount = builder.channelCount;
        this.sampleRate = builder.sampleRate;
        this.pcmEncoding = builder.pcmEncoding;
        this.timeoutUs = builder.timeoutUs;
        this.cueMode = builder.cueMode;
        this.initializationData = builder.initializationData == null ? Collections.emptyList() : builder.initializationData;
        this.metadata = builder.metadata;
        this.mimeType = sampleMimeType;
        this.initData = initializationData;
    }

    /** A new builder holding this format's values. */
    public StreamConfig2 buildUpon() {
        StreamConfig2 builder = new StreamConfig2();
        builder.streamId = id;
        builder.bitRate = bitrate;
        builder.mimeType = sampleMimeType;
        builder.containerMimeType = containerMimeType;
        builder.label = label;
        builder.codecName = codecName;
        builder.channelCount = channelCount;
        builder.sampleRate = sampleRate;
        builder.pcmEncoding = pcmEncoding;
        builder.timeoutUs = timeoutUs;
        builder.cueMode = cueMode;
        builder.initializationData = initializationData;
        builder.metadata = metadata;
        return builder;
    }

    public StreamConfig2 toStreamConfig() {
        return buildUpon();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != MediaFormat2.class) {
            return false;
        }
        MediaFormat2 other = (MediaFormat2) obj;
        if (bitrate != other.bitrate || channelCount != other.channelCount || sampleRate != other.sampleRate || pcmEncoding != other.pcmEncoding
                || timeoutUs != other.timeoutUs || cueMode != other.cueMode
                || !Objects.equals(id, other.id) || !Objects.equals(sampleMimeType, other.sampleMimeType)
                || !Objects.equals(containerMimeType, other.containerMimeType)
                || !Objects.equals(label, other.label) || !Objects.equals(codecName, other.codecName)
                || !Objects.equals(metadata, other.metadata)
                || initializationData.size() != other.initializationData.size()) {
            return false;
        }
        // Init data entries are byte arrays, so they are compared by content.
        for (int i = 0; i < initializationData.size(); i++) {
            if (!java.util.Arrays.equals((byte[]) initializationData.get(i), (byte[]) other.initializationData.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, bitrate, sampleMimeType, containerMimeType, label, codecName, channelCount, sampleRate,
                pcmEncoding, timeoutUs, cueMode, metadata);
    }
}
