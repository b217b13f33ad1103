/*
 * The description of a message class's schema that an InfoFactory gives.
 */
package unnamed;

public interface TypeInfo {
}
