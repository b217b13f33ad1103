/*
 * IObjectWrapper, Google Play services' binder interface over a local object: lets an object such
 * as a Context pass through a binder call and be unwrapped on the same side.
 */
package unnamed;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}
