/*
 * A stream's mirror mode as StreamConfig holds it; MirrorMode is one.
 */
package unnamed;

public interface StreamMirrorMode {
}
