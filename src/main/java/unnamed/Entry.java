/*
 * An entry that a lifecycle listener hears about as it is added, removed, updated or fails.
 */
package unnamed;

public interface Entry {}
