/*
 * Whether the camera's auto exposure runs or is locked.
 */
package unnamed;

public enum ExposureLockMode {
    auto,
    locked
}
