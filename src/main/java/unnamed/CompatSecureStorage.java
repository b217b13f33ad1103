/*
 * The secure storage used where the platform's newer key store features are not relied on.
 */
package unnamed;

import android.content.Context;

public final class CompatSecureStorage extends SecureStorage {
    public CompatSecureStorage(Context context) {
        super(context);
    }
}
