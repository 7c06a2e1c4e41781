package composeui;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import kotlin.jvm.functions.Function2;

/** ComponentActivity.setContent from androidx.activity.compose, for a composable lambda object. */
public final class ComposeContent {
    private ComposeContent() {}

    public static void setComposeContent(ComponentActivity activity, @SuppressWarnings("rawtypes") Function2 content) {
        ComponentActivityKt.setContent(activity, null, content);
    }
}
