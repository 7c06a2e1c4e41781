/*
 * Whitespace-only checks over Kotlin's StringsKt.isBlank, where empty or whitespace-only text
 * counts as blank.
 */
package text;

import kotlin.text.StringsKt;

/**
 * kotlin.text's blank checks under their R8 name; isNullOrBlank is inline-only in Kotlin, so it is
 * written out here over StringsKt.isBlank.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isNullOrBlank(CharSequence text) {
        // The null test short-circuits, so isBlank is never handed null.
        return text == null || StringsKt.isBlank(text);
    }
}
