/*
 * Forwards to Kotlin's ArraysKt, with the index moved to the first argument.
 */
package collections;

import kotlin.collections.ArraysKt;

/** kotlin.collections' ArraysKt helpers under the R8 name the Java callers use. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The element at index, or null when the index is outside the array. */
    public static <T> T getOrNull(int index, T[] array) {
        // A negative index and an index at or past the length both give null; for example, index 3
        // of a three-element array is null.
        return ArraysKt.getOrNull(array, index);
    }
}
