package unnamed;

import android.os.IInterface;

/**
 * Barcode scanner service interface.
 */
public interface BarcodeScannerService extends IInterface {
  /**
   * Creates a new barcode scanner.
   */
  r43 newBarcodeScanner(az0 context, s33 options);
}
