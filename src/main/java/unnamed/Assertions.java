package unnamed;

public abstract class Assertions {
    public static void checkTrue(boolean z) {
        if (z) {
            return;
        }
        Errors.checkFailed();
    }
}
