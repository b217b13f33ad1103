/*
 * The coroutine body that writes bytes to a characteristic of the connected device through the
 * scale client; the callback, when given, hears the write's outcome.
 */
package unnamed;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SendBleMessageTask implements Function2 {
    public final String address;
    public final UUID service;
    public final UUID characteristic;
    public final byte[] data;
    public final ResultCallback2 callback;
    public final Object continuation;
    public final int kind;

    public SendBleMessageTask(String address, UUID service, UUID characteristic, byte[] data, ResultCallback2 callback,
                              Object continuation, int kind) {
        this.address = address;
        this.service = service;
        this.characteristic = characteristic;
        this.data = data;
        this.callback = callback;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        BaseBleController.bleClient.write(address, service, characteristic, data, callback);
        return Unit.INSTANCE;
    }
}
