/*
 * A stream result that did not arrive, with the code of the reason.
 */
package unnamed;

public final class FailureCode {
    public final int code;

    public FailureCode(int code) {
        this.code = code;
    }

    @Override
    public final String toString() {
        return "OutputStatus(" + code + ")";
    }
}
