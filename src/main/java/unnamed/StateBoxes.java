/*
 * A job's final value is stored as is unless it would itself look like an incomplete state; then
 * it is boxed, so the job still reads as complete, and unbox gives the value back.
 */
package unnamed;

public abstract class StateBoxes {
    public static final class Box {
        public final Object value;

        Box(Object value) {
            this.value = value;
        }
    }

    public static Object box(Object value) {
        return value instanceof IncompleteState ? new Box(value) : value;
    }

    public static Object unbox(Object state) {
        return state instanceof Box ? ((Box) state).value : state;
    }
}
