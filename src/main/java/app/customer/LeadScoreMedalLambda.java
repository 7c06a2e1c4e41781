/*
 * Restart lambda that stores every argument of an IconLabel call, including its changed and
 * defaults masks, and replays the call with them when invoked.
 */
package app.customer;

public final class LeadScoreMedalLambda implements functions.SuspendFunction2 {

    public final vector.IconPainter icon;
    public final Integer count;
    public final String label;
    public final long tint;
    public final functions.Callback onClick;
    public final boolean selected;
    public final int changed;
    public final int defaults;

    public LeadScoreMedalLambda(vector.IconPainter icon, Integer count, String label, long tint, functions.Callback onClick, boolean selected, int changed, int defaults) {
        this.icon = icon;
        this.count = count;
        this.label = label;
        this.tint = tint;
        this.onClick = onClick;
        this.selected = selected;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // 1 is OR-ed into the stored changed mask before conversion. defaults passes through
        // unchanged, so arguments left to their defaults keep them on replay.
        int flags = app.state2.ComposeHelpers.updateChangedFlags(this.changed | 1);
        ContactFormKt.IconLabel(this.icon, this.count, this.label, this.tint, this.onClick, this.selected, composer, flags, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
