/*
 * Where a named entry's content comes from.
 */
package unnamed;

public interface EntrySource {
}
