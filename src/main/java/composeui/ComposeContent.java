/*
 * Sets an activity's Compose content from a raw Function2, delegating to ComposeHost.setContent.
 */
package composeui;

import androidx.activity.ComponentActivity;
import app.ui.ComposeHost;
import kotlin.jvm.functions.Function2;

/** ComponentActivity.setContent (through ComposeHost), for a composable lambda object. */
public final class ComposeContent {
    private ComposeContent() {}

    public static void setComposeContent(ComponentActivity activity, @SuppressWarnings("rawtypes") Function2 content) {
        // The raw Function2 is passed on without a type check, so it must be a composable lambda
        // of composer and flags.
        ComposeHost.setContent(activity, content);
    }
}
