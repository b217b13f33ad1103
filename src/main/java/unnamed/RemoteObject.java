/*
 * A wrapped object passed through a binder: a local RemoteObjectStub or the proxy of a remote one.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteObject extends IInterface {
}
