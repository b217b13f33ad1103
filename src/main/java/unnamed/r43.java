/*
 * The barcode scanner a BarcodeScannerService creates, as a binder interface.
 */
package unnamed;

import android.os.IInterface;

public interface r43 extends IInterface {
}
