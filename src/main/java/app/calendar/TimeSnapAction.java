/*
 * A restart lambda for the TimeSnapPicker composable. The constructor captures a modifier, three
 * date-times, an IntRange, a Locale, a format, two longs, a text style, a picker config, two
 * callbacks, and both the caller's changed flags and its defaults mask. Each runtime call replays
 * PickerUtils.TimeSnapPicker with these values, the supplied composer and both flag words.
 */
package app.calendar;

import androidx.compose.ui.Modifier;
import db.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.time.LocalDateTime;
import androidx.compose.ui.text.TextStyle;
import rb.Function1;
import rb.Function2;
import java.util.Locale;
import kotlin.ranges.IntRange;

public final class TimeSnapAction implements Function2 {
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;
    public final LocalDateTime $maxValue;
    public final LocalDateTime $minValue;
    public final Function1 $onHourChanged;
    public final Function1 $onMinuteChanged;
    public final TextStyle $pickerBackground;
    public final PickerConfig $pickerConfig;
    public final long $selectedLabelPadding;
    public final LocalDateTime $selectedTime;
    public final IntRange $selectedTimeIcon;
    public final Locale $selectedTimeLabel;
    public final TimeFormat $selectedTimeLabelStyle;
    public final long $textFieldColors;

    /**
     * Arguments are stored in order: the three date-times become $selectedTime, $minValue and
     * $maxValue, the first long becomes $selectedLabelPadding and the second $textFieldColors, and
     * the last two ints become $$changed and $$default.
     */
    public TimeSnapAction(Modifier modifier, LocalDateTime dateTimeParts, LocalDateTime dateTimeParts2, LocalDateTime dateTimeParts3, IntRange dataStore, Locale syncManager, TimeFormat resultHolder, long j, TextStyle layoutSpec, long j2, PickerConfig pickerConfig, Function1 function1, Function1 function12, int i, int i2) {
        this.$modifier = modifier;
        this.$selectedTime = dateTimeParts;
        this.$minValue = dateTimeParts2;
        this.$maxValue = dateTimeParts3;
        this.$selectedTimeIcon = dataStore;
        this.$selectedTimeLabel = syncManager;
        this.$selectedTimeLabelStyle = resultHolder;
        this.$selectedLabelPadding = j;
        this.$pickerBackground = layoutSpec;
        this.$textFieldColors = j2;
        this.$pickerConfig = pickerConfig;
        this.$onHourChanged = function1;
        this.$onMinuteChanged = function12;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Casts to Composer and Number and returns Unit; other argument types throw
        // ClassCastException.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        int iD = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Unlike the changed flags, the $$default mask goes through updateChangedFlags without bit
        // 1 added, and its result is the last argument to TimeSnapPicker.
        int iD2 = RecomposeScopeImplKt.updateChangedFlags(this.$$default);
        PickerUtils.TimeSnapPicker(this.$modifier, this.$selectedTime, this.$minValue, this.$maxValue, this.$selectedTimeIcon, this.$selectedTimeLabel, this.$selectedTimeLabelStyle, this.$selectedLabelPadding, this.$pickerBackground, this.$textFieldColors, this.$pickerConfig, this.$onHourChanged, this.$onMinuteChanged, composer, iD, iD2);
    }
}
