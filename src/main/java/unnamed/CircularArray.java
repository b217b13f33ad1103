/*
 * A fixed-capacity ring of values; reset empties it.
 */
package unnamed;

/**
 * add writes just after the newest value; once the ring is full it overwrites the oldest and
 * advances head, so size stays at capacity.
 */
public final class CircularArray {
    private final Object[] elements;
    private int head;
    private int size;

    public CircularArray(int capacity) {
        // Capacity must be positive, because add takes a modulo by it.
        this.elements = new Object[capacity];
    }

    public void add(Object value) {
        elements[(head + size) % elements.length] = value;
        if (size < elements.length) {
            size++;
        } else {
            head = (head + 1) % elements.length;
        }
    }

    public int size() {
        return size;
    }

    public void reset() {
        java.util.Arrays.fill(elements, null);
        head = 0;
        size = 0;
    }
}
