/*
 * The error a body-composition measurement carries, with the code it is reported under.
 */
package unnamed;

public enum ErrorType {
    PP_ERROR_TYPE_NONE(0);

    private final int code;

    ErrorType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
