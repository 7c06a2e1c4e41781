package app.customer;

/**
 * Restart block for RecordsSection. Both variants make the same call, and the changed argument is
 * not stored.
 */
public final class ScoreActionLambda implements app.functions.SuspendFunction2 {

    public final int variant;
    public final app.state.RecordsUiState state;
    public final app.functions.Function1 onAction;
    public final app.functions.Callback onDismiss;

    public ScoreActionLambda(app.state.RecordsUiState state, app.functions.Function1 onAction, app.functions.Callback onDismiss, int changed, int variant) {
        this.variant = variant;
        this.state = state;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int selected = this.variant;
        app.state2.Composer composer = (app.state2.Composer) composerObject;
        switch (selected) {
            case 0: {
                // Fresh flags of 1 force a recompose, because the original changed bits are not
                // kept.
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
        return app.core.Unit.INSTANCE;
    }
}
