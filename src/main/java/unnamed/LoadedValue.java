/*
 * A value that a ValueSource gives.
 */
package unnamed;

public interface LoadedValue {
}
