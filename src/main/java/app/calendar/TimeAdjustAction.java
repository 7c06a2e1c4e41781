/*
 * A restart lambda for the TimeAdjustPicker composable. The constructor captures a modifier, three
 * times, a format, two long values, a text style, a picker config, two change callbacks and the
 * caller's changed flags. Each runtime call re-invokes PickerUtils.TimeAdjustPicker with those
 * values in constructor order, the supplied composer and recomputed flags.
 */
package app.calendar;

import androidx.compose.ui.Modifier;
import db.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.time.LocalTime;
import androidx.compose.ui.text.TextStyle;
import rb.Function2;

    public final class TimeAdjustAction implements Function2 {
        public final Modifier $modifier;
        public final int $$changed;
        public final LocalTime $endValue;
        public final Function2 $onEndValueChange;
        public final Function2 $onStartValueChange;
        public final LocalTime $startGoal;
        public final LocalTime $startValue;
        public final PickerConfig $stepsMap;
        public final TimeFormat $timeFormat;
        public final TextStyle $trackThicknessMode;
        public final long $unfilledTrackColor;
        public final long $valueFraction;

        /**
         * Arguments map to fields in order: the first LocalTime goes to $startValue, the second to
         * $startGoal and the third to $endValue; the first long goes to $unfilledTrackColor and
         * the second to $valueFraction.
         */
        public TimeAdjustAction(Modifier modifier, LocalTime moneyAmount, LocalTime moneyAmount2, LocalTime moneyAmount3, TimeFormat resultHolder, long j, TextStyle layoutSpec, long j2, PickerConfig pickerConfig, Function2 function2, Function2 function22, int i) {
            this.$modifier = modifier;
            this.$startValue = moneyAmount;
            this.$startGoal = moneyAmount2;
            this.$endValue = moneyAmount3;
            this.$timeFormat = resultHolder;
            this.$unfilledTrackColor = j;
            this.$trackThicknessMode = layoutSpec;
            this.$valueFraction = j2;
            this.$stepsMap = pickerConfig;
            this.$onStartValueChange = function2;
            this.$onEndValueChange = function22;
            this.$$changed = i;
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            // Casts to Composer and Number and returns Unit; other argument types throw
            // ClassCastException.
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int i) {
            // The stored flags get bit 1 set before updateChangedFlags, and the incoming int
            // argument is not used.
            PickerUtils.TimeAdjustPicker(this.$modifier, this.$startValue, this.$startGoal, this.$endValue, this.$timeFormat, this.$unfilledTrackColor, this.$trackThicknessMode, this.$valueFraction, this.$stepsMap, this.$onStartValueChange, this.$onEndValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        }
    }
