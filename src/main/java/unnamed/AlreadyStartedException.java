/*
 * The barcode scanner was asked to start while it was running.
 */
package unnamed;

public final class AlreadyStartedException extends Exception {
}
