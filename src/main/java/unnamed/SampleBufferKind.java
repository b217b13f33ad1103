/*
 * The kind of a SampleBuffer that keeps timed outputs.
 */
package unnamed;

public enum SampleBufferKind {
    DEFAULT
}
