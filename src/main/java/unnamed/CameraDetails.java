/*
 * The properties of one camera: its quirks.
 */
package unnamed;

public interface CameraDetails {
    QuirkSet getQuirks();
}
