/*
 * Gives Java callers a static entry point that forwards an icon call unchanged.
 */
package h2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/** material3 Icon (see n1_2) under the type name a Java copy gives it. */
public final class TextComposables {
    /**
     * The class only forwards calls, so no instances can be made.
     */
    private TextComposables() {
    }

    /** Icon(imageVector, contentDescription, modifier, tint); [defaults] as in n1_2.b. */
    public static void b(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        // Every argument, including the composer, the change flags and the defaults mask, goes
        // through as received.
        n1_2.b(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
