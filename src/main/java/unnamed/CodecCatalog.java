/*
 * The device's media codecs: how many there are, each one's info, and which support secure
 * decoding.
 */
package unnamed;

import android.media.MediaCodecInfo;

public interface CodecCatalog {
    int getCodecCount();

    MediaCodecInfo getCodecInfo(int index);

    boolean isSecurePlaybackSupported(String codecName, String mimeType, MediaCodecInfo.CodecCapabilities caps);

    boolean supportsSecureDecode(String feature, MediaCodecInfo.CodecCapabilities codecCapabilities);
}
