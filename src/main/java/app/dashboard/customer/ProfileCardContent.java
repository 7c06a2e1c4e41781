/*
 * Renders one TodayTask as Compose content; kind chooses between two layouts when invoke receives
 * a Composer and a boxed changed mask. Kind 0 emits a column node with a row holding the weighted
 * subtitle and the task-colored tag, followed by the description and meta texts, each shown only
 * when not blank. Any other kind emits a top-aligned row: a circular marker in the task color, a
 * text column built like kind 0 with extra calls before description and meta, and a trailing
 * right-arrow icon tinted from the ColorScheme. Both layouts open and close nested layout nodes by
 * hand and skip their body when the composer declines to run.
 */
package app.dashboard.customer;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.state2.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;


import h2.i5;
import h2.n1_2;
import h2.t0_2;
import h2.u0_2;
import h2.v5_2;


import k1.s1_2;
import k1.u1_2;
import k1.x1_2;



public final class ProfileCardContent implements Function2 {
    /**
     * 0 selects the stacked layout and any other value selects the marker-and-arrow layout. Only
     * the constructor sets it.
     */
    public final int kind;
    /**
     * Source of every displayed value. Both layouts read the same five fields: subtitle, tag,
     * color, description and meta.
     */
    public final TodayTask task;

    /**
     * Stores the task and the layout choice as given. kind is not checked, so any non-zero value
     * selects the second layout.
     */
    public ProfileCardContent(TodayTask task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    // meta is read before the change check but used only inside the composed
                    // branch, where isBlank tests it the same way as description.
                    TodayTask task = this.task;
                    String meta = task.meta;
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    // The low two bits of the changed mask equal to 2 mean nothing changed; the
                    // body is then skipped and skipToGroupEnd() keeps the previous output unless bit 0 forces
                    // composition.
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    Applier applier = composer.getApplier();
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        Modifier.Companion modifier = Modifier.Companion;
                        // The outer column's modifier comes from Modifier.Companion through
                        // k1.c_2.A with 12. materializeModifier below resolves it against this
                        // composer before it is applied to the node.
                        Modifier paddedModifier = k1.c_2.A(modifier, 12);
                        MeasurePolicy columnPolicy = k1.s_2.a(k1.i_2.g(6), Alignment.Companion.getStart(), composer, 6);
                        // Key hash, composition locals and materialized modifier are read before
                        // the node is opened and applied right after it.
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = c4.g_2.b;
                        // Each layout node is started here and must be closed by a later endNode();
                        // the starts and ends must stay paired, or the composer's group structure
                        // breaks.
                        composer.startReusableNode();
                        // When inserting, the node does not exist yet and is created with the
                        // constructor; otherwise the existing node is reused.
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // The four setters are kept in locals because the nested row node below
                        // applies them again, in the same order and with reconcile between the key
                        // hash and the modifier.
                        Function2 setMeasurePolicy = c4.g_2.f;
                        ComposeHelpers.set(columnPolicy, composer, setMeasurePolicy);
                        Function2 setLocals = c4.g_2.e;
                        ComposeHelpers.set(locals, composer, setLocals);
                        Integer boxedKeyHash = keyHash;
                        Function2 setKeyHash = c4.g_2.g;
                        ComposeHelpers.set(boxedKeyHash, composer, setKeyHash);
                        Function1 updateKeyHash = ComposeHelpers.applyOnDeactivatedNodeAssertion;
                        ComposeHelpers.reconcile(composer, updateKeyHash);
                        Function2 setModifier = c4.g_2.d;
                        ComposeHelpers.set(materialized, composer, setModifier);
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        // The inner row uses start arrangement and vertical centering, so the
                        // subtitle and the tag share a centre line even when their text styles
                        // have different heights.
                        MeasurePolicy rowPolicy = s1_2.a(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        // The row's modifier is the bare Modifier.Companion; its width comes from
                        // the enclosing column, and the subtitle's weight splits that width.
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                        // This node is opened while the column is still open, so the row becomes a
                        // child of the column. The same constructor and setters are reused.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.set(rowPolicy, composer, setMeasurePolicy);
                        ComposeHelpers.set(rowLocals, composer, setLocals);
                        ComposeHelpers.set(rowKeyHash, composer, setKeyHash);
                        ComposeHelpers.reconcile(composer, updateKeyHash);
                        ComposeHelpers.set(rowModifier, composer, setModifier);
                        String subtitle = task.subtitle;
                        if (!(1.0F > 0.0)) {
                            throw new IllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        // Weight 1 with fill gives the subtitle all the row width left after the
                        // unweighted tag is measured, which pushes the tag to the row's end.
                        LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                        ProvidableCompositionLocal typographyLocal = v5_2.a;
                        // Typography is read from the composition local held in v5_2.a. The
                        // subtitle is styled titleSmall with semi-bold weight and gets 0L as its
                        // color, not task.color.
                        TextStyle subtitleStyle = ((Typography) composer.consume(typographyLocal)).getTitleSmall();
                        i5.b(subtitle, weight, 0L, 0L, FontWeight.Companion.getSemiBold(), 0L, null, 0L, 2, false, 1, 0, subtitleStyle, composer, 1572864, 24960, 110524);
                        String tag = task.tag;
                        TextStyle tagStyle = ((Typography) composer.consume(typographyLocal)).getLabelSmall();
                        // Only the tag takes task.color; the subtitle gets 0L, and description and
                        // meta use a ColorScheme color.
                        i5.b(tag, null, task.color, 0L, null, 0L, null, 0L, 0, false, 1, 0, tagStyle, composer, 0, 24576, 114682);
                        // Closes the subtitle/tag row; the outer column stays open until the final
                        // endNode().
                        composer.endNode();
                        // isBlank is true for empty and whitespace-only strings, so a description
                        // of "  " is not shown. Each outcome opens a group with its own key, so
                        // the composer sees a switch between shown and hidden as a group
                        // replacement.
                        if (!StringsKt.isBlank(task.description)) {
                            composer.startReplaceGroup(-1781847609);
                            String description = task.description;
                            TextStyle descriptionStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
                            // The description gets bodySmall and a color read from the current
                            // ColorScheme through t0_2.s; meta below uses the same color with
                            // labelSmall.
                            i5.b(description, null, t0_2.s((ColorScheme) composer.consume(u0_2.a)), 0L, null, 0L, null, 0L, 2, false, 3, 0, descriptionStyle, composer, 0,
                                    24960, 110586);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1781535687);
                            composer.endReplaceGroup();
                        }
                        // Same blank rule and group pattern as description, using the meta value
                        // read at the top of the branch.
                        if (!StringsKt.isBlank(meta)) {
                            composer.startReplaceGroup(-1781459830);
                            TextStyle metaStyle = ((Typography) composer.consume(typographyLocal)).getLabelSmall();
                            i5.b(meta, null, t0_2.s((ColorScheme) composer.consume(u0_2.a)), 0L, null, 0L, null, 0L, 2, false, 1, 0, metaStyle, composer, 0,
                                    24960, 110586);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1781150791);
                            composer.endReplaceGroup();
                        }
                        // Closes the outer column. Together with the row's endNode this balances
                        // the two startReusableNode calls, leaving no node open.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    Applier applier = composer.getApplier();
                    // When the composer agrees to run, this branch builds three nested nodes
                    // (outer row, text column, inner row) and closes them in reverse order at its
                    // end.
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        Modifier.Companion modifier = Modifier.Companion;
                        Modifier paddedModifier = k1.c_2.A(modifier, 12);
                        // Top alignment in the outer row keeps the marker and the arrow level with
                        // the first line of text when the column grows taller.
                        Alignment.Vertical alignTop = Alignment.Companion.getTop();
                        Arrangement.Horizontal startArrangement = Arrangement.INSTANCE.getStart();
                        MeasurePolicy outerRowPolicy = s1_2.a(startArrangement, alignTop, composer, 48);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = c4.g_2.b;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // These setters are reused for all three nodes of this layout, always in
                        // the order policy, locals, key hash, reconcile, modifier.
                        Function2 setMeasurePolicy = c4.g_2.f;
                        ComposeHelpers.set(outerRowPolicy, composer, setMeasurePolicy);
                        Function2 setLocals = c4.g_2.e;
                        ComposeHelpers.set(locals, composer, setLocals);
                        Integer boxedKeyHash = keyHash;
                        Function2 setKeyHash = c4.g_2.g;
                        ComposeHelpers.set(boxedKeyHash, composer, setKeyHash);
                        Function1 updateKeyHash = ComposeHelpers.applyOnDeactivatedNodeAssertion;
                        ComposeHelpers.reconcile(composer, updateKeyHash);
                        Function2 setModifier = c4.g_2.d;
                        ComposeHelpers.set(materialized, composer, setModifier);
                        // The value 3 is passed both to k1.c_2.E for the marker's modifier and to
                        // x1_2.d before the description, so changing it affects both places.
                        float smallGap = 3;
                        Modifier markerPadding = k1.c_2.E(modifier, 0.0F, smallGap, 0.0F, 0.0F, 13);
                        // markerSize 8 is passed to x1_2.i for the marker and again to x1_2.m
                        // after the text column, before the arrow icon.
                        float markerSize = 8;
                        Modifier markerModifier = x1_2.i(markerPadding, markerSize);
                        // The task is read inside the composed branch; its color serves both the
                        // marker below and the tag text.
                        TodayTask task = this.task;
                        long color = task.color;
                        String meta = task.meta;
                        // Colored marker in front of the text column
                        k1.o_2.a(e1.m_2.g(markerModifier, color, RoundedCornerShapeKt.getCircleShape()), composer, 0);
                        // A k1.c_2.f call with x1_2.m(modifier, 9) sits between the marker and the
                        // text column; its 9 is separate from markerSize.
                        k1.c_2.f(x1_2.m(modifier, 9), composer);
                        // The column's modifier comes from u1_2.a(1.0F), not the
                        // LayoutWeightElement used in kind 0, and materializeModifier then
                        // resolves it like the others.
                        Modifier columnWeight = u1_2.a(1.0F);
                        MeasurePolicy columnPolicy = k1.s_2.a(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, columnWeight);
                        // Opened while the outer row is open, so the text column becomes a child
                        // of that row, after the marker.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.set(columnPolicy, composer, setMeasurePolicy);
                        ComposeHelpers.set(columnLocals, composer, setLocals);
                        ComposeHelpers.set(columnKeyHash, composer, setKeyHash);
                        ComposeHelpers.reconcile(composer, updateKeyHash);
                        ComposeHelpers.set(columnModifier, composer, setModifier);
                        MeasurePolicy rowPolicy = s1_2.a(startArrangement, Alignment.Companion.getCenterVertically(), composer, 48);
                        int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                        // The subtitle/tag row is opened inside the column, so three nodes are
                        // open at this point.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.set(rowPolicy, composer, setMeasurePolicy);
                        ComposeHelpers.set(rowLocals, composer, setLocals);
                        ComposeHelpers.set(rowKeyHash, composer, setKeyHash);
                        ComposeHelpers.reconcile(composer, updateKeyHash);
                        ComposeHelpers.set(rowModifier, composer, setModifier);
                        String subtitle = task.subtitle;
                        // The subtitle's modifier also comes from u1_2.a(1.0F) here, while kind 0
                        // builds a LayoutWeightElement directly.
                        Modifier subtitleWeight = u1_2.a(1.0F);
                        ProvidableCompositionLocal typographyLocal = v5_2.a;
                        TextStyle subtitleStyle = ((Typography) composer.consume(typographyLocal)).getTitleSmall();
                        i5.b(subtitle, subtitleWeight, 0L, 0L, FontWeight.Companion.getSemiBold(), 0L, null, 0L, 2, false, 1, 0, subtitleStyle, composer, 1572864, 24960, 110524);
                        String tag = task.tag;
                        TextStyle tagStyle = ((Typography) composer.consume(typographyLocal)).getLabelSmall();
                        i5.b(tag, null, task.color, 0L, null, 0L, null, 0L, 0, false, 1, 0, tagStyle, composer, 0, 24576, 114682);
                        // Closes the inner row; the column stays open so description and meta are
                        // added to it.
                        composer.endNode();
                        // The x1_2.d call with smallGap sits inside the same group as the
                        // description, so a blank description drops that call as well.
                        if (!StringsKt.isBlank(task.description)) {
                            composer.startReplaceGroup(1319311417);
                            k1.c_2.f(x1_2.d(modifier, smallGap), composer);
                            String description = task.description;
                            TextStyle descriptionStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
                            i5.b(description, null, t0_2.s((ColorScheme) composer.consume(u0_2.a)), 0L, null, 0L, null, 0L, 2, false, 2, 0, descriptionStyle, composer, 0,
                                    24960, 110586);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1319691973);
                            composer.endReplaceGroup();
                        }
                        // Meta gets its own call with x1_2.d and 6 inside its group, so a blank
                        // meta emits neither.
                        if (!StringsKt.isBlank(meta)) {
                            composer.startReplaceGroup(1319748796);
                            k1.c_2.f(x1_2.d(modifier, 6), composer);
                            TextStyle metaStyle = ((Typography) composer.consume(typographyLocal)).getLabelSmall();
                            i5.b(meta, null, t0_2.s((ColorScheme) composer.consume(u0_2.a)), 0L, null, 0L, null, 0L, 2, false, 1, 0, metaStyle, composer, 0,
                                    24960, 110586);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1320126469);
                            composer.endReplaceGroup();
                        }
                        // Closes the text column; the outer row stays open for the trailing call
                        // and the arrow icon.
                        composer.endNode();
                        // markerSize is reused here, so changing it changes both the marker and
                        // this call.
                        k1.c_2.f(x1_2.m(modifier, markerSize), composer);
                        // The arrow comes from the AutoMirrored icon set, which flips it in
                        // right-to-left layouts. Its tint comes from the same ColorScheme color
                        // through t0_2.s.
                        n1_2.b(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE), null, x1_2.i(k1.c_2.E(modifier, 0.0F, 2, 0.0F, 0.0F, 13), 16),
                                t0_2.s((ColorScheme) composer.consume(u0_2.a)), composer, 432, 0);
                        // Closes the outer row. The three endNode calls in this branch balance its
                        // three startReusableNode calls.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
