/*
 * Stand-in for the lefu scale SDK's connect-status job (the SDK is not served by any registry): the
 * coroutine block ActionTask launches on the main thread for a connect-status change of a
 * device; the device's listener hears connected or disconnected.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class NonDisposableHandle implements Function2<Object, Continuation<? super Object>, Object> {
    public final int status;
    public final ConnectableDevice device;

    public NonDisposableHandle(int status, ConnectableDevice device, Continuation continuation) {
        this.status = status;
        this.device = device;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Object> continuation) {
        BleErrorListener listener = device.callback;
        if (listener != null) {
            if (status == SdkConfig.STATUS_CONNECTED) {
                listener.onStateChanged(BleError.PPBleWorkStateConnected, device.device);
            } else if (status == SdkConfig.STATUS_DISCONNECTED) {
                listener.onStateChanged(BleError.PPBleWorkStateDisconnected, device.device);
            }
        }
        return Unit.INSTANCE;
    }
}
