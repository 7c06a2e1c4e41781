/*
 * Lets Java call Kotlin's isBlank, which is true for empty text or text made only of whitespace.
 */
package strings;

import kotlin.text.StringsKt;

/** kotlin.text's isBlank, for Java callers. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
