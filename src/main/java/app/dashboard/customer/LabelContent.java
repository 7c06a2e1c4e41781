/*
 * Holds two small Compose content lambdas built from a number, a color and a text; the order of
 * the constructor arguments decides which one invoke runs. Kind 0 emits a column node with the
 * number as semi-bold text in the given color and the text below it in a ColorScheme color. Kind 1
 * passes text and color to StatBadge.show and uses number only to build the flags for that call.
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

import h2.i5;
import h2.t0_2;
import h2.u0_2;
import h2.v5_2;



import stats.StatBadge;

public final class LabelContent implements Function2 {
    /**
     * 0 comes from the (number, color, text) constructor and 1 from the (text, color, number) one;
     * invoke treats any value other than 0 like 1.
     */
    public final int kind;
    public final int number;
    /**
     * Color value kept as a long. It is passed unchanged to the number text in kind 0 and to
     * StatBadge.show in kind 1.
     */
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
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    // When shouldExecute declines, skipToGroupEnd keeps the previous output and
                    // neither text is emitted again.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        Modifier paddedModifier = k1.c_2.B(Modifier.Companion, 8, 7);
                        MeasurePolicy columnPolicy = k1.s_2.a(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = c4.g_2.b;
                        // Both texts below become children of this column node, which stays open
                        // until the endNode after the second text.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.set(columnPolicy, composer, c4.g_2.f);
                        ComposeHelpers.set(locals, composer, c4.g_2.e);
                        ComposeHelpers.set(keyHash, composer, c4.g_2.g);
                        ComposeHelpers.reconcile(composer, ComposeHelpers.applyOnDeactivatedNodeAssertion);
                        ComposeHelpers.set(materialized, composer, c4.g_2.d);
                        // The number is shown as its decimal string: 42 becomes "42" and -3
                        // becomes "-3".
                        String numberText = String.valueOf(number);
                        ProvidableCompositionLocal typographyLocal = v5_2.a;
                        // Typography comes from the composition local in v5_2.a: titleSmall styles
                        // the number and labelSmall styles the text below it.
                        TextStyle numberStyle = ((Typography) composer.consume(typographyLocal)).getTitleSmall();
                        FontWeight fontWeight = FontWeight.Companion.getSemiBold();
                        i5.b(numberText, null, color, 0L, fontWeight, 0L, null, 0L, 0, false, 1, 0, numberStyle, composer, 1572864, 24576, 114618);
                        TextStyle textStyle = ((Typography) composer.consume(typographyLocal)).getLabelSmall();
                        // The text's color comes from the current ColorScheme through t0_2.s, not
                        // from the color field, so only the number uses the caller's color.
                        long secondaryColor = t0_2.s((ColorScheme) composer.consume(u0_2.a));
                        i5.b(text, null, secondaryColor, 0L, null, 0L, null, 0L, 0, false, 1, 0, textStyle, composer, 0, 24576, 114682);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // In this kind number is not displayed. It is OR-ed with 1 and passed through
                    // updateChangedFlags as the flags argument of StatBadge.show.
                    int updatedFlags = ComposeHelpers.updateChangedFlags(number | 1);
                    StatBadge.show(text, color, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The same three values in a different argument order select kind 1, the StatBadge delegate.
     */
    public LabelContent(String text, long color, int number) {
        this.kind = 1;
        this.text = text;
        this.color = color;
        this.number = number;
    }
}
