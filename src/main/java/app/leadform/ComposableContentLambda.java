/*
 * Renders one string in one of twenty-six ways picked by the fixed kind value: 0 to 24 each have a
 * case, and any other value falls to the default branch. Each instance keeps kind and text from
 * one of two constructors, and invoke dispatches on kind at every call. Some branches hand text
 * straight to a helper together with l2.q_2.D(1). The others first read changedObj as an Integer,
 * test its low two bits and draw only when composer.P returns true, calling composer.S()
 * otherwise. Several branches open a node with composer.a0(), set five keyed values, emit their
 * content and finish with composer.p(true).
 */
package app.leadform;

import a4.s0_2;

import app.adaptive.ComponentsKt;
import app.compose.RadarScreensKt;
import app.customer.ContactFormKt;
import app.dashboard.customer.ListComponentsKt;
import app.mine.AccountComposablesKt;
import app.mine.MineUiKt;

import h2.i5;
import h2.n1_2;
import h2.t0_2;
import h2.u0_2;
import h2.u5_2;
import h2.v5_2;

import app.icons.hb_2;
import app.icons.yc_2;

import k1.x1_2;

import app.state2.j1_2;

/**
 * Composable content lambdas that render a single string; {@link #kind} selects the variant.
 */
public final class ComposableContentLambda implements rb.e_2 {
    /**
     * Fixed at construction; invoke branches on it at every call, and any value outside 0 to 24,
     * negative ones included, selects the default branch.
     */
    public final int kind;
    /**
     * The one string every branch uses: as the text to draw, as the second argument in the icon
     * branches, or as the first argument to the helper composables and to Avatar.
     */
    public final String text;

    /**
     * The first int is ignored and kind and text are stored as given, so instances built here
     * behave the same as those built with the two-argument constructor.
     */
    public ComposableContentLambda(int unused, int kind, String text) {
        this.kind = kind;
        this.text = text;
    }

    /**
     * changedObj is read only by branches that gate on its bits, and the helper-forwarding
     * branches ignore it; every path returns db.f0_2.a.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The cast comes before the switch, so every kind, including those that never touch
        // changedObj, requires composerObj to be an l2.f0_2 or a ClassCastException is thrown.
        l2.f0_2 composer = (l2.f0_2) composerObj;
        switch (this.kind) {
            case 0: {
                // Unboxing throws NullPointerException when changedObj is null and
                // ClassCastException when it is not an Integer; only the branches that read
                // changed carry this requirement.
                int changed = (Integer) changedObj;
                // The first argument is bit 0 of changed and the second is true unless the low two
                // bits equal exactly 2: changed = 2 gives (0, false), changed = 3 gives (1, true),
                // and changed = 6 gives (0, false) because 6 & 3 = 2.
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    i5.b(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // When P returns false nothing is drawn and S() is called instead; every
                    // branch that reads changed uses this same else shape.
                    composer.S();
                }
                return db.f0_2.a;
            }
            case 1: {
                int changed = (Integer) changedObj;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    // Differs from case 0 only in the values 2 and 1 in the ninth and eleventh
                    // arguments and in the last two ints, 24960 and 241662.
                    i5.b(this.text, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241662);
                } else {
                    composer.S();
                }
                return db.f0_2.a;
            }
            case 2:
                // Unlike case 3, this branch never reads changedObj and passes l2.q_2.D(1) rather
                // than 0 as the last argument, so the two SectionTitle kinds are not
                // interchangeable.
                RadarScreensKt.SectionTitle(this.text, composer, l2.q_2.D(1));
                return db.f0_2.a;
            case 3: {
                int changed = (Integer) changedObj;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    RadarScreensKt.SectionTitle(this.text, composer, 0);
                } else {
                    composer.S();
                }
                return db.f0_2.a;
            }
            case 4: {
                int changed = (Integer) changedObj;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    // The modifier given to the node is c3.n_2.a passed through k1.c_2.C with
                    // 0.0F, 9 and 1; the text call below gets null as its modifier.
                    c3.q_2 paddedModifier = k1.c_2.C(c3.n_2.a, 0.0F, 9, 1);
                    // Emits a Box layout node that wraps the text
                    s0_2 measurePolicy = k1.o_2.d(c3.b_2.V, false);
                    // Long.hashCode folds the long composer.T into an int as the high word XOR the
                    // low word; for T = 0x100000005 the result is 1 ^ 5 = 4.
                    int keyHash = Long.hashCode(composer.T);
                    // composer.l() and c3.a_2.c are both evaluated before composer.a0(), so they
                    // see the composer as it was before the node is opened.
                    j1_2 localMap = composer.l();
                    c3.q_2 nodeModifier = c3.a_2.c(paddedModifier, composer);
                    c4.f_2 nodeFactory = c4.g_2.b;
                    composer.a0();
                    // Reads the boolean field S, not the method S() used in the else branches:
                    // when it is true the node is built through k(nodeFactory), otherwise k0() is
                    // called.
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.k0();
                    }
                    // Five values are written under keys f, e, g, h and d of c4.g_2, with h going
                    // through x and no value; every node-building case uses this same order.
                    l2.q_2.B(measurePolicy, composer, c4.g_2.f);
                    l2.q_2.B(localMap, composer, c4.g_2.e);
                    l2.q_2.B(keyHash, composer, c4.g_2.g);
                    l2.q_2.x(composer, c4.g_2.h);
                    l2.q_2.B(nodeModifier, composer, c4.g_2.d);
                    // The style is field m of the u5_2 returned by composer.j(v5_2.a); other cases
                    // take k, o, g, n or c from the same lookup.
                    n4.o0_2 style = ((u5_2) composer.j(v5_2.a)).m;
                    r4.k_2 weight = r4.k_2.Y;
                    // Passes r4.k_2.Y in the fifth slot and the style in the thirteenth, with
                    // 1572864 as the first trailing int; the modifier stays null, so the k1.c_2.C
                    // result reaches only the node.
                    i5.b(this.text, null, 0L, 0L, weight, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572864, 0, 131006);
                    // p(true) follows the text call, so the text is emitted between a0() and
                    // p(true); the wrapping noted above relies on that pairing, and each
                    // node-building case ends the same way.
                    composer.p(true);
                } else {
                    composer.S();
                }
                return db.f0_2.a;
            }
            case 5: {
                int changed = (Integer) changedObj;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    s0_2 measurePolicy = k1.o_2.d(c3.b_2.V, false);
                    int keyHash = Long.hashCode(composer.T);
                    j1_2 localMap = composer.l();
                    c3.q_2 nodeModifier = c3.a_2.c(c3.n_2.a, composer);
                    c4.f_2 nodeFactory = c4.g_2.b;
                    composer.a0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.k0();
                    }
                    l2.q_2.B(measurePolicy, composer, c4.g_2.f);
                    l2.q_2.B(localMap, composer, c4.g_2.e);
                    l2.q_2.B(keyHash, composer, c4.g_2.g);
                    l2.q_2.x(composer, c4.g_2.h);
                    l2.q_2.B(nodeModifier, composer, c4.g_2.d);
                    n4.o0_2 style = ((u5_2) composer.j(v5_2.a)).k;
                    // The color is field s of the t0_2 looked up with u0_2.a, the same field case
                    // 10 uses for its icon tint; no weight is passed here, unlike case 4.
                    long color = ((t0_2) composer.j(u0_2.a)).s;
                    i5.b(this.text, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                    composer.p(true);
                } else {
                    composer.S();
                }
                return db.f0_2.a;
            }
            case 6:
                // Cases 6 to 9 forward text to four different ComponentsKt helpers without reading
                // changedObj, each passing l2.q_2.D(1).
                ComponentsKt.TitleText(this.text, composer, l2.q_2.D(1));
                return db.f0_2.a;
            case 7:
                ComponentsKt.SubtitleText(this.text, composer, l2.q_2.D(1));
                return db.f0_2.a;
            case 8:
                ComponentsKt.CaptionText(this.text, composer, l2.q_2.D(1));
                return db.f0_2.a;
            case 9:
                ComponentsKt.NoteText(this.text, composer, l2.q_2.D(1));
                return db.f0_2.a;
            case 10: {
                int changed = (Integer) changedObj;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    // Here text is the second argument to n1_2.b and is not drawn through i5.b;
                    // the icon comes from yc_2.a(), and the third argument is x1_2.i applied to
                    // c3.n_2.a with 18.
                    p3.f_2 icon = yc_2.a();
                    c3.q_2 iconModifier = x1_2.i(c3.n_2.a, 18);
                    long tint = ((t0_2) composer.j(u0_2.a)).s;
                    n1_2.b(icon, this.text, iconModifier, tint, composer, 384, 0);
                } else {
                    composer.S();
                }
                return db.f0_2.a;
            }
            case 11: {
                int changed = (Integer) changedObj;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    // No node is opened in this case: the result of k1.c_2.B with 6 and 2 goes
                    // straight to the text as its modifier, together with style field o and weight
                    // r4.k_2.Y.
                    c3.q_2 paddedModifier = k1.c_2.B(c3.n_2.a, 6, 2);
                    n4.o0_2 style = ((u5_2) composer.j(v5_2.a)).o;
                    r4.k_2 weight = r4.k_2.Y;
                    i5.b(this.text, paddedModifier, 0L, 0L, weight, 0L, null, 0L, 0, false, 1, 0, style, composer, 1572912, 24576, 114620);
                } else {
                    composer.S();
                }
                return db.f0_2.a;
            }
            case 12:
                ListComponentsKt.ListSectionHeader(this.text, composer, l2.q_2.D(1));
                return db.f0_2.a;
            case 13: {
                int changed = (Integer) changedObj;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    // Draws the avatar with the value 58 and no surrounding node; case 17 uses 62
                    // inside one.
                    MineUiKt.Avatar(this.text, 58, composer, 48, 0);
                } else {
                    composer.S();
                }
                return db.f0_2.a;
            }
            case 14: {
                int changed = (Integer) changedObj;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    s0_2 measurePolicy = k1.o_2.d(c3.b_2.V, false);
                    int keyHash = Long.hashCode(composer.T);
                    j1_2 localMap = composer.l();
                    c3.q_2 nodeModifier = c3.a_2.c(c3.n_2.a, composer);
                    c4.f_2 nodeFactory = c4.g_2.b;
                    composer.a0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.k0();
                    }
                    l2.q_2.B(measurePolicy, composer, c4.g_2.f);
                    l2.q_2.B(localMap, composer, c4.g_2.e);
                    l2.q_2.B(keyHash, composer, c4.g_2.g);
                    l2.q_2.x(composer, c4.g_2.h);
                    l2.q_2.B(nodeModifier, composer, c4.g_2.d);
                    n4.o0_2 style = ((u5_2) composer.j(v5_2.a)).g;
                    long color = ((t0_2) composer.j(u0_2.a)).b;
                    r4.k_2 weight = r4.k_2.Y;
                    i5.b(this.text, null, color, 0L, weight, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572864, 0, 131002);
                    composer.p(true);
                } else {
                    composer.S();
                }
                return db.f0_2.a;
            }
            case 15: {
                int changed = (Integer) changedObj;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    // Unlike case 11, the k1.c_2.B result (arguments 8 and 7) becomes the node's
                    // modifier and the text inside gets null; the style is field n and the color
                    // is field a.
                    c3.q_2 paddedModifier = k1.c_2.B(c3.n_2.a, 8, 7);
                    s0_2 measurePolicy = k1.o_2.d(c3.b_2.V, false);
                    int keyHash = Long.hashCode(composer.T);
                    j1_2 localMap = composer.l();
                    c3.q_2 nodeModifier = c3.a_2.c(paddedModifier, composer);
                    c4.f_2 nodeFactory = c4.g_2.b;
                    composer.a0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.k0();
                    }
                    l2.q_2.B(measurePolicy, composer, c4.g_2.f);
                    l2.q_2.B(localMap, composer, c4.g_2.e);
                    l2.q_2.B(keyHash, composer, c4.g_2.g);
                    l2.q_2.x(composer, c4.g_2.h);
                    l2.q_2.B(nodeModifier, composer, c4.g_2.d);
                    n4.o0_2 style = ((u5_2) composer.j(v5_2.a)).n;
                    long color = ((t0_2) composer.j(u0_2.a)).a;
                    r4.k_2 weight = r4.k_2.Y;
                    i5.b(this.text, null, color, 0L, weight, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572864, 0, 131002);
                    composer.p(true);
                } else {
                    composer.S();
                }
                return db.f0_2.a;
            }
            case 16:
                AccountComposablesKt.AccountSectionTitle(this.text, composer, l2.q_2.D(1));
                return db.f0_2.a;
            case 17: {
                int changed = (Integer) changedObj;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    s0_2 measurePolicy = k1.o_2.d(c3.b_2.V, false);
                    int keyHash = Long.hashCode(composer.T);
                    j1_2 localMap = composer.l();
                    c3.q_2 nodeModifier = c3.a_2.c(c3.n_2.a, composer);
                    c4.f_2 nodeFactory = c4.g_2.b;
                    composer.a0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.k0();
                    }
                    l2.q_2.B(measurePolicy, composer, c4.g_2.f);
                    l2.q_2.B(localMap, composer, c4.g_2.e);
                    l2.q_2.B(keyHash, composer, c4.g_2.g);
                    l2.q_2.x(composer, c4.g_2.h);
                    l2.q_2.B(nodeModifier, composer, c4.g_2.d);
                    // The avatar takes the place the text call holds in the other node cases, so
                    // it is emitted between a0() and p(true).
                    MineUiKt.Avatar(this.text, 62, composer, 48, 0);
                    composer.p(true);
                } else {
                    composer.S();
                }
                return db.f0_2.a;
            }
            case 18:
                AccountComposablesKt.AccountItemLabel(this.text, composer, l2.q_2.D(1));
                return db.f0_2.a;
            case 19: {
                int changed = (Integer) changedObj;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    // Same call and arguments as case 0, so kinds 0 and 19 produce the same
                    // output.
                    i5.b(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return db.f0_2.a;
            }
            case 20:
                ContactFormKt.FormTitle(this.text, composer, l2.q_2.D(1));
                return db.f0_2.a;
            case 21:
                ContactFormKt.FormFieldLabel(this.text, composer, l2.q_2.D(1));
                return db.f0_2.a;
            case 22:
                // Same call as case 21, so kinds 21 and 22 produce the same output.
                ContactFormKt.FormFieldLabel(this.text, composer, l2.q_2.D(1));
                return db.f0_2.a;
            case 23: {
                int changed = (Integer) changedObj;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    s0_2 measurePolicy = k1.o_2.d(c3.b_2.V, false);
                    int keyHash = Long.hashCode(composer.T);
                    j1_2 localMap = composer.l();
                    c3.q_2 nodeModifier = c3.a_2.c(c3.n_2.a, composer);
                    c4.f_2 nodeFactory = c4.g_2.b;
                    composer.a0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.k0();
                    }
                    l2.q_2.B(measurePolicy, composer, c4.g_2.f);
                    l2.q_2.B(localMap, composer, c4.g_2.e);
                    l2.q_2.B(keyHash, composer, c4.g_2.g);
                    l2.q_2.x(composer, c4.g_2.h);
                    l2.q_2.B(nodeModifier, composer, c4.g_2.d);
                    n4.o0_2 style = ((u5_2) composer.j(v5_2.a)).c;
                    r4.k_2 weight = r4.k_2.Y;
                    // The color is the constant j3.u_2.c rather than a lookup through composer.j,
                    // and the first trailing int is 1573248 instead of the 1572864 used in cases
                    // 4, 14 and 15.
                    long color = j3.u_2.c;
                    i5.b(this.text, null, color, 0L, weight, 0L, null, 0L, 0, false, 0, 0, style, composer, 1573248, 0, 131002);
                    composer.p(true);
                } else {
                    composer.S();
                }
                return db.f0_2.a;
            }
            case 24: {
                int changed = (Integer) changedObj;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    s0_2 measurePolicy = k1.o_2.d(c3.b_2.V, false);
                    int keyHash = Long.hashCode(composer.T);
                    j1_2 localMap = composer.l();
                    c3.n_2 baseModifier = c3.n_2.a;
                    c3.q_2 nodeModifier = c3.a_2.c(baseModifier, composer);
                    c4.f_2 nodeFactory = c4.g_2.b;
                    composer.a0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.k0();
                    }
                    l2.q_2.B(measurePolicy, composer, c4.g_2.f);
                    l2.q_2.B(localMap, composer, c4.g_2.e);
                    l2.q_2.B(keyHash, composer, c4.g_2.g);
                    l2.q_2.x(composer, c4.g_2.h);
                    l2.q_2.B(nodeModifier, composer, c4.g_2.d);
                    // Derived only after the node is set up and handed to the text, while the node
                    // itself got c3.a_2.c of the plain base; this is the reverse of case 4.
                    c3.q_2 paddedModifier = k1.c_2.C(baseModifier, 11, 0.0F, 2);
                    n4.o0_2 style = ((u5_2) composer.j(v5_2.a)).n;
                    r4.k_2 weight = r4.k_2.Y;
                    // The argument shape matches case 11, including 1 in the eleventh slot and the
                    // trailing ints 1572912, 24576 and 114620; only the modifier and style field n
                    // differ.
                    i5.b(this.text, paddedModifier, 0L, 0L, weight, 0L, null, 0L, 0, false, 1, 0, style, composer, 1572912, 24576, 114620);
                    composer.p(true);
                } else {
                    composer.S();
                }
                return db.f0_2.a;
            }
            // Handles every kind outside 0 to 24: an icon from hb_2.a() with text as the second
            // argument of n1_2.b, a null third argument and the tint from field q.
            default: {
                int changed = (Integer) changedObj;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    p3.f_2 icon = hb_2.a();
                    long tint = ((t0_2) composer.j(u0_2.a)).q;
                    n1_2.b(icon, this.text, null, tint, composer, 0, 4);
                } else {
                    composer.S();
                }
                return db.f0_2.a;
            }
        }
    }

    /**
     * Takes text first and kind second, the reverse of the order of the three-argument
     * constructor's last two parameters.
     */
    public ComposableContentLambda(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }
}
