/*
 * Captures the arguments of one of four composable calls, chosen by kind, in a fixed set of
 * fields, and replays that call with a given Composer. The constructors reuse the same generic
 * fields for different types, so each kind has its own slot layout that invoke must read back
 * exactly. Every kind forwards changed with its low bit set and flags unchanged.
 */
package app.leadform;

import app.material.ColorSet;
import app.material.Divider;
import app.material.ElevationSpec;

import app.compose.RadarScreensKt;

import app.icons.ListRow;

import app.model.VisitMonthlyReportRecord;

import app.layout.Padding;

import app.painter.IconPainter;

import app.graphics.ShapeSpec;

import app.foundation.BorderSpec;

import app.ui.Modifier;

import app.functions.Callback;
import app.functions.Function1;
import app.functions.SuspendFunction2;

import app.lambdas.ComposableLambda;

import app.state2.ComposeHelpers;
import app.state2.Composer;

import app.core.Function;
import app.core.Unit;

public final class ParamLambda implements SuspendFunction2 {
    /**
     * Set only by the constructors: 0 for pinField, 1 for ReportDraftEditor, 2 for ListRow and 3
     * for Divider; invoke sends any value other than 0, 1 or 2 to the Divider call.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object block;
    public final Callback action;
    public final Object modifier;
    public final Object label;
    public final boolean enabled;
    /**
     * Holds a SuspendFunction2, a ComposableLambda or a Callback depending on kind, so invoke
     * casts it per case.
     */
    public final Function content;
    public final int changed;
    public final int flags;

    public ParamLambda(String first, String second, String third, Function1 block, Callback action, Modifier modifier, String label, boolean enabled, SuspendFunction2 content, int changed, int flags) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.block = block;
        this.action = action;
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * Kind 3 puts shape, colors and elevation in first, second and third, the border in label and
     * the padding in block.
     */
    public ParamLambda(Callback action, Modifier modifier, boolean enabled, ShapeSpec shape, ColorSet colors, ElevationSpec elevation, BorderSpec border, Padding padding, ComposableLambda content, int changed, int flags) {
        this.kind = 3;
        this.action = action;
        this.modifier = modifier;
        this.enabled = enabled;
        this.first = shape;
        this.second = colors;
        this.third = elevation;
        this.label = border;
        this.block = padding;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * Kind 2 keeps the painter in block and the last two strings in third and label.
     */
    public ParamLambda(String first, String second, Callback action, Modifier modifier, IconPainter painter, String third, String label, boolean enabled, Callback content, int changed, int flags) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.action = action;
        this.modifier = modifier;
        this.block = painter;
        this.third = third;
        this.label = label;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * Kind 1 stores the record in second, the second and third callbacks in third and label, and
     * the Boolean flag in modifier, which holds no Modifier for this kind.
     */
    public ParamLambda(VisitMonthlyReportRecord record, boolean enabled, String first, Function1 block, Callback action, Callback secondAction, Callback thirdAction, Boolean flag, Callback content, int changed, int flags) {
        this.kind = 1;
        this.second = record;
        this.enabled = enabled;
        this.first = first;
        this.block = block;
        this.action = action;
        this.third = secondAction;
        this.label = thirdAction;
        this.modifier = flag;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                // pinField gets the changed bits with the low bit set and the default flags as
                // stored; for example, changed 6 is sent as 7 before updateFlags.
                LoginScreenKt2.pinField((String)this.first, (String)this.second, (String)this.third, (Function1)this.block, this.action, (Modifier)this.modifier, (String)this.label, this.enabled, (SuspendFunction2)this.content, (Composer)composerObject, ComposeHelpers.updateFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            case 1:
                // The flag comes back from the modifier slot as a Boolean, so it may be null,
                // since the constructor accepted a boxed value.
                RadarScreensKt.ReportDraftEditor((VisitMonthlyReportRecord)this.second, this.enabled, (String)this.first, (Function1)this.block, this.action, (Callback)this.third, (Callback)this.label, (Boolean)this.modifier, (Callback)this.content, (Composer)composerObject, ComposeHelpers.updateFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            case 2:
                ListRow.render((String)this.first, (String)this.second, this.action, (Modifier)this.modifier, (IconPainter)this.block, (String)this.third, (String)this.label, this.enabled, (Callback)this.content, (Composer)composerObject, ComposeHelpers.updateFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            default:
                // Reached for kind 3 and for any kind not handled above.
                Divider.render(this.action, (Modifier)this.modifier, this.enabled, (ShapeSpec)this.first, (ColorSet)this.second, (ElevationSpec)this.third, (BorderSpec)this.label, (Padding)this.block, (ComposableLambda)this.content, (Composer)composerObject, ComposeHelpers.updateFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
        }
    }
}
