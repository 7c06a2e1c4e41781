/*
 * Exposes a static composition local whose value, when no provider overrides it, is
 * SpecFactory.ALTERNATE.
 */
package app.ui;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class AlternateSpecHolder {
    public static final ProvidableCompositionLocal alternateSpec =
            CompositionLocalKt.staticCompositionLocalOf(SpecFactory.ALTERNATE);
}
