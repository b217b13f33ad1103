/*
 * Builder of a generated lite message: it keeps the default instance and works on a new mutable
 * instance that the message makes (operation 4).
 */
package unnamed;

public final class r33 implements LiteMessageOrBuilder {
    public final ub3 defaultInstance;
    public ub3 instance;

    public r33(ub3 defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (ub3) defaultInstance.m(4, null);
    }
}
