/*
 * Restart lambda that captures the arguments of a ProfileScore call, including its changed and
 * defaults masks, and replays the call when invoked.
 */
package app.customer;

public final class ScoreShapeLambda implements functions.SuspendFunction2 {

    public final app.model.CustomerProfileRecord profileRecord;
    public final androidx.compose.ui.Modifier modifier;
    public final float size;
    public final int changed;
    public final int defaults;

    public ScoreShapeLambda(app.model.CustomerProfileRecord profileRecord, androidx.compose.ui.Modifier modifier, float size, int changed, int defaults) {
        this.profileRecord = profileRecord;
        this.modifier = modifier;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // 1 is OR-ed into the stored changed mask before conversion. defaults passes through as
        // is, and size is the captured value rather than a new one.
        int flags = app.state2.ComposeHelpers.updateChangedFlags(this.changed | 1);
        ContactFormKt.ProfileScore(this.profileRecord, this.modifier, this.size, composer, flags, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
