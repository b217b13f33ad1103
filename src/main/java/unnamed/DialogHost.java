/*
 * The owner of a dialog whose cancel listener is a DialogCancelListener.
 */
package unnamed;

public interface DialogHost {
}
