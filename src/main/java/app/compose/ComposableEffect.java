/*
 * Passes three stored strings, in their stored order, to one of two composables:
 * RadarScreensKt.DetailRow when the variant is 0, and ContactFormKt.RecordCreatorInfo for any
 * other value.
 */
package app.compose;

import app.customer.ContactFormKt;

public final class ComposableEffect implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final String primary;

    public final String secondary;

    public final String tertiary;

    /**
     * The strings land in primary, secondary and tertiary in argument order, and both call sites
     * pass them on in that same order, so the callee's parameter order decides what each one
     * means.
     */
    public ComposableEffect(String str, String str2, String str3, int i, int i2) {
        this.variant = i2;
        this.primary = str;
        this.secondary = str2;
        this.tertiary = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                String subtitle = primary;
                String title = secondary;
                String value = tertiary;
                int i = l2.q_2.D(1);
                RadarScreensKt.DetailRow(subtitle, title, value, composer, i);
                return db.f0_2.a;
            default:
                String subtitle1 = primary;
                String title1 = secondary;
                String value1 = tertiary;
                int i1 = l2.q_2.D(1);
                ContactFormKt.RecordCreatorInfo(subtitle1, title1, value1, composer, i1);
                return db.f0_2.a;
        }
    }
}
