/*
 * Where a request factory looks up what a request is built from.
 */
package unnamed;

public interface Lookup {
}
