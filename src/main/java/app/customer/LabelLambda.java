/*
 * Restart lambda that re-runs one of two label composables with the label text and click callback
 * it captured. The variant fixed at construction decides which one it runs.
 */
package app.customer;

public final class LabelLambda implements functions.SuspendFunction2 {

    public final int variant;
    public final String locationLabel;
    public final functions.Callback onClick;

    public LabelLambda(String locationLabel, functions.Callback onClick, int changed, int variant) {
        this.variant = variant;
        this.locationLabel = locationLabel;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Variant 0 draws LabelButton. Any other value, not just 1, falls through to
        // labeledAction.
        int selected = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        switch (selected) {
            case 0: {
                // Both branches build their flags from the constant 1. The changedObject argument
                // is not read.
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
        return kotlin.Unit.INSTANCE;
    }
}
