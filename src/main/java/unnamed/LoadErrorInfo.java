/*
 * A failed media load, as a load error policy sees it: the exception and how many times in a row
 * the load has failed.
 */
package unnamed;

public final class LoadErrorInfo {
    public final Throwable exception;
    public final int errorCount;

    public LoadErrorInfo(Throwable exception, int errorCount) {
        this.exception = exception;
        this.errorCount = errorCount;
    }
}
