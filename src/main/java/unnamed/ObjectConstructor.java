/*
 * Makes a new, empty instance of one type each time construct is called; the JSON reader fills it.
 */
package unnamed;

public interface ObjectConstructor<T> {
    T construct();
}
