/*
 * Renders a title and subtitle in one of six ways, picked by the stored variant, each time it is
 * invoked with a composer and an Integer of changed flags. Variant 0 builds its own column node
 * holding the title text and a full-width MarkdownText of the subtitle. Variants 1 to 4 hand both
 * strings to composables in RadarScreensKt or AccountComposablesKt, and any other variant goes to
 * f8.g_2.d.
 */
package app.compose;

import androidx.compose.ui.tooling.PreviewActivity;

import app.icons.MarkdownTextKt;
import app.mine.AccountComposablesKt;

public final class ComposableContent implements rb.e_2 {
    public final int variant;
    public final String title;

    public final String subtitle;

    public ComposableContent(int i, int i2, String str, String str2) {
        this.variant = i2;
        this.title = str;
        this.subtitle = str2;
    }

    public ComposableContent(String str, int i, String str2) {
        this.variant = i;
        this.title = str;
        this.subtitle = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        String str2 = this.subtitle;
        String str3 = this.title;
        db.f0_2 unit = db.f0_2.a;
        switch (i) {
            case 0: {
                l2.f0_2 composer = (l2.f0_2) obj;
                int intValue = (Integer) obj2;
                // Bit 0 of the flags, and whether the two low bits differ from 2, are passed to P:
                // flags 2 gives 0 and false, while flags 3 gives 1 and true. When P returns false,
                // the else branch only calls S and no content is emitted.
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    c3.n_2 modifier = c3.n_2.a;
                    c3.q_2 padded = k1.c_2.A(modifier, 14);
                    k1.u_2 columnPolicy = k1.s_2.a(k1.i_2.g(10), c3.b_2.d0, composer, 6);
                    int keyHash = Long.hashCode(composer.T);
                    l2.j1_2 locals = composer.l();
                    c3.q_2 materialized = c3.a_2.c(padded, composer);
                    c4.f_2 nodeFactory = c4.g_2.b;
                    // Node setup keeps this order: a0, then k with nodeFactory when S is set or k0
                    // otherwise, then the l2.q_2 writes of column policy, locals, key hash and
                    // materialized modifier, all before any child content.
                    composer.a0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.k0();
                    }
                    l2.q_2.B(columnPolicy, composer, c4.g_2.f);
                    l2.q_2.B(locals, composer, c4.g_2.e);
                    l2.q_2.B(keyHash, composer, c4.g_2.g);
                    l2.q_2.x(composer, c4.g_2.h);
                    l2.q_2.B(materialized, composer, c4.g_2.d);
                    n4.o0_2 textStyle = ((h2.u5_2) composer.j(h2.v5_2.a)).n;
                    long color = ((h2.t0_2) composer.j(h2.u0_2.a)).s;
                    h2.i5.b(str3, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
                    MarkdownTextKt.MarkdownText(0, 3120, 0L, k1.x1_2.c(modifier, 1.0F), str2, composer);
                    composer.p(true);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 1:
                l2.f0_2 composer3 = (l2.f0_2) obj;
                ((Integer) obj2).intValue();
                // Cases 1 to 4 unbox the Integer and drop its value, so each callee gets
                // l2.q_2.D(1) instead of the flags that were received.
                RadarScreensKt.showSubtitleSection(str3, str2, composer3, l2.q_2.D(1));
                return unit;
            case 2:
                l2.f0_2 composer4 = (l2.f0_2) obj;
                ((Integer) obj2).intValue();
                RadarScreensKt.LabelValueRow(str3, str2, composer4, l2.q_2.D(1));
                return unit;
            case 3:
                l2.f0_2 composer5 = (l2.f0_2) obj;
                ((Integer) obj2).intValue();
                AccountComposablesKt.labeledValue(str3, str2, composer5, l2.q_2.D(1));
                return unit;
            case 4:
                l2.f0_2 composer6 = (l2.f0_2) obj;
                ((Integer) obj2).intValue();
                AccountComposablesKt.sectionHeader(str3, str2, composer6, l2.q_2.D(1));
                return unit;
            // Any variant outside 0 to 4 lands here, guarded by the same P check as case 0.
            default:
                l2.f0_2 composer7 = (l2.f0_2) obj;
                int currentKey = (Integer) obj2;
                int previewValue = PreviewActivity.m0;
                if (composer7.P(1 & currentKey, (currentKey & 3) != 2)) {
                    f8.g_2.d(str3, str2, composer7);
                } else {
                    composer7.S();
                }
                return unit;
        }
    }
}
