package app.mine;

import com.ralmelor.waic.android.R;

import app.dispatch.StringResolver;
import app.core.Unit;
import app.errors.NoWhenBranchException;
import app.functions.Callback;
import app.functions.Function1;
import app.functions.SuspendFunction2;
import app.lambda.ComposableLambdas;
import app.lambda.ComposeLambda;
import app.layout.ColumnLayout;
import app.layout.LayoutSizes;
import app.layout.LayoutSpecs;
import app.layout.LayoutState;
import app.layout.SizeModifiers;
import app.leadform.LoginScreenKt2;
import app.node.ComposeHelpers0;
import app.node.ComposerKeys;
import app.node.RecomposeScopeRef;
import app.brush.ShapeValues;
import app.resources.ResourceProvider;
import app.shape.ColorValue;
import app.state2.ComposeHelpers;
import app.state2.ComposeScope;
import app.state2.Composer;
import app.text.TextStyle;
import app.theme.Divider;
import app.theme.TextCard;
import app.theme.ThemeColors;
import app.theme.ThemeKey;
import app.theme.ThemeStyleKeys;
import app.theme.ThemeStyles;
import app.ui.AlignmentCompanion;
import app.ui.HorizontalAlignment;
import app.ui.Modifier;
import app.ui.ModifierCompanion;
import app.ui.ModifierFactory;

/**
 * Variant 0, from the seven-argument constructor, lays out the PIN screen inline. Variant 1, from
 * the eight-argument one, defers to MineScreenKt.InputBar.
 */
public final class PinSetupScreen implements SuspendFunction2 {
    public final String subtitle;

    public final ResourceProvider pinStrings;

    public final Callback content;

    public final PinStage pinStage;

    public final String title;

    public final Callback onBack;

    public final int variant;

    public final Function1 onDone;

    public PinSetupScreen(ResourceProvider resourceProvider, PinStage pinStage, String str, Function1 function1, Callback callback, String str2, Callback callback2) {
        this.variant = 0;
        this.pinStrings = resourceProvider;
        this.pinStage = pinStage;
        this.title = str;
        this.onDone = function1;
        this.onBack = callback;
        this.subtitle = str2;
        this.content = callback2;
    }

    @Override // app.functions.SuspendFunction2
    public final Object invoke(Object composerObject, Object changedObject) {
        String heading;

        String subheading;

        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObject;
                int changedFlags = ((Integer) changedObject).intValue();
                // Low bits of changed: when nothing changed and the composer may skip, the whole
                // column is skipped.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    Modifier paddedModifier = LayoutSpecs.paddingAll(modifier, 22);
                    HorizontalAlignment alignment = AlignmentCompanion.centerHorizontally;
                    // Children are spaced 18 apart and centred horizontally; 54 is the packed
                    // changed mask for these arguments.
                    LayoutState measurePolicy = ColumnLayout.measurePolicy(LayoutSizes.spacedBy(18), alignment, composer, 54);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    ComposeScope locals = composer.currentLocals();
                    Modifier materialized = ModifierFactory.materialize(paddedModifier, composer);
                    ComposeHelpers0.companion.getClass();

                    RecomposeScopeRef nodeFactory = ComposerKeys.constructor;
                    // A new node is created only while the composer is inserting; otherwise the
                    // existing node is reused, and its properties are updated below.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy, locals, key hash and modifier are written to the node in
                    // this order, between startReusableNode and endNode.
                    ComposeHelpers.update(measurePolicy, composer, ComposerKeys.setMeasurePolicy);
                    ComposeHelpers.update(locals, composer, ComposerKeys.setLocals);

                    ComposeHelpers.update(keyHash, composer, ComposerKeys.setKeyHash);

                    ComposeHelpers.applyKeyHash(composer, ComposerKeys.setCompositeKeyHash);

                    ComposeHelpers.update(materialized, composer, ComposerKeys.setModifier);

                    ResourceProvider resourceProvider = this.pinStrings;
                    StringResolver stringResolver = resourceProvider.strings;
                    Object[] noArgs = new Object[0];
                    String lockTitle = stringResolver.getString(noArgs, R.string.waic_app_lock_pin);

                    TextStyle titleStyle = ((ThemeStyles) composer.consume(ThemeStyleKeys.LOCAL)).titleText;
                    ShapeValues roundedRectShape = new ShapeValues(3);
                    TextCard.text(lockTitle, null, 0L, 0L, null, 0L, roundedRectShape, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 130046);

                    // PinStage has two stages: 0 picks the first-entry text and 1 the confirmation
                    // text. Any other ordinal throws, so adding a stage needs both switches
                    // updated.
                    int stageOrdinal = this.pinStage.ordinal();
                    if (stageOrdinal == 0) {
                        heading = resourceProvider.strings.getString(new Object[0], R.string.waic_set_four_digit_pin);
                    } else {
                        if (stageOrdinal != 1) {
                            throw new NoWhenBranchException();
                        }
                        heading = resourceProvider.strings.getString(new Object[0], R.string.waic_enter_pin_again);
                    }
                    int stageOrdinal2 = this.pinStage.ordinal();
                    if (stageOrdinal2 == 0) {
                        subheading = resourceProvider.strings.getString(new Object[0], R.string.waic_pin_setup_subtitle);
                    } else {
                        if (stageOrdinal2 != 1) {
                            throw new NoWhenBranchException();
                        }
                        subheading = resourceProvider.strings.getString(new Object[0], R.string.waic_pin_confirm_subtitle);
                    }
                    String str = this.title;
                    Function1 function1 = this.onDone;
                    String str2 = this.subtitle;
                    // The literal 0 and 416 are packed changed and default masks for pinField's
                    // argument list.
                    LoginScreenKt2.pinField(heading, subheading, str, function1, this.onBack, null, str2, false, null, composer, 0, 416);

                    Modifier fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0f);
                    ColorValue colorValue = ((ThemeColors) composer.consume(ThemeKey.LOCAL)).primary;

                    // The key must stay stable across recompositions, or the button content loses
                    // its remembered state.
                    ComposeLambda buttonContent = ComposableLambdas.composableLambda(1686695740, new AccountSettingsContent(resourceProvider, 26), composer);

                    // The content callback serves as the button's click action. 805306416 and 500
                    // are the packed changed and default masks.
                    Divider.render(this.content, fullWidth, false, colorValue, null, null, null, buttonContent, composer, 805306416, 500);
                    // Closes the node opened by startReusableNode; every started node must be
                    // ended.
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:

                Composer composer2 = (Composer) composerObject;
                ((Integer) changedObject).intValue();


                // 1769473 sets the force-recompose bit together with fixed stability bits for the
                // seven arguments.
                int updatedFlags = ComposeHelpers.updateChangedFlags(1769473);

                MineScreenKt.InputBar(this.pinStrings, this.pinStage, this.title, this.subtitle, this.onDone, this.onBack, this.content, composer2, updatedFlags);

                break;
        }
        return Unit.INSTANCE;
    }

    public PinSetupScreen(ResourceProvider resourceProvider, PinStage pinStage, String str, String str2, Function1 function1, Callback callback, Callback callback2, int i) {
        this.variant = 1;
        this.pinStrings = resourceProvider;
        this.pinStage = pinStage;
        this.title = str;
        this.subtitle = str2;
        this.onDone = function1;
        this.onBack = callback;
        this.content = callback2;
    }
}
