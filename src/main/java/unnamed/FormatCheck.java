/*
 * Tells whether a media format is supported.
 */
package unnamed;

public interface FormatCheck {
    boolean isSupported(MediaFormat2 format);
}
