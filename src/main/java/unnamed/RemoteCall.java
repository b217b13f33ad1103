/*
 * One call on a Play services client, completing the given TaskCompleter with its outcome.
 */
package unnamed;

import android.os.RemoteException;

public interface RemoteCall {
    void accept(Object client, Object completer) throws RemoteException;
}
