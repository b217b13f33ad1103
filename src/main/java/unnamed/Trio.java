/*
 * Three values held together, such as a command id, channel and payload, or the three numbers of
 * a ring record (built there as RecordTriple).
 */
package unnamed;

public class Trio {
    public final Object first;
    public final Object second;
    public final Object third;

    public Trio(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
