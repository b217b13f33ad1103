/*
 * A Trio under the name SubtitleParserFactory.parseTriple builds it by: a record's three numbers.
 */
package unnamed;

public final class RecordTriple extends Trio {
    public RecordTriple(Object first, Object second, Object third) {
        super(first, second, third);
    }
}
