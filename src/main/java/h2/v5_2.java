/*
 * Publishes material3's typography composition local as a static final field, fetched once at
 * class initialisation, for Java providers and readers.
 */
package h2;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The material typography local (LocalTypography), internal to material3 but public to Java. */
public final class v5_2 {
    public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();

    private v5_2() {
    }
}
