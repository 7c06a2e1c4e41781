/*
 * Passes a stored boolean and a Function1 to RadarScreensKt.ReportContainer when the variant is 0,
 * or to ListComponentsKt.BottomBar for any other value.
 */
package app.compose;

import app.dashboard.customer.ListComponentsKt;

public final class ToggleComposable implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final boolean enabled;

    /**
     * onToggle is only handed on and never called here, so any toggle handling happens in the
     * callee.
     */
    public final kotlin.jvm.functions.Function1 onToggle;

    public ToggleComposable(int i, int i2, boolean z, kotlin.jvm.functions.Function1 onToggle) {
        this.variant = i2;
        this.enabled = z;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                boolean checked = enabled;
                kotlin.jvm.functions.Function1 onChange = onToggle;
                // The incoming Integer is unboxed and its value dropped, so each callee gets
                // l2.q_2.D(1) rather than the flags that were passed in.
                int changed = l2.q_2.D(1);
                RadarScreensKt.ReportContainer(checked, onChange, composer, changed);
                return db.f0_2.a;
            default:
                boolean checked1 = enabled;
                kotlin.jvm.functions.Function1 onChange1 = onToggle;
                int changed1 = l2.q_2.D(1);
                ListComponentsKt.BottomBar(checked1, onChange1, composer, changed1);
                return db.f0_2.a;
        }
    }
}
