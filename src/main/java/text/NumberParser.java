package text;

import kotlin.text.StringsKt;

/** kotlin.text's String.toDoubleOrNull under its R8 name: null when the text is not a number. */
public final class NumberParser {
    private NumberParser() {
    }

    public static Double parseDouble(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
