/*
 * Holds one provided instance, usually the application Context, for the factories that build
 * services from it; value and context name the same object.
 */
package unnamed;

public final class ContextHolder {
    public final Object value;
    public final Object context;

    public ContextHolder(Object value) {
        this.value = value;
        this.context = value;
    }
}
