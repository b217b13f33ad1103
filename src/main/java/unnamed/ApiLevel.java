/*
 * The Android API level the code runs on, read once; null when it does not run on Android.
 */
package unnamed;

public abstract class ApiLevel {
    public static final Integer current = read();

    private static Integer read() {
        try {
            Object level = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            return level instanceof Integer ? (Integer) level : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
