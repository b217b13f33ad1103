/*
 * One in-stream event message: its scheme, value, duration, id and payload.
 */
package unnamed;

public final class Chunk {
    public final String schemeId;
    public final String value;
    public final long durationMs;
    public final long id;
    public final byte[] data;

    public Chunk(String schemeId, String value, long durationMs, long id, byte[] data) {
        this.schemeId = schemeId;
        this.value = value;
        this.durationMs = durationMs;
        this.id = id;
        this.data = data;
    }
}
