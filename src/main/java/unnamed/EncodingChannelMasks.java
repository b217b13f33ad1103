/*
 * An audio encoding the device can play directly, with the channel masks it takes it in;
 * maxChannelCount is the most channels one of the masks has. DEFAULT_ENTRY is 16-bit PCM
 * (encoding 2) in stereo (mask 12).
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class EncodingChannelMasks {
    public static final EncodingChannelMasks DEFAULT_ENTRY = new EncodingChannelMasks(2, Collections.singleton(12));

    public final int encoding;
    public final Set channelMasks;
    public final int maxChannelCount;

    public EncodingChannelMasks(int encoding, Set channelMasks) {
        this.encoding = encoding;
        this.channelMasks = Collections.unmodifiableSet(new LinkedHashSet(channelMasks));
        int max = 0;
        for (Object mask : channelMasks) {
            max = Math.max(max, Integer.bitCount((Integer) mask));
        }
        this.maxChannelCount = max;
    }
}
