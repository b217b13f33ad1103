/*
 * A value made on first use (Kotlin's Lazy): LazyValue implements it.
 */
package unnamed;

public interface MainViewModel {
    Object getValue();
}
