/*
 * Publishes material3's colour scheme composition local as a static final field, fetched once when
 * the class initialises, for Java providers and readers.
 */
package h2;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The material colour scheme local (LocalColorScheme), internal to material3 but public to Java. */
public final class u0_2 {
    public static final ProvidableCompositionLocal<ColorScheme> a = ColorSchemeKt.getLocalColorScheme();

    private u0_2() {
    }
}
