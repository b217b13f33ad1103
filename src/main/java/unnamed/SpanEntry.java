/*
 * A marked range of a text: its kind (a verbatim TTS range or a locale range) and its start and
 * end.
 */
package unnamed;

public class SpanEntry {
    public final Kind kind;
    public final int start;
    public final int end;

    public enum Kind {
        VERBATIM,
        LOCALE
    }

    public SpanEntry(Kind kind, int start, int end) {
        this.kind = kind;
        this.start = start;
        this.end = end;
    }
}
