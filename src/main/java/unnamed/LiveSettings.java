/*
 * A media item's live playback settings, as a LiveSettingsBuilder collected them.
 */
package unnamed;

/**
 * Copies the five live playback values out of a LiveSettingsBuilder once, at construction, so
 * later changes to that builder never reach an existing instance.
 */
public final class LiveSettings {
    public final long targetOffsetMs;
    public final long minOffsetMs;
    public final long maxOffsetMs;
    public final float minPlaybackSpeed;
    public final float maxPlaybackSpeed;

    /**
     * Unset values keep the builder's sentinels rather than being replaced here.
     */
    public LiveSettings(LiveSettingsBuilder builder) {
        this.targetOffsetMs = builder.targetOffsetMs;
        this.minOffsetMs = builder.minOffsetMs;
        this.maxOffsetMs = builder.maxOffsetMs;
        this.minPlaybackSpeed = builder.minPlaybackSpeed;
        this.maxPlaybackSpeed = builder.maxPlaybackSpeed;
    }
}
