/*
 * Where a value comes from: isEmpty tells whether there is one, and getValue gives it.
 */
package unnamed;

public interface ValueSource {
    boolean isEmpty();

    LoadedValue getValue();
}
