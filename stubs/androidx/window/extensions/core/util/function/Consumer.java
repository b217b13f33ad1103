/*
 * Stand-in for the Jetpack WindowManager extensions' Consumer (androidx.window.extensions, shipped
 * on the device, not served by a registry): takes one value.
 */
package androidx.window.extensions.core.util.function;

public interface Consumer<T> {
    void accept(T value);
}
