/*
 * Turns callbacks from several listener interfaces into replies on one MethodResult, sent as small
 * maps or as error codes. The type field decides which open and binding callbacks answer: type 1
 * answers binding changes, type 2 answers open-state changes, and other types answer onOpenState.
 * Device lists, light level and camera permission outcomes are answered whatever the type, while
 * most other callbacks have empty bodies.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public final class CameraEventForwarder implements UserCallback, ScanListener, SpeedCallback {
    /**
     * Shared by every answering callback, so each success or error from any of them goes to this
     * same result.
     */
    public final MethodResult result;
    /**
     * Selector compared in onOpenState, onOpenStateChanged and onBindingState; values 1 and 2 get
     * special handling there.
     */
    public final int type;

    public CameraEventForwarder(MethodResult result, int type) {
        this.type = type;
        this.result = result;
    }

    @Override
    public void onDeviceFound(DeviceInfo person) {
        int i = this.type;
    }

    private final void handleStateA(int state) {
    }

    @Override
    public void onOpenState(int state, int open) {
        switch (this.type) {
            case 1:
            case 2:
                break;
            default:
                Map arguments = Collections.singletonMap("open", open == 0);
                arguments.getClass();
                this.result.success(arguments);
        }

    }

    @Override
    public void onDevicesFound(ArrayList people) {
        Map arguments = Collections.singletonMap("userIDList", people);
        arguments.getClass();
        this.result.success(arguments);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onReset() {

    }

    /**
     * A null code counts as success and yields true; a denied permission yields false as a normal
     * success, while a pending request and any other code are sent as errors with no details
     * object.
     */
    public void onCameraError(String errorCode) {
        if (errorCode == null) {
            this.result.success(true);
        } else if (errorCode.equals("MOBILE_SCANNER_CAMERA_PERMISSION_DENIED")) {
            this.result.success(false);
        } else if (errorCode.equals("MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING")) {
            this.result.error("MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING", "Another request is ongoing and multiple requests cannot be handled at once.", (Object)null);
        } else {
            this.result.error("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", (Object)null);
        }

    }

    @Override
    public void onConnecting() {
    }

    @Override
    public void onDisconnect() {
    }

    @Override
    public void onProgress(int step) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onLightState(int isHigh) {
        this.result.success(MapBuilder.ofEntries(new KeyValue[]{new KeyValue("success", Boolean.TRUE), new KeyValue("light", Integer.valueOf(isHigh))}));
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onTimeout() {
    }

    @Override
    public void onRssi(int currentMode) {
        int i = this.type;
    }

    private final void handleStateB(int state) {
    }

    private final void handleStateC(int state) {
    }

    private final void handleDeviceA(DeviceInfo device) {
    }

    private final void handleDeviceB(DeviceInfo device) {
    }

    private final void handleDeviceC(DeviceInfo device) {
    }

    private final void handleStatePairA(int type, int i2) {
    }

    private final void handleStatePairB(int type, int i2) {
    }

    private final void handleStatePairC(int type, int i2) {
    }

    private final void handleStatePairD(int type, int i2) {
    }

    private final void handleStatePairE(int type, int i2) {
    }

    private final void handleStatePairF(int type, int i2) {
    }

    private final void handleRecordA(int flags, int end, String action, String stacTagTable, String pattern) {
    }

    private final void handleRecordB(int flags, int end, String action, String stacTagTable, String pattern) {
    }

    private final void handleRecordC(int flags, int end, String action, String stacTagTable, String pattern) {
    }

    @Override
    public void onOpenStateChanged(int state, int open) {
        int i = this.type;
        switch (i) {
            case 2:
                switch (state) {
                    case 2:
                        Map arguments = Collections.singletonMap("open", open == 0);
                        arguments.getClass();
                        this.result.success(arguments);
                        return;
                    default:
                        return;
                }
            default:

                return;
        }
    }

    @Override
    public void onBindingState(int state, int binding) {
        switch (this.type) {
            case 1:
                switch (state) {
                    case 2:
                        Map arguments = Collections.singletonMap("binding", binding == 1);
                        arguments.getClass();
                        this.result.success(arguments);
                        return;
                    default:
                        return;
                }
            default:

                return;
        }
    }

    @Override
    public void onRecordUpdated(int version, int isNew, String driverName, String driverDesc, String path) {
        int i = this.type;
    }
}
