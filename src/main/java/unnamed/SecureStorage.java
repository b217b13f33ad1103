/*
 * Key-value storage for secrets, kept in the app's private "FlutterSecureStorage" preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SecureStorage {
    public final SharedPreferences preferences;

    public SecureStorage(Context context) {
        this.preferences = context.getSharedPreferences("FlutterSecureStorage", Context.MODE_PRIVATE);
    }
}
