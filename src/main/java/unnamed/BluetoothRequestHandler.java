/*
 * Receives the outcome of the Bluetooth permission request RingBridge runs for a PluginController
 * and finishes the pending request with the re-read status, on an answer and on an error alike.
 */
package unnamed;

public final class BluetoothRequestHandler implements MethodResult {
    public final PluginController controller;
    public final PendingRequest request;
    public final String kind;

    public BluetoothRequestHandler(PluginController controller, PendingRequest request, String kind) {
        this.controller = controller;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void success(Object result) {
        controller.finishRequest(request, controller.checkPermissionStatus(kind));
    }

    // The same as error, under the name PluginController calls it by.
    public void fail(String errorCode, String errorMessage, Object errorDetails) {
        error(errorCode, errorMessage, errorDetails);
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        success(null);
    }

    @Override
    public void notImplemented() {
        controller.finishRequest(request, "unknown");
    }
}
