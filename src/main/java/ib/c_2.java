/*
 * Gives Java code a named continuation type. The of method adapts continuations handed over by
 * coroutine code, so Java can call getContext and resumeWith on them.
 */
package ib;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * kotlin.coroutines.Continuation under its R8 name, for the Java copies of suspend lambdas that
 * take and return it. A continuation handed in by the coroutine machinery is seen through
 * {@link #of}.
 */
public interface c_2 extends Continuation<Object> {

    /** The given continuation as a c_2: itself when it is one, otherwise a view resuming it. */
    @SuppressWarnings("unchecked")
    static c_2 of(Object continuation) {
        if (continuation instanceof c_2) {
            return (c_2) continuation;
        }
        // A non-continuation argument fails here with ClassCastException. A null argument passes
        // the cast and fails on the view's first use.
        Continuation<Object> real = (Continuation<Object>) continuation;
        return new c_2() {
            @Override
            public CoroutineContext getContext() {
                return real.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                real.resumeWith(result);
            }
        };
    }
}
