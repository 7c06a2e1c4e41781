/*
 * Bridges the coroutine library's continuation type to ib.c_2. The library calls the final create,
 * which converts the completion through ib.c_2.of and hands it to the abstract create that each
 * subclass writes.
 */
package kb;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda under its R8 name: the base of a suspend lambda's
 * Java copy, whose create takes and returns the continuation as an {@link ib.c_2}. The coroutine
 * machinery's create(value, completion) is routed to it.
 */
public abstract class i_2 extends SuspendLambda implements ib.c_2 {

    /**
     * The arity is the lambda's parameter count, passed to SuspendLambda as is.
     */
    protected i_2(int arity, ib.c_2 completion) {
        super(arity, completion);
    }

    /** A new instance of the lambda bound to [value], resuming [completion] when done. */
    public abstract ib.c_2 create(Object value, ib.c_2 completion);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation create(Object value, Continuation<?> completion) {
        // Final, so subclasses can only implement the ib.c_2 overload and every library call takes
        // this conversion.
        return create(value, ib.c_2.of(completion));
    }
}
