/*
 * The system bar colors the Dart side set; a null color leaves the window's own.
 */
package unnamed;

public final class SystemChromeStyle {
    public final Integer statusBarColor;
    public final Integer systemNavigationBarColor;

    public SystemChromeStyle(Integer statusBarColor, Integer systemNavigationBarColor) {
        this.statusBarColor = statusBarColor;
        this.systemNavigationBarColor = systemNavigationBarColor;
    }
}
