/*
 * Restart lambda that replays a RecordsSection call with the records UI state, action callback and
 * dismiss callback it captured.
 */
package app.customer;

public final class ScoreActionLambda implements functions.SuspendFunction2 {

    public final int variant;
    public final app.state.RecordsUiState state;
    public final kotlin.jvm.functions.Function1 onAction;
    public final functions.Callback onDismiss;

    public ScoreActionLambda(app.state.RecordsUiState state, kotlin.jvm.functions.Function1 onAction, functions.Callback onDismiss, int changed, int variant) {
        this.variant = variant;
        this.state = state;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The variant is read once. Variant 0 and every other value call RecordsSection with the
        // same three captured arguments.
        int selected = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        switch (selected) {
            case 0: {
                // Flags come from the constant 1; the changedObject argument is not read.
                int flags = app.state2.ComposeHelpers.updateChangedFlags(1);
                ContactFormKt.RecordsSection(this.state, this.onAction, this.onDismiss, composer, flags);
                break;
            }
            default: {
                int flags = app.state2.ComposeHelpers.updateChangedFlags(1);
                ContactFormKt.RecordsSection(this.state, this.onAction, this.onDismiss, composer, flags);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
