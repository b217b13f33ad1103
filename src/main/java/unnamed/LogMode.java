/*
 * Three modes; only their names and their order are defined here.
 */
package unnamed;

public enum LogMode {
    STRICT,
    LOG,
    QUIET,
}
