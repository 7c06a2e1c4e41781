package app.dashboard.customer;

import h2.i5;
import h2.t0_2;
import h2.u0_2;
import h2.u5_2;
import h2.v5_2;

import app.state2.j1_2;
import app.state2.k2_2;

import n4.o0_2;

import stats.StatBadge;

/**
 * Kind 0 shows a colored number above a secondary caption; kind 1 delegates to StatBadge.show. The
 * two constructors differ only in argument order, and that order picks the kind.
 */
public final class LabelContent implements rb.e_2 {
    public final int kind;
    public final int number;
    public final long color;
    public final String text;

    public LabelContent(int number, long color, String text) {
        this.kind = 0;
        this.number = number;
        this.color = color;
        this.text = text;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    l2.f0_2 composer = (l2.f0_2) o;
                    int changed = (Integer) o1;
                    if (composer.P(changed & 1, (changed & 3) != 2)) {
                        // Horizontal padding of 8 and vertical padding of 7 around the number and
                        // caption.
                        c3.q_2 paddedModifier = k1.c_2.B(c3.n_2.a, 8, 7);
                        k1.u_2 columnPolicy = k1.s_2.a(k1.i_2.c, c3.b_2.d0, composer, 0);
                        int keyHash = Long.hashCode(composer.T);
                        j1_2 locals = composer.l();
                        c3.q_2 materialized = c3.a_2.c(paddedModifier, composer);
                        c4.h_2.b.getClass();
                        c4.f_2 constructor = c4.g_2.b;
                        composer.a0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.k0();
                        }
                        l2.q_2.B(columnPolicy, composer, c4.g_2.f);
                        l2.q_2.B(locals, composer, c4.g_2.e);
                        l2.q_2.B(keyHash, composer, c4.g_2.g);
                        l2.q_2.x(composer, c4.g_2.h);
                        l2.q_2.B(materialized, composer, c4.g_2.d);
                        String numberText = String.valueOf(number);
                        k2_2 typographyLocal = v5_2.a;
                        o0_2 numberStyle = ((u5_2) composer.j(typographyLocal)).i;
                        r4.k_2 fontWeight = r4.k_2.Y;
                        i5.b(numberText, null, color, 0L, fontWeight, 0L, null, 0L, 0, false, 1, 0, numberStyle, composer, 1572864, 24576, 114618);
                        o0_2 textStyle = ((u5_2) composer.j(typographyLocal)).o;
                        long secondaryColor = ((t0_2) composer.j(u0_2.a)).s;
                        i5.b(text, null, secondaryColor, 0L, null, 0L, null, 0L, 0, false, 1, 0, textStyle, composer, 0, 24576, 114682);
                        composer.p(true);
                    } else {
                        composer.S();
                    }
                    return db.f0_2.a;
                }
            default:
                {
                    l2.f0_2 composer = (l2.f0_2) o;
                    ((Integer) o1).getClass();
                    // In kind 1, number is not displayed; it is OR-ed with 1 and passed on as the
                    // change flags for StatBadge.show.
                    int updatedFlags = l2.q_2.D(number | 1);
                    StatBadge.show(text, color, composer, updatedFlags);
                    return db.f0_2.a;
                }
        }
    }

    public LabelContent(String text, long color, int number) {
        this.kind = 1;
        this.text = text;
        this.color = color;
        this.number = number;
    }
}
