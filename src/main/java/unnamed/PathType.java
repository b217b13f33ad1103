/*
 * What a path of the native ring power log is: a directory, a regular file, or something else,
 * such as a symbolic link.
 */
package unnamed;

public enum PathType {
    DIRECTORY,
    REGULAR_FILE,
    OTHER
}
