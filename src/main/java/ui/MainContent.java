/*
 * Root content that the activity can set, in the form of a composable Function2. Each call either
 * skips, when the composer allows it, or composes WorkspaceRoot for the stored activity.
 */
package ui;

import androidx.compose.runtime.Composer;
import com.ralmelor.waic.android.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The content MainActivity sets: the workspace root composable for the activity. */
public final class MainContent implements Function2<Composer, Integer, Unit> {
    private final MainActivity activity;
    private final int kind;

    public MainContent(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Bit 1 of changed set and bit 0 clear: nothing changed, so a skipping composer can skip.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            // Skipping keeps the group composed earlier as it was.
            composer.skipToGroupEnd();
        } else {
            WorkspaceRootKt.WorkspaceRoot(activity, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
