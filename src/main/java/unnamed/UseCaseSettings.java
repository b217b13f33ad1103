/*
 * The configuration of one camera use case, read through the option bundle it wraps: the unpacker
 * that turns it into session settings, its default session settings, and its preview and video
 * stabilization modes (0, unspecified, when not set). findOptions walks every option it holds.
 */
package unnamed;

public interface UseCaseSettings extends DelegatingLookup, TargetSettings {
    OptionKey OPTION_UNPACKER = OptionKey.create("camerax.core.useCase.sessionConfigUnpacker", OptionUnpacker.class);
    OptionKey DEFAULT_SESSION_SETTINGS = OptionKey.create("camerax.core.useCase.defaultSessionConfig", SessionSettings.class);
    OptionKey PREVIEW_STABILIZATION_MODE = OptionKey.create("camerax.core.useCase.previewStabilizationMode", Integer.class);
    OptionKey VIDEO_STABILIZATION_MODE = OptionKey.create("camerax.core.useCase.videoStabilizationMode", Integer.class);

    /** The option's value, or fallback when the option is not set. */
    default Object retrieveOption(OptionKey key, Object fallback) {
        return getOrDefault(key, fallback);
    }

    default void findOptions(EntryCallback visitor) {
        forEachEntry(visitor);
    }

    default int getPreviewStabilizationMode() {
        return (Integer) retrieveOption(PREVIEW_STABILIZATION_MODE, 0);
    }

    default int getVideoStabilizationMode() {
        return (Integer) retrieveOption(VIDEO_STABILIZATION_MODE, 0);
    }
}
