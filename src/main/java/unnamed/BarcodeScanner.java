/*
 * The barcode scanner plugin's state: the result of the pending analyze call, answered once by a
 * scan or an error.
 */
package unnamed;

public final class BarcodeScanner {
    public MethodResult pendingResult;
}
