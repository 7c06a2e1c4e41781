/*
 * Forwards a BusinessTopBarActionRequest and a Function0 to RadarScreensKt.showGrowthScreen. All
 * three variant branches make the identical call, so the variant does not change the output.
 */
package app.compose;

import app.business.BusinessTopBarActionRequest;

public final class ComposableWrapper implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final BusinessTopBarActionRequest request;
    public final kotlin.jvm.functions.Function0 content;
    public final int flags;

    public ComposableWrapper(BusinessTopBarActionRequest request, kotlin.jvm.functions.Function0 content, int flags, int i) {
        this.variant = i;
        this.request = request;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                // flags is combined with 1 before l2.q_2.D, which sets its lowest bit: flags 6
                // becomes 7, and flags 7 stays 7. The Integer received by invoke is unboxed but
                // its value is not used.
                int changed = l2.q_2.D(flags | 1);
                RadarScreensKt.showGrowthScreen(request, content, composer, changed);
                return db.f0_2.a;
            case 1:
                int changed1 = l2.q_2.D(flags | 1);
                RadarScreensKt.showGrowthScreen(request, content, composer, changed1);
                return db.f0_2.a;
            default:
                int changed2 = l2.q_2.D(flags | 1);
                RadarScreensKt.showGrowthScreen(request, content, composer, changed2);
                return db.f0_2.a;
        }
    }
}
