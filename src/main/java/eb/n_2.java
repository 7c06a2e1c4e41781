/*
 * Static Java wrappers over two Kotlin collection helpers.
 */
package eb;

import java.util.List;

/** kotlin.collections.CollectionsKt under its R8 name; only the members the sources call. */
public final class n_2 {
    private n_2() {
    }

    /** getLastIndex(list): the index of the last element, -1 for an empty list. */
    public static int f(List<?> list) {
        // Returns the size minus one: 3 elements give 2, and an empty list gives -1.
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }

    /** throwIndexOverflow(): an indexed loop ran past Integer.MAX_VALUE. */
    public static void l() {
        // The stdlib helper always throws, so this void method never returns normally.
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
