/*
 * Stand-in for the lefu scale SDK's measuring and setting callbacks (the SDK is not served by any
 * registry): progress, status and result events of the commands a scale controller runs. Each
 * handler implements the events of the roles it plays; the others are not its role.
 */
package unnamed;

import java.util.ArrayList;

public interface SpeedCallback extends ProtocolCallback {
    default void onStatus(int status) {
        throw new UnsupportedOperationException();
    }

    default void onStatusChanged(int status) {
        throw new UnsupportedOperationException();
    }

    default void onMessage(String text) {
        throw new UnsupportedOperationException();
    }

    default void onTextResult(String text) {
        throw new UnsupportedOperationException();
    }

    default void onError(String error) {
        throw new UnsupportedOperationException();
    }

    default void onFailure() {
        throw new UnsupportedOperationException();
    }

    default void onFailed() {
        throw new UnsupportedOperationException();
    }

    default void onSuccess() {
        throw new UnsupportedOperationException();
    }

    default void onStartSuccess() {
        throw new UnsupportedOperationException();
    }

    default void onStartFailure() {
        throw new UnsupportedOperationException();
    }

    /** The scale took a setting; handlers that name this onTimeout answer there. */
    default void onStopSuccess() {
        onTimeout();
    }

    /** The scale refused a setting; handlers that name this onAborted answer there. */
    default void onStopFailure() {
        onAborted();
    }

    default void onResultSuccess() {
        throw new UnsupportedOperationException();
    }

    default void onResultFailure() {
        throw new UnsupportedOperationException();
    }

    default void onTimeout() {
        throw new UnsupportedOperationException();
    }

    default void onReady() {
        throw new UnsupportedOperationException();
    }

    default void onReset() {
        throw new UnsupportedOperationException();
    }

    default void onIdle() {
        throw new UnsupportedOperationException();
    }

    default void onEnd() {
        throw new UnsupportedOperationException();
    }

    default void onAborted() {
        throw new UnsupportedOperationException();
    }

    default void onConfirmed() {
        throw new UnsupportedOperationException();
    }

    default void onRejected() {
        throw new UnsupportedOperationException();
    }

    default void onConnected() {
        throw new UnsupportedOperationException();
    }

    default void onDisconnected() {
        throw new UnsupportedOperationException();
    }

    default void onPaired() {
        throw new UnsupportedOperationException();
    }

    default void onUnpaired() {
        throw new UnsupportedOperationException();
    }

    default void onSync() {
        throw new UnsupportedOperationException();
    }

    default void onStandby() {
        throw new UnsupportedOperationException();
    }

    default void onValue(int value) {
        throw new UnsupportedOperationException();
    }

    default void onCount(int value) {
        throw new UnsupportedOperationException();
    }

    default void onRssi(int value) {
        throw new UnsupportedOperationException();
    }

    default void onProgress(int value) {
        throw new UnsupportedOperationException();
    }

    default void onBatteryLevel(int level) {
        throw new UnsupportedOperationException();
    }

    default void onLightState(int value) {
        throw new UnsupportedOperationException();
    }

    default void onLightLevel(int value) {
        throw new UnsupportedOperationException();
    }

    default void onLanguageType(int value) {
        throw new UnsupportedOperationException();
    }

    default void onProgress(int first, int second) {
        throw new UnsupportedOperationException();
    }

    default void onBindingState(int first, int second) {
        throw new UnsupportedOperationException();
    }

    /** A list the scale sent; handlers that only confirm it answer in onConfirmed. */
    default void onListResult(ArrayList list) {
        onConfirmed();
    }

    default void onScanResults(ArrayList list) {
        throw new UnsupportedOperationException();
    }

    default void onDataList(ArrayList list) {
        throw new UnsupportedOperationException();
    }

    default void onUserIdList(ArrayList list) {
        throw new UnsupportedOperationException();
    }
}
