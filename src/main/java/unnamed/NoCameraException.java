/*
 * The device has no camera the barcode scanner can use.
 */
package unnamed;

public final class NoCameraException extends Exception {
}
