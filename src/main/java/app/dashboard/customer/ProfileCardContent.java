package app.dashboard.customer;

import c4.i2_2;

import h2.i5;
import h2.n1_2;
import h2.t0_2;
import h2.u0_2;
import h2.u5_2;
import h2.v5_2;

import app.icons.db_2;
import app.icons.r0_2;

import k1.d1_2;
import k1.s1_2;
import k1.t1_2;
import k1.u1_2;
import k1.x1_2;

import app.state2.j1_2;
import app.state2.k2_2;

import n4.o0_2;

/**
 * One composable body per card layout, picked by kind: 0 is a padded column of text lines, any
 * other value is a row with a colored marker, a text column and a trailing icon.
 */
public final class ProfileCardContent implements rb.e_2 {
    public final int kind;
    public final TodayTask task;

    public ProfileCardContent(TodayTask task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    TodayTask task = this.task;
                    String meta = task.meta;
                    l2.f0_2 composer = (l2.f0_2) o;
                    int changed = (Integer) o1;
                    // The low two bits of the changed mask equal to 2 mean nothing changed; the
                    // body is then skipped and S() keeps the previous output unless bit 0 forces
                    // composition.
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    i2_2 applier = composer.a;
                    if (composer.P(forceFlag, shouldCompose)) {
                        c3.n_2 modifier = c3.n_2.a;
                        c3.q_2 paddedModifier = k1.c_2.A(modifier, 12);
                        k1.u_2 columnPolicy = k1.s_2.a(k1.i_2.g(6), c3.b_2.d0, composer, 6);
                        int keyHash = Long.hashCode(composer.T);
                        j1_2 locals = composer.l();
                        c3.q_2 materialized = c3.a_2.c(paddedModifier, composer);
                        c4.h_2.b.getClass();
                        c4.f_2 constructor = c4.g_2.b;
                        // Each layout node is started here and must be closed by a later p(true);
                        // the starts and ends must stay paired, or the composer's group structure
                        // breaks.
                        composer.a0();
                        // When S is set the node does not exist yet and is created with the
                        // constructor; otherwise the existing node is reused.
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.k0();
                        }
                        c4.e_2 setMeasurePolicy = c4.g_2.f;
                        // The order here is measure policy, locals, key hash, then modifier,
                        // matching how the node is set up on creation; the same order repeats for
                        // every nested node.
                        l2.q_2.B(columnPolicy, composer, setMeasurePolicy);
                        c4.e_2 setLocals = c4.g_2.e;
                        l2.q_2.B(locals, composer, setLocals);
                        Integer boxedKeyHash = keyHash;
                        c4.e_2 setKeyHash = c4.g_2.g;
                        l2.q_2.B(boxedKeyHash, composer, setKeyHash);
                        c4.d_2 updateKeyHash = c4.g_2.h;
                        l2.q_2.x(composer, updateKeyHash);
                        c4.e_2 setModifier = c4.g_2.d;
                        l2.q_2.B(materialized, composer, setModifier);
                        c3.h_2 centerVertically = c3.b_2.b0;
                        t1_2 rowPolicy = s1_2.a(k1.i_2.a, centerVertically, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.T);
                        j1_2 rowLocals = composer.l();
                        c3.q_2 rowModifier = c3.a_2.c(modifier, composer);
                        composer.a0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.k0();
                        }
                        l2.q_2.B(rowPolicy, composer, setMeasurePolicy);
                        l2.q_2.B(rowLocals, composer, setLocals);
                        r0_2.n(rowKeyHash, composer, setKeyHash, composer, updateKeyHash);
                        l2.q_2.B(rowModifier, composer, setModifier);
                        String subtitle = task.subtitle;
                        // The weight must be greater than zero; with the constant 1.0 this check
                        // never fails.
                        if (!(1.0F > 0.0)) {
                            l1.a_2.a("invalid weight; must be greater than zero");
                        }
                        // The subtitle takes the remaining row width so the tag stays at its
                        // natural size at the end of the row.
                        d1_2 weight = new d1_2(1.0F, true);
                        k2_2 typographyLocal = v5_2.a;
                        o0_2 subtitleStyle = ((u5_2) composer.j(typographyLocal)).i;
                        i5.b(subtitle, weight, 0L, 0L, r4.k_2.Y, 0L, null, 0L, 2, false, 1, 0, subtitleStyle, composer, 1572864, 24960, 110524);
                        String tag = task.tag;
                        o0_2 tagStyle = ((u5_2) composer.j(typographyLocal)).o;
                        i5.b(tag, null, task.color, 0L, null, 0L, null, 0L, 0, false, 1, 0, tagStyle, composer, 0, 24576, 114682);
                        // Closes the subtitle/tag row; the outer column stays open until the final
                        // p(true).
                        composer.p(true);
                        // Optional lines are shown only when the text is not blank. Each branch
                        // opens its own group with a distinct key and closes it, so both branches
                        // keep the group structure consistent.
                        if (!zb.h_2.C(task.description)) {
                            composer.X(-1781847609);
                            String description = task.description;
                            o0_2 descriptionStyle = ((u5_2) composer.j(typographyLocal)).l;
                            // The description is allowed up to 3 lines here, while the marker
                            // layout allows only 2.
                            i5.b(description, null, ((t0_2) composer.j(u0_2.a)).s, 0L, null, 0L, null, 0L, 2, false, 3, 0, descriptionStyle, composer, 0,
                                    24960, 110586);
                            composer.p(false);
                        } else {
                            composer.X(-1781535687);
                            composer.p(false);
                        }
                        if (!zb.h_2.C(meta)) {
                            composer.X(-1781459830);
                            o0_2 metaStyle = ((u5_2) composer.j(typographyLocal)).o;
                            i5.b(meta, null, ((t0_2) composer.j(u0_2.a)).s, 0L, null, 0L, null, 0L, 2, false, 1, 0, metaStyle, composer, 0,
                                    24960, 110586);
                            composer.p(false);
                        } else {
                            composer.X(-1781150791);
                            composer.p(false);
                        }
                        // Closes the outer column opened at the start of this case.
                        composer.p(true);
                    } else {
                        composer.S();
                    }
                    return db.f0_2.a;
                }
            default:
                {
                    l2.f0_2 composer = (l2.f0_2) o;
                    int changed = (Integer) o1;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    i2_2 applier = composer.a;
                    if (composer.P(forceFlag, shouldCompose)) {
                        c3.n_2 modifier = c3.n_2.a;
                        c3.q_2 paddedModifier = k1.c_2.A(modifier, 12);
                        c3.h_2 alignTop = c3.b_2.a0;
                        k1.b_2 startArrangement = k1.i_2.a;
                        t1_2 outerRowPolicy = s1_2.a(startArrangement, alignTop, composer, 48);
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
                        c4.e_2 setMeasurePolicy = c4.g_2.f;
                        l2.q_2.B(outerRowPolicy, composer, setMeasurePolicy);
                        c4.e_2 setLocals = c4.g_2.e;
                        l2.q_2.B(locals, composer, setLocals);
                        Integer boxedKeyHash = keyHash;
                        c4.e_2 setKeyHash = c4.g_2.g;
                        l2.q_2.B(boxedKeyHash, composer, setKeyHash);
                        c4.d_2 updateKeyHash = c4.g_2.h;
                        l2.q_2.x(composer, updateKeyHash);
                        c4.e_2 setModifier = c4.g_2.d;
                        l2.q_2.B(materialized, composer, setModifier);
                        // A 3-unit gap is used both as the marker's top offset and as the spacer
                        // above the description, so the dot lines up with the first text line.
                        float smallGap = 3;
                        c3.q_2 markerPadding = k1.c_2.E(modifier, 0.0F, smallGap, 0.0F, 0.0F, 13);
                        float markerSize = 8;
                        c3.q_2 markerModifier = x1_2.i(markerPadding, markerSize);
                        TodayTask task = this.task;
                        long color = task.color;
                        String meta = task.meta;
                        // Colored marker in front of the text column
                        k1.o_2.a(e1.m_2.g(markerModifier, color, r1.e_2.a), composer, 0);
                        // Horizontal gap of 9 between the marker and the text column.
                        k1.c_2.f(x1_2.m(modifier, 9), composer);
                        // Weight 1 lets the text column take all width left by the marker and the
                        // trailing icon.
                        c3.q_2 columnWeight = u1_2.a(1.0F);
                        k1.u_2 columnPolicy = k1.s_2.a(k1.i_2.c, c3.b_2.d0, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.T);
                        j1_2 columnLocals = composer.l();
                        c3.q_2 columnModifier = c3.a_2.c(columnWeight, composer);
                        composer.a0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.k0();
                        }
                        l2.q_2.B(columnPolicy, composer, setMeasurePolicy);
                        l2.q_2.B(columnLocals, composer, setLocals);
                        r0_2.n(columnKeyHash, composer, setKeyHash, composer, updateKeyHash);
                        l2.q_2.B(columnModifier, composer, setModifier);
                        t1_2 rowPolicy = s1_2.a(startArrangement, c3.b_2.b0, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.T);
                        j1_2 rowLocals = composer.l();
                        c3.q_2 rowModifier = c3.a_2.c(modifier, composer);
                        composer.a0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.k0();
                        }
                        l2.q_2.B(rowPolicy, composer, setMeasurePolicy);
                        l2.q_2.B(rowLocals, composer, setLocals);
                        r0_2.n(rowKeyHash, composer, setKeyHash, composer, updateKeyHash);
                        l2.q_2.B(rowModifier, composer, setModifier);
                        String subtitle = task.subtitle;
                        c3.q_2 subtitleWeight = u1_2.a(1.0F);
                        k2_2 typographyLocal = v5_2.a;
                        o0_2 subtitleStyle = ((u5_2) composer.j(typographyLocal)).i;
                        i5.b(subtitle, subtitleWeight, 0L, 0L, r4.k_2.Y, 0L, null, 0L, 2, false, 1, 0, subtitleStyle, composer, 1572864, 24960, 110524);
                        String tag = task.tag;
                        o0_2 tagStyle = ((u5_2) composer.j(typographyLocal)).o;
                        i5.b(tag, null, task.color, 0L, null, 0L, null, 0L, 0, false, 1, 0, tagStyle, composer, 0, 24576, 114682);
                        composer.p(true);
                        if (!zb.h_2.C(task.description)) {
                            composer.X(1319311417);
                            // The spacer is placed inside the conditional group so that no gap
                            // remains when the description is blank.
                            k1.c_2.f(x1_2.d(modifier, smallGap), composer);
                            String description = task.description;
                            o0_2 descriptionStyle = ((u5_2) composer.j(typographyLocal)).l;
                            i5.b(description, null, ((t0_2) composer.j(u0_2.a)).s, 0L, null, 0L, null, 0L, 2, false, 2, 0, descriptionStyle, composer, 0,
                                    24960, 110586);
                            composer.p(false);
                        } else {
                            composer.X(1319691973);
                            composer.p(false);
                        }
                        if (!zb.h_2.C(meta)) {
                            composer.X(1319748796);
                            k1.c_2.f(x1_2.d(modifier, 6), composer);
                            o0_2 metaStyle = ((u5_2) composer.j(typographyLocal)).o;
                            i5.b(meta, null, ((t0_2) composer.j(u0_2.a)).s, 0L, null, 0L, null, 0L, 2, false, 1, 0, metaStyle, composer, 0,
                                    24960, 110586);
                            composer.p(false);
                        } else {
                            composer.X(1320126469);
                            composer.p(false);
                        }
                        // Closes the text column; the following spacer and icon belong to the
                        // outer row.
                        composer.p(true);
                        // Gap before the icon uses the same 8 as the marker size, so the text is
                        // equally inset on both sides.
                        k1.c_2.f(x1_2.m(modifier, markerSize), composer);
                        // A 16-unit icon pushed down by 2 so that it is aligned with the first
                        // text line.
                        n1_2.b(db_2.a(), null, x1_2.i(k1.c_2.E(modifier, 0.0F, 2, 0.0F, 0.0F, 13), 16),
                                ((t0_2) composer.j(u0_2.a)).s, composer, 432, 0);
                        // Closes the outer row opened at the start of this case.
                        composer.p(true);
                    } else {
                        composer.S();
                    }
                    return db.f0_2.a;
                }
        }
    }
}
