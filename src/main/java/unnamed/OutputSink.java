/*
 * Where a codec's output for an input buffer goes, as ArrayPool listeners see it.
 */
package unnamed;

public interface OutputSink {
}
