package app.compose;

import app.mine.AccountComposablesKt;
import h2.i5;
import h2.u5_2;
import h2.v5_2;
import h2.w3_2;

/**
 * Small composable lambdas sharing one icon, label and click callback; kind selects which header
 * or button variant is emitted.
 */
public final class ReportHeaderContent implements rb.e_2 {

    public final int kind;
    public final p3.f_2 icon;
    public final String label;
    public final rb.a_2 onClick;

    public ReportHeaderContent(p3.f_2 icon, String label, rb.a_2 onClick, int $changedFlags, int kind) {
        this.kind = kind;
        this.icon = icon;
        this.label = label;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                l2.f0_2 $composer = (l2.f0_2) obj;
                ((Integer) obj2).getClass();
                // Kinds 0 and 2 ignore the incoming flags and force a fresh changed value of 1
                // when delegating.
                int $changed = l2.q_2.D(1);
                RadarScreensKt.ReportActionButton(this.icon, this.label, this.onClick, $composer, $changed);
                return db.f0_2.a;
            case 1:
                l2.f0_2 $composer2 = (l2.f0_2) obj;
                int $changed2 = (Integer) obj2;
                if ($composer2.P($changed2 & 1, ($changed2 & 3) != 2)) {
                    // Full-width clickable row with 16 horizontal and 14 vertical padding holding
                    // an 18-size icon, an 8-wide spacer and the label.
                    c3.q_2 modifier2 = e1.m_2.l(k1.x1_2.c(c3.n_2.a, 1.0F), false, null, this.onClick, 15);
                    c3.q_2 modifier3 = k1.c_2.B(modifier2, 16, 14);
                    k1.t1_2 rowPolicy = k1.s1_2.a(k1.i_2.d, c3.b_2.b0, $composer2, 54);
                    int hashCode = Long.hashCode($composer2.T);
                    l2.j1_2 locals = $composer2.l();
                    c3.q_2 materialized = c3.a_2.c(modifier3, $composer2);
                    c4.h_2.b.getClass();
                    c4.f_2 factory = c4.g_2.b;
                    $composer2.a0();
                    // When inserting, the node is created through the factory; otherwise the
                    // existing node is reused before its properties are updated.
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
                    h2.n1_2.b(this.icon, null, k1.x1_2.i(c3.n_2.a, 18), ((h2.t0_2) $composer2.j(h2.u0_2.a)).w, $composer2, 432, 0);
                    k1.c_2.f(k1.x1_2.m(c3.n_2.a, 8), $composer2);
                    i5.b(this.label, null, ((h2.t0_2) $composer2.j(h2.u0_2.a)).w, 0L, r4.k_2.X, 0L, null, 0L, 0, false, 0, 0, ((u5_2) $composer2.j(v5_2.a)).j, $composer2, 1572864, 0, 131002);
                    // Closes the node group opened by a0.
                    $composer2.p(true);
                } else {
                    $composer2.S();
                }
                return db.f0_2.a;
            case 2:
                l2.f0_2 $composer3 = (l2.f0_2) obj;
                ((Integer) obj2).getClass();
                int $changed3 = l2.q_2.D(1);
                AccountComposablesKt.actionButton(this.icon, this.label, this.onClick, $composer3, $changed3);
                return db.f0_2.a;
            default:
                l2.f0_2 $composer4 = (l2.f0_2) obj;
                int $changed4 = (Integer) obj2;
                if ($composer4.P($changed4 & 1, ($changed4 & 3) != 2)) {
                    w2.d_2 content = w2.i_2.d(-733994085, new HeaderLambda(this.icon, this.label, 1), $composer4);
                    w3_2.d(this.onClick, null, false, null, null, content, $composer4, 1572864, 62);
                } else {
                    $composer4.S();
                }
                return db.f0_2.a;
        }
    }

    /**
     * Second constructor with a different parameter order; it sets the same four fields.
     */
    public ReportHeaderContent(rb.a_2 onClick, p3.f_2 icon, String label, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.icon = icon;
        this.label = label;
    }
}
