/*
 * BarcodeScannerOptions: the options a barcode scanner is created with; no caller sets any yet.
 */
package unnamed;

public final class BarcodeScannerOptions {
}
