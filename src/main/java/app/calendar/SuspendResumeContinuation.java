package app.calendar;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Continuation that feeds a resumed result back into the collector's emit.
 */
public final class SuspendResumeContinuation extends ContinuationImpl {

    public final FlowCollector $tmp0;
    public int label;

    public Object result;

    public SuspendResumeContinuation(FlowCollector actionDispatcher, Continuation continuation) {
        super(continuation);
        this.$tmp0 = actionDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Kept so emit can read the resumed value from this continuation.
        this.result = obj;
        // Sets the sign bit of label before re-entering emit, with null as the first argument.
        this.label |= Integer.MIN_VALUE;
        return this.$tmp0.emit(null, this);
    }
}
