/*
 * What an image decoder is built on; RotatingBitmapDecoder keeps it as its base's context.
 */
package unnamed;

public final class DecoderContext {
}
