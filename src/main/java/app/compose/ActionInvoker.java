package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a no-argument action into a one-argument callback. The argument is discarded except in
 * kinds 2 and 6, and kind 2 returns the action's result cast to a page instead of Unit.
 */
public final class ActionInvoker implements Function1 {
    public final Function0 action;
    public final int kind;

    public ActionInvoker(int i, Function0 action) {
        this.kind = i;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Function0 callback = this.action;
        switch (this.kind) {
            case 0:
                ((Boolean) obj).booleanValue();
                callback.invoke();
                return unit;
            case 1:
                i3.b_2 newPage = (i3.b_2) obj;
                callback.invoke();
                return unit;
            case 2:
                a5.c_2 req = (a5.c_2) obj;
                return (i3.b_2) callback.invoke();
            case 3:
                ((Boolean) obj).booleanValue();
                callback.invoke();
                return unit;
            case 4:
                Throwable it = (Throwable) obj;
                callback.invoke();
                return unit;
            case 5:
                i3.b_2 newPage2 = (i3.b_2) obj;
                callback.invoke();
                return unit;
            case 6:
                k4.z_2 animateFloat = (k4.z_2) obj;
                Object invoke = callback.invoke();
                // A NaN progress is reported as 0
                Float progress = (Float) (Float.isNaN(((Number) invoke).floatValue()) ? null : invoke);
                float current = progress != null ? progress.floatValue() : 0.0f;
                // The current value is paired with a range whose bound is 1 and stored under a
                // single key.
                wb.a_2 range = new wb.a_2(1.0f);
                k4.i_2 rangeInfo = new k4.i_2(current, range);
                xb.j[] properties = k4.x_2.a;
                k4.y_2 key = k4.v_2.c;
                xb.j property = k4.x_2.a[1];
                animateFloat.c(key, rangeInfo);
                return unit;
            default:
                ((Float) obj).floatValue();
                // Returns the action's current value; the incoming float is ignored.
                return Float.valueOf(((Number) callback.invoke()).floatValue());
        }
    }
}
