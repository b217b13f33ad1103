/*
 * A small holder that stands for a logger or a callback, chosen by kind: 24 is the logger of the
 * native-library loader role of PluginController, 26 the logger handed to CameraFactory. It has
 * no behaviour of its own; holders only check that one is present.
 */
package unnamed;

public final class LoggerFactory {
    public final int kind;

    public LoggerFactory(int kind) {
        this.kind = kind;
    }
}
