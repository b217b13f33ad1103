/*
 * Decoder of SHOUTcast ICY stream metadata (application/x-icy).
 */
package unnamed;

public final class IcyDecoder implements SubtitleDecoder {
}
