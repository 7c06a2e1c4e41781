package app.leadform;

import a4.s0_2;

import h2.n1_2;
import h2.t0_2;
import h2.u0_2;

import k1.x1_2;

import app.state2.j1_2;

import rb.Function2;

// Composable icon content; kind selects the icon size and tint.
public final class SectionContent implements Function2 {
    public final int kind;
    public final p3.f_2 owner;

    public SectionContent(p3.f_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0: {
                l2.f0_2 composer = (l2.f0_2) o;
                int changed = (Integer) o1;
                // Bit 0 of changed is passed along, and the body runs unless the low two bits
                // equal 2; otherwise composer.S() is called instead of emitting anything.
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    c3.q_2 modifier = x1_2.i(c3.n_2.a, 18);
                    // The icon is 18 wide with tint 0L and last argument 8, unlike the other
                    // kinds, which read a tint from u0_2.a and pass 0.
                    n1_2.b(owner, null, modifier, 0L, composer, 432, 8);
                } else {
                    composer.S();
                }
                return db.Unit.INSTANCE;
            }
            case 1: {
                l2.f0_2 composer = (l2.f0_2) o;
                int changed = (Integer) o1;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    // Kinds 1, 2 and default share this layout setup and differ only in icon size
                    // (18, 20, 19) and which field of the t0_2 value is used as tint.
                    s0_2 scrollState = k1.o_2.d(c3.b_2.V, false);
                    int hashCode = Long.hashCode(composer.T);
                    j1_2 scope = composer.l();
                    c3.n_2 modifierCompanion = c3.n_2.a;
                    c3.q_2 modifier = c3.a_2.c(modifierCompanion, composer);
                    c4.h_2.b.getClass();
                    c4.f_2 scopeRef = c4.g_2.b;
                    // a0() must precede the create-or-reuse branch, and composer.p(true) below
                    // must close it; every B call in between writes into the node opened here.
                    composer.a0();
                    // When composer.S is true a new node is made from scopeRef; otherwise k0() is
                    // used instead.
                    if (composer.S) {
                        composer.k(scopeRef);
                    } else {
                        composer.k0();
                    }
                    l2.q_2.B(scrollState, composer, c4.g_2.f);
                    l2.q_2.B(scope, composer, c4.g_2.e);
                    l2.q_2.B(hashCode, composer, c4.g_2.g);
                    l2.q_2.x(composer, c4.g_2.h);
                    l2.q_2.B(modifier, composer, c4.g_2.d);
                    c3.q_2 iconModifier = x1_2.i(modifierCompanion, 18);
                    // Kind 1 tints with field d; kinds 2 and default use field a.
                    long tint = ((t0_2) composer.j(u0_2.a)).d;
                    n1_2.b(owner, null, iconModifier, tint, composer, 432, 0);
                    // Closes the node opened by a0(); dropping it leaves the composer's start and
                    // end calls unbalanced.
                    composer.p(true);
                } else {
                    composer.S();
                }
                return db.Unit.INSTANCE;
            }
            case 2: {
                l2.f0_2 composer = (l2.f0_2) o;
                int changed = (Integer) o1;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    s0_2 scrollState = k1.o_2.d(c3.b_2.V, false);
                    int hashCode = Long.hashCode(composer.T);
                    j1_2 scope = composer.l();
                    c3.n_2 modifierCompanion = c3.n_2.a;
                    c3.q_2 modifier = c3.a_2.c(modifierCompanion, composer);
                    c4.h_2.b.getClass();
                    c4.f_2 scopeRef = c4.g_2.b;
                    composer.a0();
                    if (composer.S) {
                        composer.k(scopeRef);
                    } else {
                        composer.k0();
                    }
                    l2.q_2.B(scrollState, composer, c4.g_2.f);
                    l2.q_2.B(scope, composer, c4.g_2.e);
                    l2.q_2.B(hashCode, composer, c4.g_2.g);
                    l2.q_2.x(composer, c4.g_2.h);
                    l2.q_2.B(modifier, composer, c4.g_2.d);
                    c3.q_2 iconModifier = x1_2.i(modifierCompanion, 20);
                    long tint = ((t0_2) composer.j(u0_2.a)).a;
                    n1_2.b(owner, null, iconModifier, tint, composer, 432, 0);
                    composer.p(true);
                } else {
                    composer.S();
                }
                return db.Unit.INSTANCE;
            }
            default: {
                l2.f0_2 composer = (l2.f0_2) o;
                int changed = (Integer) o1;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    s0_2 scrollState = k1.o_2.d(c3.b_2.V, false);
                    int hashCode = Long.hashCode(composer.T);
                    j1_2 scope = composer.l();
                    c3.n_2 modifierCompanion = c3.n_2.a;
                    c3.q_2 modifier = c3.a_2.c(modifierCompanion, composer);
                    c4.h_2.b.getClass();
                    c4.f_2 scopeRef = c4.g_2.b;
                    composer.a0();
                    if (composer.S) {
                        composer.k(scopeRef);
                    } else {
                        composer.k0();
                    }
                    l2.q_2.B(scrollState, composer, c4.g_2.f);
                    l2.q_2.B(scope, composer, c4.g_2.e);
                    l2.q_2.B(hashCode, composer, c4.g_2.g);
                    l2.q_2.x(composer, c4.g_2.h);
                    l2.q_2.B(modifier, composer, c4.g_2.d);
                    c3.q_2 iconModifier = x1_2.i(modifierCompanion, 19);
                    long tint = ((t0_2) composer.j(u0_2.a)).a;
                    n1_2.b(owner, null, iconModifier, tint, composer, 432, 0);
                    composer.p(true);
                } else {
                    composer.S();
                }
                return db.Unit.INSTANCE;
            }
        }
    }
}
