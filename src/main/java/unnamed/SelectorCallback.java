/*
 * A callback that hands events to a flash controller; kind tells which.
 */
package unnamed;

public final class SelectorCallback {
    public final int kind;
    public final FlashController controller;

    public SelectorCallback(int kind, FlashController controller) {
        this.kind = kind;
        this.controller = controller;
    }
}
