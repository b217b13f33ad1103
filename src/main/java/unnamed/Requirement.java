/*
 * How much a dependency is needed; a missing one is named by its constant in the error message.
 */
package unnamed;

public enum Requirement {
    OPTIONAL
}
