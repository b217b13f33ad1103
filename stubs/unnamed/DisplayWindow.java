/*
 * Part of the DVB subtitle decoder stand-in: the display size and the window inside it where
 * subtitles may be drawn, as given (inclusive pixel bounds).
 */
package unnamed;

public final class DisplayWindow {
    public final int width;
    public final int height;
    public final int horizontalStart;
    public final int horizontalEnd;
    public final int verticalStart;
    public final int verticalEnd;

    public DisplayWindow(int width, int height, int horizontalStart, int horizontalEnd, int verticalStart, int verticalEnd) {
        this.width = width;
        this.height = height;
        this.horizontalStart = horizontalStart;
        this.horizontalEnd = horizontalEnd;
        this.verticalStart = verticalStart;
        this.verticalEnd = verticalEnd;
    }
}
