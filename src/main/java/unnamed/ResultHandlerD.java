/*
 * A scale read's answer under the name DeviceCommands creates it by: a ResultHandlerC.
 */
package unnamed;

public final class ResultHandlerD extends ResultHandlerC {
    public ResultHandlerD(MethodResult result, int kind) {
        super(result, kind);
    }
}
