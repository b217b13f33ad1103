/*
 * Completable value that coroutines await, built on AwaitState with no parent. It is failed
 * through completeExceptionally and read through await or the select clause from onAwait.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class DeferredValue extends AwaitState implements AwaitableValue {
	public DeferredValue() {
		super(true);
		initParent(null);
	}

	public final void completeExceptionally(Throwable cause) {
		// The cause is wrapped in a ResultFailure with its flag false before completing.
		makeCompleting(new ResultFailure(false, cause));
	}

	@Override
	public final PluginController onAwait() {
		OnAwaitRegFunction regFunction = OnAwaitRegFunction.INSTANCE;
		IntrinsicsUtil.checkArity(3, regFunction);
		OnAwaitInternalProcessRes processRes = OnAwaitInternalProcessRes.INSTANCE;
		IntrinsicsUtil.checkArity(3, processRes);
		return new PluginController(this, regFunction, processRes, null, 19);
	}

	@Override
	public final Object await(Continuation continuation) {
		Object result = awaitValue(continuation);
		CoroutineSuspension.getCOROUTINE_SUSPENDED();
		return result;
	}
}
