/*
 * A view's window insets at one moment.
 */
package unnamed;

public interface Snapshot {
}
