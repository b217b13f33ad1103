package unnamed;

import kotlin.coroutines.Continuation;

public final class ResultContinuation extends ContextContinuation {
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        return obj;
    }

    public ResultContinuation(ScopeContext context, Continuation continuation) {
        super(context, continuation);
    }
}
