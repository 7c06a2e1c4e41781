/*
 * Stores the arguments for one of two composable bodies and runs the one chosen by kind. Kind 0
 * forwards a VisitMonthlyReportRecord with its flags and callbacks to
 * RadarScreensKt.ReportDetails. Kind 1 emits a padded, scrollable node holding a width-limited
 * Surface whose content is a LocationInfoContent. Both kinds reuse the loosely typed fields, so
 * each constructor must match the casts in its branch of invoke.
 */
package app.compose;

import app.adaptive.LocationInfoContent;
import app.color.ColorConstants;
import app.common.Unit;
import app.compose.runtime.ComposableLambdas;
import app.core.ComposeInternals;
import app.core.RecomposeScopeRef;
import app.function.Callback;
import app.function.Function1;
import app.function.SuspendFunction2;
import app.layout.LayoutSpecs;
import app.layout.ScrollLayouts;
import app.layout.SizeModifiers;
import app.model.VisitMonthlyReportRecord;
import app.modifier.AlignmentCompanion;
import app.modifier.Modifier;
import app.modifier.ModifierFactory;
import app.scroll.ScrollState;
import app.state2.ComposeHelpers;
import app.state2.ComposeScope;
import app.state2.Composer;
import app.text.TextOptions;
import app.theme.Surface2;
import app.theme.ThemeColors;
import app.theme.ThemeKey;

public final class CardLambda implements SuspendFunction2 {

    public final int kind;
    public final Object modifier;
    public final Object modifier2;
    public final boolean enabled;
    public final Object modifier3;
    public final String label;
    public final Object modifier5;
    public final Callback onClick;
    public final Callback onLongClick;
    public final Object toneFg;

    /**
     * Kind 1: modifier is the outer Modifier, toneFg the TextOptions, and modifier2, modifier5 and
     * modifier3 the second, third and fourth strings.
     */
    public CardLambda(Modifier modifier, boolean z, TextOptions textOptions, String str, String str2, String str3,
                      Callback callback, Callback callback2, String str4) {
        this.kind = 1;
        this.modifier = modifier;
        this.enabled = z;
        this.toneFg = textOptions;
        this.label = str;
        this.modifier2 = str2;
        this.modifier5 = str3;
        this.onClick = callback;
        this.onLongClick = callback2;
        this.modifier3 = str4;
    }

    /**
     * Kind 0: modifier is the record, toneFg the Boolean, modifier3 the Function1, and modifier2
     * and modifier5 the third and fourth callbacks.
     */
    public CardLambda(VisitMonthlyReportRecord record, boolean z, String str, Boolean bool, Callback callback,
                      Function1 function1, Callback callback2, Callback callback3, Callback callback4, int i) {
        this.kind = 0;
        this.modifier = record;
        this.enabled = z;
        this.label = str;
        this.toneFg = bool;
        this.onClick = callback;
        this.modifier3 = function1;
        this.onLongClick = callback2;
        this.modifier2 = callback3;
        this.modifier5 = callback4;
    }

    @Override // app.function.SuspendFunction2
    public final Object invoke(Object _arg1, Object _arg2) {
        switch (this.kind) {
            case 0:
                // This branch ignores the second argument and passes a flag word built by
                // changedFlags(1) instead.
                RadarScreensKt.ReportDetails((VisitMonthlyReportRecord) this.modifier, this.enabled, this.label,
                        (Boolean) this.toneFg, this.onClick, (Function1) this.modifier3, this.onLongClick,
                        (Callback) this.modifier2, (Callback) this.modifier5, (Composer) _arg1,
                        ComposeHelpers.changedFlags(1));
                return Unit.INSTANCE;

            default:
                Modifier outerModifier = (Modifier) this.modifier;
                TextOptions textOptions = (TextOptions) this.toneFg;
                String str = (String) this.modifier2;
                String str2 = (String) this.modifier5;
                String str3 = (String) this.modifier3;
                Composer composer = (Composer) _arg1;
                int intValue = ((Integer) _arg2).intValue();
                // The body runs only if shouldExecute accepts bit 0 and the check that the low two
                // bits differ from 2. A flag word of 2 gives 0 and false; when it declines, the
                // composer skips to the group end.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Modifier paddedModifier = LayoutSpecs.withPadding(SizeModifiers.FILL, 24, 0.0f, 2);
                    ScrollState rememberScrollState = ScrollLayouts.rememberScrollState(AlignmentCompanion.CARD, false);
                    // Long.hashCode XORs the key's two 32-bit halves, so a keyHash of 0x100000002
                    // becomes 3.
                    int hashCode = Long.hashCode(composer.keyHash);
                    ComposeScope composeScope = composer.currentScope();
                    Modifier modifierMaterialize = ModifierFactory.materialize(paddedModifier, composer);
                    RecomposeScopeRef utilRef = ComposeInternals.ContentRef;
                    // This group stays open until endGroup(true). While inserting, a new node is
                    // created from ContentRef; otherwise the existing node is reused. The updates
                    // below then write into that node.
                    composer.startReplaceGroup();
                    if (composer.inserting) {
                        composer.createNode(utilRef);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.update(rememberScrollState, composer, ComposeInternals.SlotRef);
                    ComposeHelpers.update(composeScope, composer, ComposeInternals.SlotsRef);
                    ComposeHelpers.update(hashCode, composer, ComposeInternals.EffectsRef);
                    ComposeHelpers.initialize(composer, ComposeInternals.ModifierRef);
                    ComposeHelpers.update(modifierMaterialize, composer, ComposeInternals.ClickableRef);
                    // The outer modifier is filled to 1.0 and limited with NaN and 420. The shape
                    // comes from the theme read through ThemeKey.CURRENT, and the content lambda
                    // is remembered under a fixed integer key.
                    Surface2.Surface(SizeModifiers.limit(SizeModifiers.fill(outerModifier, 1.0f), Float.NaN, 420),
                            ((ThemeColors) composer.consume(ThemeKey.CURRENT)).shape, ColorConstants.CARD_BACKGROUND,
                            0L, 0, 18, null,
                            ComposableLambdas.remember(1045148713, new LocationInfoContent(this.enabled, textOptions,
                                    this.label, str, str2, this.onClick, this.onLongClick, str3), composer),
                            composer, 12804480, 72);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

}
