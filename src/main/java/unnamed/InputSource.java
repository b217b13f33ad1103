/*
 * Where a processing session or a codec reads its input from.
 */
package unnamed;

public interface InputSource {
}
