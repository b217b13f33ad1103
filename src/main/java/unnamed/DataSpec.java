/*
 * Where a data source reads from: the URI that open resolves. As a transfer session its flags
 * (8: may not use full network speed) go to the transfer monitors.
 */
package unnamed;

import android.net.Uri;

public final class DataSpec extends TransferSession {
    public final Uri uri;

    public DataSpec(Uri uri) {
        this.uri = uri;
    }
}
