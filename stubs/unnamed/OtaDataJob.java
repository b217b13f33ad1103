/*
 * Stand-in for the lefu scale SDK's OTA start job (the SDK is not served by any registry): the
 * coroutine block OtaManager launches once the write characteristic is known (kind 7); the
 * device's listener hears that it can be written to.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class OtaDataJob implements Function2<Object, Continuation<? super Object>, Object> {
    public final Object owner;
    public final int kind;

    public OtaDataJob(Object owner, Continuation continuation, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Object> continuation) {
        OtaManager manager = (OtaManager) owner;
        if (manager.callback != null) {
            manager.callback.onStateChanged(BleError.PPBleWorkStateWritable, manager.device);
        }
        return Unit.INSTANCE;
    }
}
