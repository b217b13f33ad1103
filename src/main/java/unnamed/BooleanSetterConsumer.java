/*
 * Passes a fixed boolean to a BooleanListener, choosing the callback by mode. Mode 1 calls
 * onSecondaryChanged; 0 or any other mode calls onPrimaryChanged.
 */
package unnamed;

public final class BooleanSetterConsumer implements ValueConsumer {
    public final boolean value;
    public final int mode;

    public BooleanSetterConsumer(int mode, boolean value) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final void accept(Object obj) {
        int mode = this.mode;
        boolean value = this.value;
        BooleanListener listener = (BooleanListener) obj;
        switch (mode) {
            case 0:
                listener.onPrimaryChanged(value);
                break;
            case 1:
                listener.onSecondaryChanged(value);
                break;
            // Unknown modes, for example 5, take the same path as mode 0.
            default:
                listener.onPrimaryChanged(value);
                break;
        }
    }
}
