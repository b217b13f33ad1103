package unnamed;

import kotlin.Result;

public final class ResultHolder {
    public final Throwable failure;
    public final boolean isFailed;
    public final Object successValue;
    public final Object value;

    public ResultHolder(Object obj) {
        this.value = obj;
        this.successValue = Result.isFailure_impl(obj) ? null : obj;
        this.failure = Result.exceptionOrNull_impl(obj);
        Result.isSuccess_impl(obj);
        this.isFailed = Result.isFailure_impl(obj);
    }
}
