/*
 * Two-argument composable body that draws an icon-and-label action in one of four ways, chosen by
 * kind. Kinds 0 and 2 hand icon, label and onClick to RadarScreensKt.ReportActionButton and
 * AccountComposablesKt.actionButton. Kind 1 emits a clickable row node itself, holding the icon
 * and the label in medium weight with the theme's body-large style. Any other kind passes onClick
 * and a HeaderLambda content lambda to w3_2.d. The first argument is the composer and the second
 * is a boxed Integer of changed flags.
 */
package app.compose;

import app.mine.AccountComposablesKt;
import h2.i5;
import androidx.compose.material3.Typography;
import h2.v5_2;
import h2.w3_2;

public final class ReportHeaderContent implements rb.e_2 {

    public final int kind;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final String label;
    public final rb.a_2 onClick;

    /**
     * The $changedFlags argument is accepted but not stored. Only kind, icon, label and onClick
     * are kept.
     */
    public ReportHeaderContent(androidx.compose.ui.graphics.vector.ImageVector icon, String label, rb.a_2 onClick, int $changedFlags, int kind) {
        this.kind = kind;
        this.icon = icon;
        this.label = label;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The Integer is unboxed only so that a null second argument fails here. The
                // changed value passed on is l2.q_2.D(1), whatever obj2 held.
                l2.FieldComposer $composer = l2.FieldComposer.of(obj);
                ((Integer) obj2).getClass();
                int $changed = l2.q_2.D(1);
                // onClick is stored as rb.a_2 and cast to Function0 here and in the other
                // branches, so the object given to the constructor must also implement Function0
                // or this cast throws ClassCastException.
                RadarScreensKt.ReportActionButton(this.icon, this.label, (kotlin.jvm.functions.Function0) this.onClick, $composer, $changed);
                return db.f0_2.a;
            case 1:
                l2.FieldComposer $composer2 = l2.FieldComposer.of(obj);
                int $changed2 = (Integer) obj2;
                // Bit 0 of the flags and the test (flags & 3) != 2 are passed to P. When P returns
                // false, nothing is built and the else branch calls S.
                if ($composer2.P($changed2 & 1, ($changed2 & 3) != 2)) {
                    androidx.compose.ui.Modifier modifier2 = e1.m_2.l(k1.x1_2.c(c3.n_2.a, 1.0F), false, null, (kotlin.jvm.functions.Function0) this.onClick, 15);
                    androidx.compose.ui.Modifier modifier3 = k1.c_2.B(modifier2, 16, 14);
                    // The row node is set up in a fixed order. First a0 is called. Then k(factory)
                    // runs when S is true, or k0 runs otherwise. Then come the B and x calls with
                    // the c4.g_2 keys, then the icon and text children, then p(true).
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = k1.s1_2.a(k1.i_2.d, c3.b_2.b0, $composer2, 54);
                    int hashCode = Long.hashCode($composer2.T);
                    app.state2.ComposeScope locals = $composer2.l();
                    androidx.compose.ui.Modifier materialized = c3.a_2.c(modifier3, $composer2);
                    c4.h_2.b.getClass();
                    kotlin.jvm.functions.Function0 factory = c4.g_2.b;
                    $composer2.a0();
                    if ($composer2.S) {
                        $composer2.k(factory);
                    } else {
                        $composer2.k0();
                    }
                    l2.q_2.B(rowPolicy, $composer2, c4.g_2.f);
                    l2.q_2.B(locals, $composer2, c4.g_2.e);
                    l2.q_2.B(hashCode, $composer2, c4.g_2.g);
                    l2.q_2.x($composer2, c4.g_2.h);
                    l2.q_2.B(materialized, $composer2, c4.g_2.d);
                    // Icon and label both take their color from h2.t0_2.w applied to the value
                    // read through h2.u0_2.a, so they share one tint.
                    h2.n1_2.b(this.icon, null, k1.x1_2.i(c3.n_2.a, 18), h2.t0_2.w($composer2.j(h2.u0_2.a)), $composer2, 432, 0);
                    k1.c_2.f(k1.x1_2.m(c3.n_2.a, 8), $composer2);
                    // Only the label, its color, the medium font weight and body-large typography
                    // are set. The other positional arguments are zeros, nulls and false.
                    i5.b(this.label, null, h2.t0_2.w($composer2.j(h2.u0_2.a)), 0L, androidx.compose.ui.text.font.FontWeight.Companion.getMedium(), 0L, null, 0L, 0, false, 0, 0, ((Typography) $composer2.j(v5_2.a)).getBodyLarge(), $composer2, 1572864, 0, 131002);
                    $composer2.p(true);
                } else {
                    $composer2.S();
                }
                return db.f0_2.a;
            case 2:
                l2.FieldComposer $composer3 = l2.FieldComposer.of(obj);
                ((Integer) obj2).getClass();
                int $changed3 = l2.q_2.D(1);
                AccountComposablesKt.actionButton(this.icon, this.label, (kotlin.jvm.functions.Function0) this.onClick, $composer3, $changed3);
                return db.f0_2.a;
            default:
                l2.FieldComposer $composer4 = l2.FieldComposer.of(obj);
                int $changed4 = (Integer) obj2;
                if ($composer4.P($changed4 & 1, ($changed4 & 3) != 2)) {
                    // The content lambda is built with a fixed integer key from a HeaderLambda of
                    // kind 1 that captures the same icon and label.
                    kotlin.jvm.functions.Function3 content = w2.i_2.d(-733994085, new HeaderLambda(this.icon, this.label, 1), $composer4);
                    w3_2.d((kotlin.jvm.functions.Function0) this.onClick, null, false, null, null, content, $composer4, 1572864, 62);
                } else {
                    $composer4.S();
                }
                return db.f0_2.a;
        }
    }

    /**
     * Second constructor, taking onClick first. It fills the same four fields and takes no changed
     * flags.
     */
    public ReportHeaderContent(rb.a_2 onClick, androidx.compose.ui.graphics.vector.ImageVector icon, String label, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.icon = icon;
        this.label = label;
    }
}
