/*
 * A decoder of a timed metadata format, made by a DecoderFactory.
 */
package unnamed;

public interface SubtitleDecoder {
}
