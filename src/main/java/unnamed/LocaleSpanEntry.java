/*
 * A text range in another language, given as a BCP 47 tag.
 */
package unnamed;

public final class LocaleSpanEntry extends SpanEntry {
    public final String language;

    public LocaleSpanEntry(int start, int end, String language) {
        super(Kind.LOCALE, start, end);
        this.language = language;
    }
}
