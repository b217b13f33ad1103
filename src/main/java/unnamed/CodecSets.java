/*
 * The MIME types, in lower case, that some encoder of this device supports, worked out once on
 * first use.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.HashSet;
import java.util.Locale;

public final class CodecSets {
    public static final LazyValue supported = new LazyValue(() -> {
        HashSet<String> types = new HashSet<>();
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (info.isEncoder()) {
                for (String type : info.getSupportedTypes()) {
                    types.add(type.toLowerCase(Locale.ROOT));
                }
            }
        }
        return types;
    });

    private CodecSets() {
    }
}
