/*
 * A surface output handed to a processor node; closing it gives the surface back.
 */
package unnamed;

public interface SurfaceOutputHandle {
    void close();
}
