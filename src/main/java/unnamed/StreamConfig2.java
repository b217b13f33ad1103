/*
 * Mutable bag of stream, video and audio settings with public fields. The no-argument constructor
 * sets most numeric options to -1, zoom to 1.0, rotation to 1, the timeout to Long.MAX_VALUE and
 * the dynamic range to RegularList.DEFAULT. The int constructor skips all of these. Consumers
 * therefore see different defaults depending on which constructor built the object.
 */
package unnamed;

import java.util.List;

public final class StreamConfig2 {
    public String streamId;
    public String label;
    public SourceInfo sourceInfo;
    public String mimeType;
    public String tag;
    public OwnerInfo owner;
    public  int mode;
    public int videoWidth;
    public int videoHeight;
    public int bitRate;
    public  int frameRate;
    public  int keyFrameInterval;
    public  int colorFormat;
    public  int profile;
    public  int level;
    public int sampleRate;
    public  int channelCount;

    public int bufferCount;

    public int quality;
    public  int stride;
    public  int gain;
    public float zoom;
    public float scale;
    public byte[] data;
    public int flags;
    public  int rotation;
    public  int priority;
    public int minFps;
    public int maxFps;
    public String codecName;
    public String outputPath;
    public long timeoutUs;
    public ImmutableListBase dynamicRange;
    public FormatInfo format;
    public List trackList;
    public String containerMimeType;
    public int pcmEncoding;
    public int cueMode;
    public List initializationData;
    public VorbisComments metadata;

    /**
     * Width, height, bit rate, frame rate and channel count are not set here and stay 0, not -1.
     * The strings, data, format and trackList stay null.
     */
    public StreamConfig2() {
        // Static read kept for its class-initialization side effect.
        Object shared = ImmutableListBase.SHARED;
        // Only this constructor gives dynamicRange a value; the int constructor leaves it null.
        this.dynamicRange = RegularList.DEFAULT;
        this.quality = -1;
        this.sampleRate = -1;
        this.minFps = -1;
        this.maxFps = -1;
        // Long.MAX_VALUE is the largest possible timeout, used as the starting value instead of 0.
        this.timeoutUs = Long.MAX_VALUE;
        this.stride = -1;
        this.gain = -1;
        // scale starts at -1.0 while zoom starts at 1.0, so the two float fields have different
        // defaults.
        this.scale = -1.0F;
        this.zoom = 1.0F;
        this.profile = -1;
        this.level = -1;
        this.keyFrameInterval = -1;
        this.bufferCount = -1;
        this.colorFormat = -1;
        // rotation starts at 1, unlike the other int options, which start at -1 or 0.
        this.rotation = 1;
        this.priority = -1;
        this.flags = -1;
        this.mode = 0;

    }

    // Leaves every field at its Java default.
    public StreamConfig2(int unused) {
    }
}
