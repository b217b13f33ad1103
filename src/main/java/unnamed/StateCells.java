/*
 * One state cell: a value that threads read and replace as a whole.
 */
package unnamed;

public final class StateCells {
    public volatile Object value;

    public StateCells(Object value) {
        this.value = value;
    }

    public static StateCells of(Object initial) {
        return new StateCells(initial);
    }
}
