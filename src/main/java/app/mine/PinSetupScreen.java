/*
 * Either renders a PIN entry screen inside a composition or forwards the same inputs to InputBar,
 * depending on which constructor built it. The first constructor sets variant 0, which lays out a
 * centered, padded column. The column holds a title, a PIN field whose heading and subtitle follow
 * the input stage, and a full-width w3_2 component given the content callback. The second
 * constructor sets variant 1, which passes all seven stored values to MineScreenKt.InputBar. Both
 * constructors take the same values in a different order, so the order at the call site decides
 * the variant.
 */
package app.mine;

import com.ralmelor.waic.android.R;

import app.dispatch.StringResolver;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import functions.Callback;
import kotlin.jvm.functions.Function1;
import functions.SuspendFunction2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.ColumnKt;
import layout.LayoutSizes;
import layout.LayoutSpecs;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.SizeModifiers;
import app.leadform.LoginScreenKt2;
import androidx.compose.ui.node.ComposeUiNode;
import node.ComposerKeys;
import node.RecomposeScopeRef;
import androidx.compose.ui.text.style.TextAlign;
import app.resources.ResourceProvider;
import androidx.compose.ui.graphics.Shape;
import app.state2.ComposeHelpers;
import app.state2.ComposeScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import h2.w3_2;
import widgets.TextCard;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.Typography;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierFactory;

public final class PinSetupScreen implements SuspendFunction2 {
    public final String subtitle;

    public final ResourceProvider pinStrings;

    public final Callback content;

    /**
     * Its ordinal picks the heading and subheading, and only ordinals 0 and 1 are handled.
     */
    public final InputStage pinStage;

    public final String title;

    public final Callback onBack;

    public final int variant;

    public final Function1 onDone;

    public PinSetupScreen(ResourceProvider resourceProvider, InputStage pinStage, String str, Function1 function1, Callback callback, String str2, Callback callback2) {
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
                // Composition is skipped when the changed flags allow it. With changed 2 the first
                // test is false and the force bit is 0, so the composer may jump to the group end
                // instead of rebuilding the column.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    Modifier paddedModifier = LayoutSpecs.paddingAll(modifier, 22);
                    Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
                    // Children are spaced 18 apart and centered horizontally inside padding of 22
                    // on every side.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(LayoutSizes.spacedBy(18), alignment, composer, 54);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierFactory.materialize(paddedModifier, composer);
                    ComposeUiNode.Companion.getClass();

                    RecomposeScopeRef nodeFactory = ComposerKeys.constructor;
                    // A new layout node is created only while the composer is inserting; on
                    // recomposition the existing node is reused. The endNode call below must close
                    // the node in both cases.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, composition locals and key hash are written to the node
                    // first; the modifier is set only after reconcile runs.
                    ComposeHelpers.set(measurePolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeHelpers.set(locals, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());

                    ComposeHelpers.set(keyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash());

                    ComposeHelpers.reconcile(composer, ComposeHelpers.applyOnDeactivatedNodeAssertion);

                    ComposeHelpers.set(materialized, composer, ComposeUiNode.Companion.getSetModifier());

                    ResourceProvider resourceProvider = this.pinStrings;
                    ResourceProvider stringResolver = resourceProvider.getStrings();
                    Object[] noArgs = new Object[0];
                    // The title text comes from the resource strings with no format arguments and
                    // is drawn in the theme's large title style.
                    String lockTitle = stringResolver.getString(noArgs, R.string.waic_app_lock_pin);

                    TextStyle titleStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleLarge();
                    TextAlign roundedRectShape = TextAlign.Companion.values().get(2); // TextAlign.Center (value 3), boxed
                    TextCard.text(lockTitle, null, 0L, 0L, null, 0L, roundedRectShape, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 130046);

                    int stageOrdinal = this.pinStage.ordinal();
                    // Ordinal 0 selects the set-PIN heading string and ordinal 1 the enter-again
                    // string. Any other ordinal throws NoWhenBranchMatchedException, so a new
                    // stage value needs both lookups extended.
                    if (stageOrdinal == 0) {
                        heading = resourceProvider.getStrings().getString(new Object[0], R.string.waic_set_four_digit_pin);
                    } else {
                        if (stageOrdinal != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        heading = resourceProvider.getStrings().getString(new Object[0], R.string.waic_enter_pin_again);
                    }
                    int stageOrdinal2 = this.pinStage.ordinal();
                    if (stageOrdinal2 == 0) {
                        subheading = resourceProvider.getStrings().getString(new Object[0], R.string.waic_pin_setup_subtitle);
                    } else {
                        if (stageOrdinal2 != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        subheading = resourceProvider.getStrings().getString(new Object[0], R.string.waic_pin_confirm_subtitle);
                    }
                    String str = this.title;
                    Function1 function1 = this.onDone;
                    String str2 = this.subtitle;
                    // The computed heading and subheading go first, followed by the stored title,
                    // the done function, the back callback and the subtitle.
                    LoginScreenKt2.pinField(heading, subheading, str, function1, this.onBack, null, str2, false, null, composer, 0, 416);

                    Modifier fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0f);
                    Shape colorValue = ((Shapes) composer.consume(ShapesKt.getLocalShapes())).getSmall();

                    // The inner content is a remembered composable lambda under a fixed key, so
                    // recomposition keeps the same lambda. It is built from the resource provider
                    // and 26.
                    ComposableLambda buttonContent = ComposableLambdaKt.rememberComposableLambda(1686695740, true, new AccountSettingsContent(resourceProvider, 26), composer, 0);

                    // The content callback, a full-width modifier, the theme's small shape and the
                    // lambda above are passed on, and the node is closed right after.
                    w3_2.g(this.content, fullWidth, false, colorValue, null, null, null, buttonContent, composer, 805306416, 500);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:

                Composer composer2 = (Composer) composerObject;
                ((Integer) changedObject).intValue();


                // Variant 1 only unboxes the incoming flags and passes fixed changed flags built
                // from a constant.
                int updatedFlags = ComposeHelpers.updateChangedFlags(1769473);

                MineScreenKt.InputBar(this.pinStrings, this.pinStage, this.title, this.subtitle, this.onDone, this.onBack, this.content, composer2, updatedFlags);

                break;
        }
        return Unit.INSTANCE;
    }

    public PinSetupScreen(ResourceProvider resourceProvider, InputStage pinStage, String str, String str2, Function1 function1, Callback callback, Callback callback2, int i) {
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
