/*
 * The order a file tree is walked in: a directory before its contents (TOP_DOWN) or after them
 * (BOTTOM_UP).
 */
package unnamed;

public enum FileTreeFilter {
    TOP_DOWN,
    BOTTOM_UP
}
