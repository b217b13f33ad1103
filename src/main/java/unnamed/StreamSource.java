/*
 * The streams a camera session outputs.
 */
package unnamed;

public final class StreamSource {
}
