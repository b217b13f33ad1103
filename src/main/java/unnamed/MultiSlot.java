/*
 * Three slots whose contents depend on the kind it was built for. Kind 3 is an encoder registry
 * that a configurator fills: message encoders by class (first), value encoders by class (second)
 * and the fallback encoder (third).
 */
package unnamed;

public final class MultiSlot {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public MultiSlot(int kind) {
        this.kind = kind;
    }
}
