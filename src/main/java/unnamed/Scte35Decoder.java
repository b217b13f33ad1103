/*
 * Decoder of SCTE-35 splice information (application/x-scte35).
 */
package unnamed;

public final class Scte35Decoder implements SubtitleDecoder {
}
