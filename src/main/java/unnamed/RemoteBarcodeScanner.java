/*
 * RemoteBarcodeScanner: the barcode scanner a BarcodeScannerService creates, as a binder interface.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteBarcodeScanner extends IInterface {
}
