/*
 * Reports reflective access that was refused although it had been opened beforehand.
 */
package unnamed;

public final class AccessErrors {
    private AccessErrors() {
    }

    public static void unexpectedIllegalAccess(IllegalAccessException e) {
        throw new RuntimeException("Unexpected IllegalAccessException occurred. Accessing the object failed although it was made accessible.", e);
    }
}
