/*
 * Stand-in for the Flutter engine's keyboard channel (the host is not served by any registry): the
 * keyboard manager that answers its state queries, null until one is set.
 */
package unnamed;

public final class KeyboardChannelHolder {
    public KeyboardManager keyboardManager;
}
