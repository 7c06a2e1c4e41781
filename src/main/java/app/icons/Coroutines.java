package app.icons;

import app.coroutines.SuspendFunction2;
import app.dispatch.DispatchScope;
import app.mapping.SuspendLambda;
import kotlin.coroutines.Continuation;

/** Wraps a block in a suspend lambda and runs it through the given scope. */
public abstract class Coroutines {

    /**
     * Wraps block in a SuspendLambda and returns whatever scope.withContext returns, unchanged.
     */
    public static final Object callWithContext(
        DispatchScope scope,
        SuspendFunction2 block,
        Continuation continuation) {

        SuspendLambda lambda = new SuspendLambda(block, null, 1);
        return scope.withContext(lambda, continuation);
    }
}
