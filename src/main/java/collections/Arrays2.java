/*
 * Forwards to Kotlin's collection helpers.
 */
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** kotlin.collections' CollectionsKt helpers the Java callers use. */
public final class Arrays2 {
    private Arrays2() {
    }

    public static int lastIndex(List<?> list) {
        // This is the size minus one, so an empty list gives -1.
        return CollectionsKt.getLastIndex(list);
    }

    public static void throwIndexOverflow() {
        // This always throws ArithmeticException, the error Kotlin raises when an index counter
        // overflows Int.
        CollectionsKt.throwIndexOverflow();
    }
}
