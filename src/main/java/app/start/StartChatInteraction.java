/*
 * Calls a text field's private selection-handles composable through reflection. The static
 * initializer looks up the access$SelectionToolbarAndHandles method once, by name and parameter
 * types. StartChatRow forwards the manager, flag, composer and change bits to that method and
 * unwraps anything it throws.
 */
package app.start;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A text field's selection handles and toolbar (foundation's CoreTextField SelectionToolbarAndHandles),
 * which R8 merged into app lambdas. The library keeps the composable private and reaches it through a
 * compiler-made accessor that javac will not link against, so the accessor is looked up once and
 * invoked reflectively.
 */
public final class StartChatInteraction {
    private static final Method SELECTION_TOOLBAR_AND_HANDLES;

    static {
        try {
            // If the method is missing, class initialization fails, so the first use of this class
            // throws instead of every later call.
            SELECTION_TOOLBAR_AND_HANDLES = CoreTextFieldKt.class.getMethod("access$SelectionToolbarAndHandles",
                    TextFieldSelectionManager.class, boolean.class, Composer.class, int.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    private StartChatInteraction() {
    }

    /** Shows the handles and toolbar of [manager]'s selection when [show], hides the toolbar otherwise. */
    public static void StartChatRow(TextFieldSelectionManager manager, boolean show, Composer composer, int changed) {
        try {
            // The receiver is null because the method is static; reflection boxes the boolean and
            // the int.
            SELECTION_TOOLBAR_AND_HANDLES.invoke(null, manager, show, composer, changed);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // The composable's own RuntimeException or Error is rethrown unchanged, so callers see
            // what a direct call would throw; only checked causes are wrapped.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
