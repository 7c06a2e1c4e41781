/*
 * Wraps a no-argument action as a two-argument suspend lambda that runs the action once and
 * completes with Unit. invoke first calls create to get a fresh instance bound to the given
 * continuation, then drives invokeSuspend directly. Since invokeSuspend has no suspension point,
 * that single call finishes the work. Both case indices behave the same.
 */
package app.dashboard.customer;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InvokeActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int caseIndex;
    public final Function0 action;

    public InvokeActionCoroutine(Function0 callback, Continuation next, int cs) {
        super(2, next);
        this.caseIndex = cs;
        this.action = callback;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        switch (this.caseIndex) {
            case 0:
                // Keeps the action and maps case 0 to 0 and every other index to 1; the scope
                // value is not stored.
                return new InvokeActionCoroutine(this.action, completion, 0);
            default:
                return new InvokeActionCoroutine(this.action, completion, 1);
        }
    }

    @Override
    public Object invoke(Object scope, Object cont) {
        switch (this.caseIndex) {
            default:
                InvokeActionCoroutine coroutine = (InvokeActionCoroutine) this.create((CoroutineScope) scope, (Continuation) cont);
                Unit result = Unit.INSTANCE;
                coroutine.invokeSuspend(result);
                return result;
            case 1:
                InvokeActionCoroutine cb = (InvokeActionCoroutine) this.create((CoroutineScope) scope, (Continuation) cont);
                Unit result2 = Unit.INSTANCE;
                cb.invokeSuspend(result2);
                return result2;
        }
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (this.caseIndex) {
            default:
                CoroutineSingletons cs = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows the failure if the incoming result carries one, before the action runs;
                // otherwise the action's own exceptions reach the caller.
                ResultKt.throwOnFailure(result);
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons cs2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
