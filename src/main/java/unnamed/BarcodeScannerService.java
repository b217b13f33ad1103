package unnamed;

import android.os.IInterface;

/**
 * Barcode scanner service interface.
 */
public interface BarcodeScannerService extends IInterface {
  /**
   * Creates a new barcode scanner.
   */
  RemoteBarcodeScanner newBarcodeScanner(IObjectWrapper context, BarcodeScannerOptions options);
}
