/*
 * Runs as a two-argument suspend lambda that copies a captured long into a MutableState when the
 * two differ, then marks a second state true. create builds a fresh instance bound to the new
 * Continuation, invoke runs it straight through invokeSuspend, and no step suspends.
 */
package app.customer;

import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.SuspendFunction2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LongStateSyncJob extends SuspendLambda implements SuspendFunction2 {

    public final long value;

    public final MutableState orientation;

    public final MutableState state;

    public LongStateSyncJob(long j, MutableState mutableState2, MutableState mutableState22, Continuation continuation) {
        super(2, continuation);
        this.value = j;
        this.orientation = mutableState2;
        this.state = mutableState22;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState2 = this.orientation;
        MutableState mutableState22 = this.state;
        return new LongStateSyncJob(this.value, mutableState2, mutableState22, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope; it is only cast and not stored.
        LongStateSyncJob longStateSyncJob = (LongStateSyncJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        longStateSyncJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result passed in is a failure.
        ResultKt.throwOnFailure(obj);
        // For example, if orientation holds 5 and value is 7, orientation becomes 7 and state
        // turns true. If both are 7, nothing is written and state keeps whatever it held.
        if (((Number) this.orientation.getValue()).longValue() != this.value) {
            this.orientation.setValue(this.value);
            this.state.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
