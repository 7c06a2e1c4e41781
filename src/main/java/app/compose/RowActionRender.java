/*
 * A static bridge that calls a row handler's invoke with an explicit Composer and changed flags,
 * passing every argument through unchanged.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Calls a row's composable invoke in its compiled form (with Composer and Int), which Kotlin source can't name. */
final class RowActionRender {
    private RowActionRender() {
    }

    static void render(RowActionHandler handler, Modifier rowModifier, boolean collapsed, Function0<Unit> close,
                       Composer composer, int changed) {
        handler.invoke(rowModifier, collapsed, close, composer, changed);
    }
}
