/*
 * Stand-in for the DVB subtitle decoder that SubtitleParserFactory sets up: a real decoder would
 * outgrow every caller, and the app shows no subtitles. It keeps the paints, canvas, display
 * window, colour tables and page ids the factory gives it, and decodes no cues; DVB cues replace
 * earlier ones (getCapacity 2). The default 4-bit and 8-bit colour tables are the ones the DVB
 * subtitling specification defines.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public final class DvbSubtitleDecoder implements ByteStreamDecoder {
    public final int kind;
    public Paint paint;
    public Paint fillPaint;
    public Canvas canvas;
    public DisplayWindow displayWindow;
    public ClutSet clutSet;
    public RegionSet regionSet;

    public DvbSubtitleDecoder(int kind) {
        this.kind = kind;
    }

    /** Entry 0 is transparent; bit 3 picks half intensity, bits 0 to 2 switch red, green, blue. */
    public static int[] defaultFourBitColors() {
        int[] colors = new int[16];
        for (int i = 1; i < 16; i++) {
            int level = (i & 8) == 0 ? 255 : 127;
            colors[i] = Color.argb(255, (i & 1) != 0 ? level : 0, (i & 2) != 0 ? level : 0, (i & 4) != 0 ? level : 0);
        }
        return colors;
    }

    /**
     * Entry 0 is transparent and entries 1 to 7 are the primaries at quarter opacity. Above that,
     * bits 3 and 7 choose the range and opacity, bits 0 and 4 give red, 1 and 5 green, 2 and 6 blue.
     */
    public static int[] defaultEightBitColors() {
        int[] colors = new int[256];
        for (int i = 1; i < 256; i++) {
            if (i < 8) {
                colors[i] = Color.argb(63, (i & 1) != 0 ? 255 : 0, (i & 2) != 0 ? 255 : 0, (i & 4) != 0 ? 255 : 0);
                continue;
            }
            int r;
            int g;
            int b;
            int alpha = 255;
            switch (i & 0x88) {
                case 0x00:
                case 0x08:
                    r = ((i & 1) != 0 ? 85 : 0) + ((i & 0x10) != 0 ? 170 : 0);
                    g = ((i & 2) != 0 ? 85 : 0) + ((i & 0x20) != 0 ? 170 : 0);
                    b = ((i & 4) != 0 ? 85 : 0) + ((i & 0x40) != 0 ? 170 : 0);
                    alpha = (i & 0x88) == 0 ? 255 : 127;
                    break;
                case 0x80:
                    r = 127 + ((i & 1) != 0 ? 43 : 0) + ((i & 0x10) != 0 ? 85 : 0);
                    g = 127 + ((i & 2) != 0 ? 43 : 0) + ((i & 0x20) != 0 ? 85 : 0);
                    b = 127 + ((i & 4) != 0 ? 43 : 0) + ((i & 0x40) != 0 ? 85 : 0);
                    break;
                default:
                    r = ((i & 1) != 0 ? 43 : 0) + ((i & 0x10) != 0 ? 85 : 0);
                    g = ((i & 2) != 0 ? 43 : 0) + ((i & 0x20) != 0 ? 85 : 0);
                    b = ((i & 4) != 0 ? 43 : 0) + ((i & 0x40) != 0 ? 85 : 0);
                    break;
            }
            colors[i] = Color.argb(alpha, r, g, b);
        }
        return colors;
    }

    @Override
    public int getCapacity() {
        return 2;
    }

    @Override
    public void decodeInto(byte[] bytes, int offset, int length, FocusState options, ItemConsumer output) {
    }
}
