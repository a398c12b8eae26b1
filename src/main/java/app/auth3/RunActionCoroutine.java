/*
 * Coroutine body that runs a captured no-argument action once and completes with Unit, discarding
 * the action's return value.
 */
package app.auth3;

import app.wrap.Closeables;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RunActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final Function0 action;

	public RunActionCoroutine(Function0 action, Continuation continuation) {
		super(2, continuation);
		this.action = action;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		return new RunActionCoroutine(action, completion);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		// Runs the body at once on a fresh instance and always returns Unit to the caller.
		RunActionCoroutine coroutine = (RunActionCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
		Unit unit = Unit.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// A failure carried in the resume value is rethrown before the action runs.
		Closeables.throwOnFailure(result);
		action.invoke();
		return Unit.INSTANCE;
	}
}
