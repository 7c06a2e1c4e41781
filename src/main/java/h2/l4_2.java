/*
 * Publishes material3's shapes composition local as a static final field, fetched once when the
 * class initialises.
 */
package h2;

import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The material shapes local (LocalShapes), internal to material3 but public to Java. */
public final class l4_2 {
    public static final ProvidableCompositionLocal<Shapes> a = ShapesKt.getLocalShapes();

    private l4_2() {
    }
}
