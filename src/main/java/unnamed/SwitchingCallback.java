/*
 * The callback of a message sent to the Dart side, picked by kind. Kind 16 is the camera's
 * "initialized" event, whose delivery needs no follow-up.
 */
package unnamed;

public final class SwitchingCallback {
    public final int kind;

    public SwitchingCallback(int kind) {
        this.kind = kind;
    }

    // result is Unit, or the KeyedException the Dart side or the channel failed with.
    public final void onResult(Object result) {
    }
}
