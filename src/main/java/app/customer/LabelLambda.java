package app.customer;

/**
 * Restart block that calls either LabelButton (variant 0) or labeledAction (any other value).
 */
public final class LabelLambda implements app.functions.SuspendFunction2 {

    public final int variant;
    public final String locationLabel;
    public final app.functions.Callback onClick;

    public LabelLambda(String locationLabel, app.functions.Callback onClick, int changed, int variant) {
        this.variant = variant;
        this.locationLabel = locationLabel;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int selected = this.variant;
        app.state2.Composer composer = (app.state2.Composer) composerObject;
        switch (selected) {
            case 0: {
                int flags = app.state2.ComposeHelpers.updateChangedFlags(1);
                ContactFormKt.LabelButton(this.locationLabel, this.onClick, composer, flags);
                break;
            }
            default: {
                int flags = app.state2.ComposeHelpers.updateChangedFlags(1);
                app.widgets.LabeledActionKt.labeledAction(this.locationLabel, this.onClick, composer, flags);
                break;
            }
        }
        return app.core.Unit.INSTANCE;
    }
}
