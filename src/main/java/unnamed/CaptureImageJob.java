/*
 * An image capture in progress; running is cleared when it ends.
 */
package unnamed;

public final class CaptureImageJob {
    public boolean running;
}
