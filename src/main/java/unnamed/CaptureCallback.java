/*
 * A scale read's answer under the name DeviceCommands creates it by: a ResultHandlerC, whose kinds
 * it counts from user settings (0 user settings, 1 lock, 2 display mode, 3 options, 4 profile).
 */
package unnamed;

public final class CaptureCallback extends ResultHandlerC {
    public CaptureCallback(MethodResult result, int kind) {
        super(result, kind + 1);
    }
}
