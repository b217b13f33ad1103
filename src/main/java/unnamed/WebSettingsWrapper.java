/*
 * A wrapper whose one impl field each method casts to a different type. Depending on the method,
 * impl is a WebSettingsBoundaryInterface for the two settings setters, a ServiceRequest for a
 * one-way binder call, or a SettingsStore for message forwarding. It can also be an array of
 * InfoFactory objects for type-info lookup, a ScaleSyncDelegate for connection states, or an
 * EventDatabase for removing old events. A method whose expected type does not match impl throws
 * ClassCastException.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

public class WebSettingsWrapper implements WebSettingsCompatApi, MessageHandler, ResultCallback2, ConnectionStateListener, InfoFactory {
    public Object impl;

    public WebSettingsWrapper(Object obj) {
        this.impl = obj;
    }

    public void setPaymentRequestEnabled(boolean z) {
        ((WebSettingsBoundaryInterface) this.impl).setPaymentRequestEnabled(z);
    }

    @Override
    public void accept(Object obj, Object obj2) {
        try {
            com.google.android.gms.common.internal.a client = (GmsServiceClient) obj;
            TaskCompleter completion = (TaskCompleter) obj2;
            BinderProxyBase proxy = (ServiceProxy) client.p();
            ServiceRequest request = (ServiceRequest) this.impl;
            Parcel parcel = Parcel.obtain();
            // The interface token is written before the request. Flag 1 makes the transaction
            // one-way, so no reply parcel is passed.
            parcel.writeInterfaceToken(proxy.descriptor);
            ParcelWriter.write(parcel, request);
            try {
                proxy.remote.transact(1, parcel, null, 1);
            } finally {
                // The parcel is recycled even if transact throws, and in that case completion
                // never receives its null result.
                parcel.recycle();
            }
            completion.setResult(null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void setWebauthnSupport(int i) {
        ((WebSettingsBoundaryInterface) this.impl).setWebauthnSupport(i);
    }

    public WebSettingsWrapper() {
    }

    @Override
    public void onMessage(String str) {
        MessageListener listener = ((SettingsStore) this.impl).listener;
        if (listener != null) {
            listener.onMessage(str);
        }
    }

    @Override
    public TypeInfo infoFor(Class cls) {
        // Exactly the first two factories are tried, in order, so the array needs at least two
        // entries. The first factory that supports the class supplies the info.
        for (int i = 0; i < 2; i++) {
            InfoFactory factory = ((InfoFactory[]) this.impl)[i];
            if (factory.supports(cls)) {
                return factory.infoFor(cls);
            }
        }
        // Reached only when neither factory supports the class.
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(cls.getName()));
    }

    @Override
    public boolean supports(Class cls) {
        for (int i = 0; i < 2; i++) {
            if (((InfoFactory[]) this.impl)[i].supports(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onStateChanged(ConnectionState connectionState) {
        // Only a successful-send state triggers the follow-up command; every other state is
        // ignored.
        if (connectionState == ConnectionState.PP_SEND_SUCCESS) {
            DebugLogger.log("targetF2 发送ssid数据结束");
            ((ScaleSyncDelegate) this.impl).sendCommand("030103");
        }
    }

    @Override
    public Object execute() {
        EventDatabase eventDatabase = (EventDatabase) this.impl;
        // Rows older than the retention window are deleted. For example, a clock time of 100000 ms
        // with a retention of 60000 ms deletes rows whose timestamp_ms is below 40000.
        long cutoff = eventDatabase.clock.getTime() - eventDatabase.config.retentionMs;
        SQLiteDatabase database = eventDatabase.getDatabase();
        // The transaction is marked successful only after delete returns. endTransaction in
        // finally therefore commits on success and rolls back if delete throws.
        database.beginTransaction();
        try {
            int deleted = database.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff)});
            database.setTransactionSuccessful();
            return Integer.valueOf(deleted);
        } finally {
            database.endTransaction();
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Uses the same erased cast, so a checked exception thrown inside accept leaves it
        // unchanged.
        throw (T) thrown;
    }
}
