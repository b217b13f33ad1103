/*
 * A media period's view of its stream: the seek map (activeSource) once the stream reports it, the
 * duration and whether the stream is live, and the renderer told about them once prepared.
 */
package unnamed;

public final class PlayerController {
    // Told the duration, whether the stream can be sought and whether it is live.
    public interface Renderer {
        void update(long durationUs, boolean seekable, boolean live);
    }

    public final Renderer renderer;
    public Listener activeSource;
    public Object pendingSideTrack;
    public long duration = -9223372036854775807L;
    public boolean durationKnown;
    public boolean isLive;
    public int playbackState;
    public boolean ready;

    public PlayerController(Renderer renderer) {
        this.renderer = renderer;
    }

    // Marks the period prepared and reports what the stream said about itself.
    public void prepare() {
        ready = true;
        renderer.update(duration, activeSource != null && activeSource.getTracks(), isLive);
    }
}
