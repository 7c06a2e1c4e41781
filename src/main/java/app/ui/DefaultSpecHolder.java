/*
 * Exposes a static composition local that falls back to SpecFactory.DEFAULT when nothing provides
 * a value.
 */
package app.ui;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class DefaultSpecHolder {
    public static final ProvidableCompositionLocal defaultSpec = CompositionLocalKt.staticCompositionLocalOf(SpecFactory.DEFAULT);
}
