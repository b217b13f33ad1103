/*
 * A GattOperation under the names ServiceDescriptorWriter gives its steps: execute starts the
 * request, succeed waits for the GATT callback (the timer runs), markResponded stops waiting, and
 * finish delivers the result code.
 */
package unnamed;

import com.lefu.bluetooth.library.connect.response.BleGeneralResponse;

public abstract class BleTask extends GattOperation {
    public BleTask(BleGeneralResponse response) {
        super(response);
    }

    public abstract void execute();

    @Override
    public final void processRequest() {
        execute();
    }

    public final void succeed() {
        startTimer();
    }

    public final void markResponded() {
        stopTimer();
    }

    public final void finish(int code) {
        deliverResult(code);
    }
}
