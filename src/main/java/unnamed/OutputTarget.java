/*
 * Where a processing session writes its output.
 */
package unnamed;

public interface OutputTarget {
    void write(byte[] data) throws AbortException;
}
