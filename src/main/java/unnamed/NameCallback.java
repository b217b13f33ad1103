/*
 * Receives the answer to renaming the scale; it is kept in the settings store until it comes.
 */
package unnamed;

public interface NameCallback {
}
