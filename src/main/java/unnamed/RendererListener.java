/*
 * Hears a renderer's events, each by its numeric id, on the handler the renderer was given.
 */
package unnamed;

public interface RendererListener {
    void onRendererEvent(int eventId, Object event);
}
