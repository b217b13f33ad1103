/*
 * Names which JCA engine a crypto primitive is created from; kind 5 is the Cipher engine.
 */
package unnamed;

public final class InstanceFactory {
    public final int kind;

    public InstanceFactory(int kind) {
        this.kind = kind;
    }
}
