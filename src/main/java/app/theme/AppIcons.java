/*
 * Gives Java callers an Icon entry point with the composer, change flags and defaults mask passed
 * explicitly; the one method forwards all seven arguments unchanged, in order, to h2.n1_2.b.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/** material3 Icon (see h2.n1_2) under the type name a Java copy gives it. */
public final class AppIcons {
    private AppIcons() {
    }

    /** Icon(imageVector, contentDescription, modifier, tint); [defaults] as in h2.n1_2.b. */
    public static void Icon(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        h2.n1_2.b(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
