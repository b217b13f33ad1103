/*
 * The MessageInfoFactory under the names WebSettingsWrapper gives it: supports and infoFor.
 */
package unnamed;

public interface InfoFactory extends MessageInfoFactory {
    boolean supports(Class cls);

    TypeInfo infoFor(Class cls);

    @Override
    default boolean isSupported(Class messageType) {
        return supports(messageType);
    }

    @Override
    default Object messageInfoFor(Class messageType) {
        return infoFor(messageType);
    }
}
