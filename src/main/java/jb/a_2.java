/*
 * Wraps the coroutine library's suspended marker in one shared instance. Suspending calls return
 * the inner object, so code must compare against COROUTINE_SUSPENDED.value, not the wrapper.
 */
package jb;

/**
 * kotlin.coroutines.intrinsics.CoroutineSingletons under its R8 name. Java can't give a Kotlin enum
 * a second name, so this names its constant the Java copies of suspend lambdas read; {@link #value}
 * is the real marker (IntrinsicsKt.getCOROUTINE_SUSPENDED()).
 */
public final class a_2 {
    /** The COROUTINE_SUSPENDED marker. */
    public static final a_2 COROUTINE_SUSPENDED = new a_2(kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED());

    public final Object value;

    /**
     * Private, so COROUTINE_SUSPENDED is the only instance.
     */
    private a_2(Object value) {
        this.value = value;
    }
}
