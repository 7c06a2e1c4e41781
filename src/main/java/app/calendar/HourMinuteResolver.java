/*
 * Turns a wheel selection into a range-checked LocalTime and a minute code, with two behaviours
 * chosen by lambdaId, which the constructor used fixes. Case 0 takes a minute code and rebuilds
 * the time from that minute and the hour implied by the current time. Case 1 takes an Integer that
 * findStep resolves to a step, stores it and rebuilds the hour with it. Both write the time only
 * when it lies within minValue and maxValue inclusive, then call onChange with the stored time and
 * the code of its minute's entry. States and the timeFormat reference are read at call time, so
 * changes made elsewhere show on the next call.
 */
package app.calendar;

import kotlin.jvm.internal.Ref;
import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.MutableState;
import java.time.LocalTime;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

    public final class HourMinuteResolver implements Function1 {
        // selects which of the two lambda bodies in invoke runs
        public final int lambdaId;
        public final List entries;
        public final Ref.ObjectRef timeFormat;
        /**
         * The two cases read the lists differently: case 0 casts hourEntries items to HourEntry
         * and periodEntries items to OffsetEntry, while case 1 casts hourEntries items to
         * OffsetEntry and hands periodEntries to findStep, so the lists passed must suit the
         * constructor used.
         */
        public final List hourEntries;
        public final List periodEntries;
        /**
         * What each state holds depends on lambdaId: in case 0 primaryState holds the LocalTime
         * and secondaryState the StepEntry, and in case 1 the roles swap, so a mismatched pairing
         * fails with a ClassCastException on first read.
         */
        public final MutableState primaryState;
        public final MutableState secondaryState;
        public final LocalTime minValue;
        public final LocalTime maxValue;
        public final Function2 onChange;

        /**
         * Builds the case-0 resolver; the ObjectRef is the second parameter here but the last in
         * the other constructor, which keeps the two overloads apart.
         */
        public HourMinuteResolver(List list, Ref.ObjectRef resultHolder, List list2, List list3, MutableState mutableState, MutableState mutableState2, LocalTime minTime, LocalTime maxTime, Function2 function2) {
            this.lambdaId = 0;
            this.entries = list;
            this.timeFormat = resultHolder;
            this.hourEntries = list2;
            this.periodEntries = list3;
            this.primaryState = mutableState;
            this.secondaryState = mutableState2;
            this.minValue = minTime;
            this.maxValue = maxTime;
            this.onChange = function2;
        }

        @Override
        public final Object invoke(Object obj) {
            switch (this.lambdaId) {
                case 0: {
                    // The format is read once, before any lookup, and that same value both picks
                    // the hour path and is passed to onChange.
                    TimeFormat format = (TimeFormat) this.timeFormat.element;
                    int iIntValue = ((Number) obj).intValue();
                    Iterable iterable = this.entries;
                    MinuteEntry minuteEntry = null;
                    // Linear search for the first entry whose code equals the argument; with
                    // duplicates the first wins, and a miss leaves num2 null, which skips the
                    // update and falls through to the final lookup.
                    Iterator it6 = iterable.iterator();
                    while (it6.hasNext()) {
                        MinuteEntry next5 = (MinuteEntry) it6.next();
                        if (next5.code == iIntValue) {
                            minuteEntry = next5;
                            break;
                        }
                    }
                    Integer num2;
                    if (minuteEntry != null) {
                        num2 = Integer.valueOf(minuteEntry.value);
                    } else {
                        num2 = null;
                    }
                    TimeFormat hour24 = TimeFormat.HOUR_24;
                    MutableState mutableState = this.primaryState;
                    Integer num;
                    // In 24-hour mode the hour comes from the hourEntries item equal to the
                    // current hour; if none matches, num stays null and the time is not changed.
                    if (format == hour24) {
                        HourEntry hourEntry = null;
                        Iterator it7 = this.hourEntries.iterator();
                        while (it7.hasNext()) {
                            HourEntry next4 = (HourEntry) it7.next();
                            if (next4.value == ((LocalTime) mutableState.getValue()).getHour()) {
                                hourEntry = next4;
                                break;
                            }
                        }
                        if (hourEntry != null) {
                            num = Integer.valueOf(hourEntry.value);
                        } else {
                            num = null;
                        }
                    } else {
                        // Otherwise the current time's twelve-hour value is looked up in
                        // periodEntries, a miss falls back to 0, and toHourOfDay combines it with
                        // the current minute and the step held in secondaryState; this path always
                        // gives a non-null num.
                        OffsetEntry offsetEntry2 = null;
                        Iterator it8 = this.periodEntries.iterator();
                        while (it8.hasNext()) {
                            OffsetEntry offsetEntry = (OffsetEntry) it8.next();
                            if (offsetEntry.value == PickerUtils.twelveHourOf((LocalTime) mutableState.getValue())) {
                                offsetEntry2 = offsetEntry;
                                break;
                            }
                        }
                        int i;
                        if (offsetEntry2 != null) {
                            i = offsetEntry2.value;
                        } else {
                            i = 0;
                        }
                        num = Integer.valueOf(PickerUtils.toHourOfDay(i, ((LocalTime) mutableState.getValue()).getMinute(), ((StepEntry) this.secondaryState.getValue()).step));
                    }
                    if (num2 != null && num != null) {
                        // The minute is set first, then the hour. Example: entry code 3 with value
                        // 15, time 10:40, hour entry 10, bounds 09:00 to 18:00 gives candidate
                        // 10:15, which is in range and stored; with bounds 11:00 to 18:00 it is
                        // dropped and the time stays 10:40.
                        LocalTime candidate = PickerUtils.withHour(PickerUtils.withMinute((LocalTime) mutableState.getValue(), num2.intValue()), num.intValue());
                        if (!PickerUtils.isBefore(candidate, this.minValue) && !PickerUtils.isAfter(candidate, this.maxValue)) {
                            mutableState.setValue(candidate);
                        }
                        // The code comes from the stored time, not the requested one, so after a
                        // rejected candidate onChange gets the code for the unchanged minute, 40
                        // in the example above.
                        MinuteEntry minuteEntry2 = null;
                        Iterator it9 = iterable.iterator();
                        while (it9.hasNext()) {
                            MinuteEntry next6 = (MinuteEntry) it9.next();
                            if (next6.value == ((LocalTime) mutableState.getValue()).getMinute()) {
                                minuteEntry2 = next6;
                                break;
                            }
                        }
                        Integer num3;
                        if (minuteEntry2 != null) {
                            num3 = Integer.valueOf(minuteEntry2.code);
                        } else {
                            num3 = null;
                        }
                        if (num3 != null) {
                            Object objInvoke = this.onChange.invoke(new MinuteStep((LocalTime) mutableState.getValue(), num3.intValue()), format);
                            // A non-null onChange result becomes the return value; a null result
                            // falls through to the lookup below.
                            if (objInvoke != null) {
                                return Integer.valueOf(((Number) objInvoke).intValue());
                            }
                        }
                    }
                    // Reached when the minute or hour was unresolved or onChange gave null:
                    // returns the code of the entry for the current minute, or null if there is
                    // none.
                    MinuteEntry minuteEntry3 = null;
                    Iterator it10 = iterable.iterator();
                    while (it10.hasNext()) {
                        MinuteEntry next7 = (MinuteEntry) it10.next();
                        if (next7.value == ((LocalTime) mutableState.getValue()).getMinute()) {
                            minuteEntry3 = next7;
                            break;
                        }
                    }
                    if (minuteEntry3 != null) {
                        return Integer.valueOf(minuteEntry3.code);
                    }
                    return null;
                }
                default: {
                    Integer num = (Integer) obj;
                    // A null result from findStep keeps the step already stored, and the hour
                    // below is computed with whichever step is stored.
                    StepEntry stepEntryF = PickerUtils.findStep(num, this.periodEntries);
                    MutableState mutableState = this.primaryState;
                    if (stepEntryF != null) {
                        mutableState.setValue(stepEntryF);
                    }
                    Iterable iterable3 = this.entries;
                    MutableState mutableState2 = this.secondaryState;
                    MinuteEntry minuteEntry = null;
                    Iterator it11 = iterable3.iterator();
                    while (it11.hasNext()) {
                        MinuteEntry next8 = (MinuteEntry) it11.next();
                        if (next8.value == ((LocalTime) mutableState2.getValue()).getMinute()) {
                            minuteEntry = next8;
                            break;
                        }
                    }
                    Integer num2;
                    if (minuteEntry != null) {
                        num2 = Integer.valueOf(minuteEntry.value);
                    } else {
                        num2 = null;
                    }
                    OffsetEntry offsetEntry = null;
                    Iterator it13 = this.hourEntries.iterator();
                    while (it13.hasNext()) {
                        OffsetEntry next2 = (OffsetEntry) it13.next();
                        if (next2.value == PickerUtils.twelveHourOf((LocalTime) mutableState2.getValue())) {
                            offsetEntry = next2;
                            break;
                        }
                    }
                    // The hour is rebuilt from the current time's twelve-hour value found in
                    // hourEntries (0 on a miss), its minute and the step just stored, so the new
                    // step feeds straight into the hour.
                    int hourOfDay = PickerUtils.toHourOfDay(offsetEntry != null ? offsetEntry.value : 0, ((LocalTime) mutableState2.getValue()).getMinute(), ((StepEntry) mutableState.getValue()).step);
                    // The minute used is the current minute's own entry value, so only the hour
                    // can change; when the current minute has no entry, nothing is written and
                    // onChange is not called.
                    if (num2 != null) {
                        LocalTime candidate = PickerUtils.withHour(PickerUtils.withMinute((LocalTime) mutableState2.getValue(), num2.intValue()), hourOfDay);
                        if (!PickerUtils.isBefore(candidate, this.minValue) && !PickerUtils.isAfter(candidate, this.maxValue)) {
                            mutableState2.setValue(candidate);
                        }
                        MinuteEntry minuteEntry4 = null;
                        Iterator it14 = iterable3.iterator();
                        while (it14.hasNext()) {
                            MinuteEntry next9 = (MinuteEntry) it14.next();
                            // As in case 0, entries is matched against the minute.
                            if (next9.value == ((LocalTime) mutableState2.getValue()).getMinute()) {
                                minuteEntry4 = next9;
                                break;
                            }
                        }
                        Integer num3 = null;
                        if (minuteEntry4 != null) {
                            num3 = Integer.valueOf(minuteEntry4.code);
                        }
                        if (num3 != null) {
                            // Unlike case 0, the onChange result is ignored, and the timeFormat
                            // reference is read here rather than at the start.
                            this.onChange.invoke(new HourStep((LocalTime) mutableState2.getValue(), num3.intValue()), (TimeFormat) this.timeFormat.element);
                        }
                        // Both paths return the argument unchanged.
                        return num;
                    }
                    return num;
                }
            }
        }

        /**
         * Builds the case-1 resolver; the ObjectRef comes last here.
         */
        public HourMinuteResolver(List list, List list2, List list3, MutableState mutableState, MutableState mutableState2, LocalTime minTime, LocalTime maxTime, Function2 function2, Ref.ObjectRef resultHolder) {
            this.lambdaId = 1;
            this.entries = list;
            this.hourEntries = list2;
            this.periodEntries = list3;
            this.primaryState = mutableState;
            this.secondaryState = mutableState2;
            this.minValue = minTime;
            this.maxValue = maxTime;
            this.onChange = function2;
            this.timeFormat = resultHolder;
        }
    }
