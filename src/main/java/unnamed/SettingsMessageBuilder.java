/*
 * Builder of SettingsMessage.
 */
package unnamed;

/**
 * Passes the default SettingsMessage to MessageBuilder and adds nothing of its own.
 */
public final class SettingsMessageBuilder extends MessageBuilder {
    public SettingsMessageBuilder(SettingsMessage defaultInstance) {
        super(defaultInstance);
    }
}
