/*
 * A restart lambda for the PickerBackground composable. It keeps the modifier, text style and two
 * float bounds given at construction, and each runtime call replays PickerUtils.PickerBackground
 * with them, the supplied composer and flags built from 1.
 */
package app.calendar;

import androidx.compose.ui.Modifier;
import db.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import rb.Function2;

    public final class FloatAdjustAction implements Function2 {
        public final Modifier $modifier;
        public final TextStyle $layoutSpec;
        public final float $maxValue;
        public final float $minValue;

        // the changed flags argument is not kept; recomposition always passes 1
        public FloatAdjustAction(Modifier modifier, TextStyle layoutSpec, float f, float f2, int i) {
            this.$modifier = modifier;
            this.$layoutSpec = layoutSpec;
            // The third constructor argument becomes the minimum and the fourth the maximum, and
            // both reach PickerBackground in that min-then-max order.
            this.$minValue = f;
            this.$maxValue = f2;
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            // Casts to Composer and Number; other argument types throw ClassCastException.
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int i) {
            int iD = RecomposeScopeImplKt.updateChangedFlags(1);
            PickerUtils.PickerBackground(this.$modifier, this.$layoutSpec, this.$minValue, this.$maxValue, composer, iD);
        }
    }
