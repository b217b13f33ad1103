/*
 * A binder interface over a local object (IObjectWrapper): lets an object such as a Context pass
 * through a binder call and be unwrapped on the same side.
 */
package unnamed;

import android.os.IInterface;

public interface az0 extends IInterface {
}
