/*
 * Marks a generated lite message (or its builder) as readable message data; it adds no members.
 */
package unnamed;

public interface af3 {
}
