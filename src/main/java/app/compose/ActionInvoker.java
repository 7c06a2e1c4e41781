/*
 * Adapts a no-argument callback into a one-argument function, and kind decides how the argument is
 * checked and what comes back. Most kinds run the callback, drop its result and return Unit. Kind
 * 2 returns the callback's result. Kind 6 turns the callback's number into progress-bar semantics.
 * Any other kind returns that number as a Float.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;
import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class ActionInvoker implements Function1 {
    public final Function0 action;
    /**
     * Set once by the constructor and read on every invoke to pick a branch.
     */
    public final int kind;

    public ActionInvoker(int i, Function0 action) {
        this.kind = i;
        this.action = action;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Function0 callback = this.action;
        switch (this.kind) {
            // Unboxing throws on a null or non-Boolean argument before the callback runs. The
            // Boolean value itself is ignored.
            case 0:
                ((Boolean) obj).booleanValue();
                callback.invoke();
                return unit;
            case 1:
                Object newPage = obj;
                callback.invoke();
                return unit;
            case 2:
                Object req = obj;
                // Only this kind hands the callback's own result back instead of Unit.
                return callback.invoke();
            case 3:
                ((Boolean) obj).booleanValue();
                callback.invoke();
                return unit;
            case 4:
                // A non-Throwable argument fails this cast before the callback runs. A null passes
                // the cast.
                Throwable it = (Throwable) obj;
                callback.invoke();
                return unit;
            case 5:
                Object newPage2 = obj;
                callback.invoke();
                return unit;
            case 6:
                SemanticsPropertyReceiver animateFloat = (SemanticsPropertyReceiver) obj;
                // The callback must return a Number. Anything else fails the cast further down.
                Object invoke = callback.invoke();
                // A NaN progress is reported as 0
                Float progress = (Float) (Float.isNaN(((Number) invoke).floatValue()) ? null : invoke);
                // If the callback returns 0.4f, current is 0.4. If it returns NaN, progress is
                // null and current is 0.
                float current = progress != null ? progress.floatValue() : 0.0f;
                ClosedFloatingPointRange<Float> range = RangesKt.rangeTo(0.0f, 1.0f);
                // The range is fixed at 0 to 1 with 0 steps, and current is passed without being
                // clamped here.
                ProgressBarRangeInfo rangeInfo = new ProgressBarRangeInfo(current, range, 0);
                SemanticsPropertiesKt.setProgressBarRangeInfo(animateFloat, rangeInfo);
                return unit;
            // Every kind not listed lands here, including negative ones. The argument must be a
            // non-null Float, but only the callback's value is returned, converted to float.
            default:
                ((Float) obj).floatValue();
                return Float.valueOf(((Number) callback.invoke()).floatValue());
        }
    }
}
