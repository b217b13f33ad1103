/*
 * Makes the video graph that frames are processed through.
 */
package unnamed;

public interface GraphFactory {
}
