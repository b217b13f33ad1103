/*
 * MIME type helpers for the media code: normalizes known aliases to one spelling and sorts a type
 * into a track type (1 audio, 2 video, 3 text, 4 image, 5 metadata, -1 unknown).
 */
package unnamed;

/**
 * Classifies MIME strings by their top-level type first and only then by whole normalized
 * application subtypes; normalize lowercases before matching, so every comparison here ignores
 * case.
 */
public class MimeTypes {
    public static final int TRACK_TYPE_UNKNOWN = -1;

    /**
     * Null stays null; otherwise the string is lowercased with Locale.US, so the result does not
     * hinge on the device locale, and three aliases are rewritten, e.g. "Audio/MP3" becomes
     * "audio/mp3" and then "audio/mpeg".
     */
    public static String normalize(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        String lower = mimeType.toLowerCase(java.util.Locale.US);
        switch (lower) {
            case "audio/x-flac":
                return "audio/flac";
            case "audio/mp3":
                return "audio/mpeg";
            case "audio/x-wav":
                return "audio/wav";
            default:
                return lower;
        }
    }

    // The container type for a stream's own MIME type, in its normalized form.
    public static String getMimeType(String mimeType) {
        return normalize(mimeType);
    }

    public static int getTrackType(String mimeType) {
        // This check has to come before the switch below, which would throw NullPointerException
        // when switching on a null string.
        if (mimeType == null || mimeType.isEmpty()) {
            return TRACK_TYPE_UNKNOWN;
        }
        // A string with no slash gives null here and falls through to the switch; e.g. "VIDEO/mp4"
        // yields "video" and returns 2.
        String topLevel = topLevelType(mimeType);
        if ("audio".equals(topLevel)) {
            return 1;
        }
        if ("video".equals(topLevel)) {
            return 2;
        }
        if ("text".equals(topLevel)) {
            return 3;
        }
        if ("image".equals(topLevel)) {
            return 4;
        }
        // Subtitle and caption formats count as text (3), and timed metadata such as ID3, emsg or
        // SCTE-35 counts as 5.
        switch (normalize(mimeType)) {
            case "application/x-media3-cues":
            case "application/cea-608":
            case "application/cea-708":
            case "application/x-mp4-cea-608":
            case "application/x-subrip":
            case "application/ttml+xml":
            case "application/x-quicktime-tx3g":
            case "application/x-mp4-vtt":
            case "application/x-rawcc":
            case "application/vobsub":
            case "application/pgs":
            case "application/dvbsubs":
                return 3;
            case "application/id3":
            case "application/x-emsg":
            case "application/x-scte35":
                return 5;
            default:
                return TRACK_TYPE_UNKNOWN;
        }
    }

    public static boolean isImage(String mimeType) {
        return "image".equals(topLevelType(mimeType));
    }

    public static boolean isVideo(String mimeType) {
        return "video".equals(topLevelType(mimeType));
    }

    private static String topLevelType(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        // Only the part before the first slash counts.
        int slash = mimeType.indexOf('/');
        return slash == -1 ? null : mimeType.substring(0, slash).toLowerCase(java.util.Locale.US);
    }
}
