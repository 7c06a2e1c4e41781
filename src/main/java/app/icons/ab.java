/*
 * Gives Java callers a static forwarder to Kotlin's throwOnFailure: a Result failure has its
 * exception thrown, and any other value returns normally.
 */
package app.icons;

/** kotlin.ResultKt under the R8 name the Java copies of suspend lambdas call it by. */
public final class ab {
    private ab() {
    }

    /** ResultKt.throwOnFailure(result): rethrows the failure a resumed coroutine was handed. */
    public static void b(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
