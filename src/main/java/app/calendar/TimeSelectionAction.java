/*
 * A restart lambda for the TimeSelectionPicker composable. The constructor captures a modifier,
 * three dates, an IntRange, a Locale, two longs, a text style, a picker config, two callbacks and
 * the caller's changed flags. Each runtime call replays PickerUtils.TimeSelectionPicker with them,
 * the supplied composer and recomputed flags.
 */
package app.calendar;

import androidx.compose.ui.Modifier;
import db.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.time.LocalDate;
import androidx.compose.ui.text.TextStyle;
import rb.Function1;
import rb.Function2;
import java.util.Locale;
import kotlin.ranges.IntRange;

public final class TimeSelectionAction implements Function2 {
    public final Modifier $modifier;
    public final int $$changed;
    public final LocalDate $maxValue;
    public final LocalDate $minValue;
    public final Function1 $onHourChanged;
    public final Function1 $onMinuteChanged;
    public final TextStyle $pickerBackground;
    public final PickerConfig $pickerConfig;
    public final LocalDate $selectedDate;
    public final IntRange $selectedLabel;
    public final Locale $selectedLabelIcon;
    public final long $selectedLabelStyle;
    public final long $selectedLabelTextStyle;

    /**
     * Arguments are stored in order: the three dates become $selectedDate, $minValue and
     * $maxValue, the first long becomes $selectedLabelStyle and the second
     * $selectedLabelTextStyle.
     */
    public TimeSelectionAction(Modifier modifier, LocalDate dateValue, LocalDate dateValue2, LocalDate dateValue3, IntRange dataStore, Locale syncManager, long j, TextStyle layoutSpec, long j2, PickerConfig pickerConfig, Function1 function1, Function1 function12, int i) {
        this.$modifier = modifier;
        this.$selectedDate = dateValue;
        this.$minValue = dateValue2;
        this.$maxValue = dateValue3;
        this.$selectedLabel = dataStore;
        this.$selectedLabelIcon = syncManager;
        this.$selectedLabelStyle = j;
        this.$pickerBackground = layoutSpec;
        this.$selectedLabelTextStyle = j2;
        this.$pickerConfig = pickerConfig;
        this.$onHourChanged = function1;
        this.$onMinuteChanged = function12;
        this.$$changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Only $$changed, with bit 1 set, goes through updateChangedFlags; the int argument is
        // ignored.
        int iD = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        PickerUtils.TimeSelectionPicker(this.$modifier, this.$selectedDate, this.$minValue, this.$maxValue, this.$selectedLabel, this.$selectedLabelIcon, this.$selectedLabelStyle, this.$pickerBackground, this.$selectedLabelTextStyle, this.$pickerConfig, this.$onHourChanged, this.$onMinuteChanged, composer, iD);
    }
}
