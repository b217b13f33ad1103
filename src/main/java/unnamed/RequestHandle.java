/*
 * A request built by a request factory, ready to be loaded.
 */
package unnamed;

public interface RequestHandle {
}
