/*
 * Runs one step of a date wheel. Given a row index, it finds the entry at that row and moves the
 * shared MutableState date to that entry's value if the result stays within both bounds, then
 * reports which row to show. The field by fixes which date component is handled and which item
 * type the entries list must hold: 0 and 3 use DayItem, 1 and 4 use MonthItem, and any other value
 * uses YearItem. The reported row comes from indexResolver when it returns a number. Otherwise it
 * comes from a search of entries for the held value.
 */
package app.calendar;

import java.util.Iterator;
import java.util.List;

import androidx.compose.runtime.MutableState;
import java.time.LocalDate;
import kotlin.jvm.functions.Function1;

/**
 * Maps a wheel index to a day, month or year value, moves the held date there if it stays
 * within the bounds, and returns the index that matches the held date afterwards.
 */
public final class DateIndexLookup implements Function1 {
    /**
     * Searched linearly up to three times per call; when index or value entries repeat, the first
     * in iteration order wins. Its elements must match the item type chosen by by, or the casts in
     * invoke throw ClassCastException.
     */
    public final List entries;
    /**
     * Lower limit tested through PickerUtils.isBeforeMin; a candidate date that fails it is never
     * stored.
     */
    public final LocalDate minBound;
    /**
     * Upper limit tested through PickerUtils.isAfterMax, which runs only when the lower test
     * passed, because of the short-circuit &&.
     */
    public final LocalDate maxBound;
    /**
     * Must hold a LocalDate, since every read casts getValue() to one. It is the only state this
     * class writes.
     */
    public final MutableState holder;
    /**
     * Receives a DaySelection, MonthSelection or YearSelection built from the held date and the
     * matched row. Its result is cast to Integer, and a null result makes invoke fall back to the
     * row found in entries.
     */
    public final Function1 indexResolver;
    /**
     * Read only by the switch in invoke to choose the branch.
     */
    public final int by;

    /**
     * Stores its arguments without checks; the list contents and the holder value are verified
     * only by the casts in invoke.
     */
    public DateIndexLookup(List list, LocalDate minBound, LocalDate maxBound, MutableState holder, Function1 function1, int i) {
        this.by = i;
        this.entries = list;
        this.minBound = minBound;
        this.maxBound = maxBound;
        this.holder = holder;
        this.indexResolver = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 and 3 are identical, as are 1 and 4, and 2 and default. Each pair differs from
        // the others only in the item type, the PickerUtils.withX call and the LocalDate getter
        // used for matching.
        switch (this.by) {
            case 0: {
                // Unboxes the argument, so a null row throws NullPointerException before anything
                // else is read.
                int i = (Integer) obj;
                // First search: the entry whose index equals the requested row. If none matches,
                // value stays null, holder is left alone and only the final search below runs.
                Iterator iterator = this.entries.iterator();
                Object found;
                while (true) {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                    if (((DayItem) found).index == i) {
                        break;
                    }
                }
                DayItem match = (DayItem) found;
                // Boxed here only so that null can stand for no matching row.
                Integer value = match != null ? match.value : null;
                MutableState holderValue = this.holder;
                if (value != null) {
                    LocalDate adjusted = PickerUtils.withDayOfMonth((LocalDate) holderValue.getValue(), value);
                    // The candidate is stored only if it is not before minBound and passes the
                    // isAfterMax check against maxBound. Otherwise the held date is left as it
                    // was. The lookup below still runs, so the returned index points at the old
                    // day. For example, with minBound on day 10 and the held date on day 12,
                    // picking day 5 is rejected and the index for day 12 comes back.
                    if (!PickerUtils.isBeforeMin(adjusted, this.minBound) && !PickerUtils.isAfterMax(adjusted, this.maxBound)) {
                        holderValue.setValue(adjusted);
                    }
                    // Second search reads the held date after the possible update. It finds the
                    // new day when the candidate was accepted and the old day when it was
                    // rejected.
                    Iterator iterator1 = this.entries.iterator();
                    Object found1;
                    while (true) {
                        if (!iterator1.hasNext()) {
                            found1 = null;
                            break;
                        }
                        found1 = iterator1.next();
                        if (((DayItem) found1).value == ((LocalDate) holderValue.getValue()).getDayOfMonth()) {
                            break;
                        }
                    }
                    DayItem selected = (DayItem) found1;
                    Integer index = selected != null ? selected.index : null;
                    // When no entry carries the held day, there is nothing to resolve. Control
                    // drops to the final search, which repeats this same search and so also
                    // returns null.
                    if (index != null) {
                        DaySelection selection = new DaySelection((LocalDate) holderValue.getValue(), index);
                        // The resolver must return an Integer or null; any other type throws
                        // ClassCastException here.
                        Number resolved = (Integer) this.indexResolver.invoke(selection);
                        if (resolved != null) {
                            // A non-null result is returned as given, without checking it against
                            // the indexes in entries.
                            return resolved.intValue();
                        }
                    }
                }
                // Reached when no row matched the argument or when the resolver gave null. The
                // answer is the row of the held day, or null when entries has none.
                Iterator iterator2 = this.entries.iterator();
                Object found2;
                while (true) {
                    if (!iterator2.hasNext()) {
                        found2 = null;
                        break;
                    }
                    found2 = iterator2.next();
                    if (((DayItem) found2).value == ((LocalDate) holderValue.getValue()).getDayOfMonth()) {
                        break;
                    }
                }
                DayItem current = (DayItem) found2;
                // Returns a boxed Integer or null, which the Object return type allows.
                return current != null ? current.index : null;
            }
            case 1: {
                int i = (Integer) obj;
                Iterator iterator = this.entries.iterator();
                Object found;
                while (true) {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                    if (((MonthItem) found).index == i) {
                        break;
                    }
                }
                MonthItem match = (MonthItem) found;
                Integer value = match != null ? match.value : null;
                MutableState holderValue = this.holder;
                if (value != null) {
                    // Example: entries hold index 0 to 11 with values 1 to 12, and the call asks
                    // for row 4. The match has value 5, and the date PickerUtils.withMonth builds
                    // from the held date and 5 is stored only if it passes both bound checks.
                    LocalDate adjusted = PickerUtils.withMonth((LocalDate) holderValue.getValue(), value);
                    if (!PickerUtils.isBeforeMin(adjusted, this.minBound) && !PickerUtils.isAfterMax(adjusted, this.maxBound)) {
                        holderValue.setValue(adjusted);
                    }
                    Iterator iterator1 = this.entries.iterator();
                    Object found1;
                    while (true) {
                        if (!iterator1.hasNext()) {
                            found1 = null;
                            break;
                        }
                        found1 = iterator1.next();
                        // Entries are matched against the month number (1 to 12) of the held value,
                        // so entry values must use the same numbering.
                        if (((MonthItem) found1).value == ((LocalDate) holderValue.getValue()).getMonthValue()) {
                            break;
                        }
                    }
                    MonthItem selected = (MonthItem) found1;
                    Integer index = selected != null ? selected.index : null;
                    // Continuing the example: if the held month is now 5, the second search finds
                    // index 4. A MonthSelection with that date and 4 goes to indexResolver, and
                    // its answer, if not null, is what invoke returns.
                    if (index != null) {
                        MonthSelection selection = new MonthSelection((LocalDate) holderValue.getValue(), index);
                        Number resolved = (Integer) this.indexResolver.invoke(selection);
                        if (resolved != null) {
                            return resolved.intValue();
                        }
                    }
                }
                Iterator iterator2 = this.entries.iterator();
                Object found2;
                while (true) {
                    if (!iterator2.hasNext()) {
                        found2 = null;
                        break;
                    }
                    found2 = iterator2.next();
                    if (((MonthItem) found2).value == ((LocalDate) holderValue.getValue()).getMonthValue()) {
                        break;
                    }
                }
                MonthItem current = (MonthItem) found2;
                return current != null ? current.index : null;
            }
            case 2: {
                int i = (Integer) obj;
                Iterator iterator = this.entries.iterator();
                Object found;
                while (true) {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                    if (((YearItem) found).index == i) {
                        break;
                    }
                }
                YearItem match = (YearItem) found;
                Integer value = match != null ? match.value : null;
                MutableState holderValue = this.holder;
                if (value != null) {
                    // Example: entries have index 0 with value 2023 and index 1 with value 2024,
                    // and the held year is 2023. Asking for row 1 builds a candidate from
                    // PickerUtils.withYear and 2024. If isAfterMax rejects it against maxBound,
                    // the held year stays 2023 and the second search hands index 0 to the
                    // resolver.
                    LocalDate adjusted = PickerUtils.withYear((LocalDate) holderValue.getValue(), value);
                    if (!PickerUtils.isBeforeMin(adjusted, this.minBound) && !PickerUtils.isAfterMax(adjusted, this.maxBound)) {
                        holderValue.setValue(adjusted);
                    }
                    Iterator iterator1 = this.entries.iterator();
                    Object found1;
                    while (true) {
                        if (!iterator1.hasNext()) {
                            found1 = null;
                            break;
                        }
                        found1 = iterator1.next();
                        // Compares directly with getYear(), so entry values must be full year
                        // numbers to match.
                        if (((YearItem) found1).value == ((LocalDate) holderValue.getValue()).getYear()) {
                            break;
                        }
                    }
                    YearItem selected = (YearItem) found1;
                    Integer index = selected != null ? selected.index : null;
                    if (index != null) {
                        YearSelection selection = new YearSelection((LocalDate) holderValue.getValue(), index);
                        Number resolved = (Integer) this.indexResolver.invoke(selection);
                        if (resolved != null) {
                            return resolved.intValue();
                        }
                    }
                }
                Iterator iterator2 = this.entries.iterator();
                Object found2;
                while (true) {
                    if (!iterator2.hasNext()) {
                        found2 = null;
                        break;
                    }
                    found2 = iterator2.next();
                    if (((YearItem) found2).value == ((LocalDate) holderValue.getValue()).getYear()) {
                        break;
                    }
                }
                YearItem current = (YearItem) found2;
                // Null here means entries has no row for the held year.
                return current != null ? current.index : null;
            }
            // Same steps as case 0, with DayItem entries, withDayOfMonth and getDayOfMonth.
            case 3: {
                int i = (Integer) obj;
                Iterator iterator = this.entries.iterator();
                Object found;
                while (true) {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                    if (((DayItem) found).index == i) {
                        break;
                    }
                }
                DayItem match = (DayItem) found;
                Integer value = match != null ? match.value : null;
                MutableState holderValue = this.holder;
                if (value != null) {
                    LocalDate adjusted = PickerUtils.withDayOfMonth((LocalDate) holderValue.getValue(), value);
                    if (!PickerUtils.isBeforeMin(adjusted, this.minBound) && !PickerUtils.isAfterMax(adjusted, this.maxBound)) {
                        // As in case 0, a rejected candidate leaves holder unchanged, and the
                        // later searches use the old day.
                        holderValue.setValue(adjusted);
                    }
                    Iterator iterator1 = this.entries.iterator();
                    Object found1;
                    while (true) {
                        if (!iterator1.hasNext()) {
                            found1 = null;
                            break;
                        }
                        found1 = iterator1.next();
                        if (((DayItem) found1).value == ((LocalDate) holderValue.getValue()).getDayOfMonth()) {
                            break;
                        }
                    }
                    DayItem selected = (DayItem) found1;
                    Integer index = selected != null ? selected.index : null;
                    if (index != null) {
                        DaySelection selection = new DaySelection((LocalDate) holderValue.getValue(), index);
                        Number resolved = (Integer) this.indexResolver.invoke(selection);
                        if (resolved != null) {
                            return resolved.intValue();
                        }
                    }
                }
                Iterator iterator2 = this.entries.iterator();
                Object found2;
                while (true) {
                    if (!iterator2.hasNext()) {
                        found2 = null;
                        break;
                    }
                    found2 = iterator2.next();
                    if (((DayItem) found2).value == ((LocalDate) holderValue.getValue()).getDayOfMonth()) {
                        break;
                    }
                }
                DayItem current = (DayItem) found2;
                return current != null ? current.index : null;
            }
            // Same steps as case 1, with MonthItem entries and getMonthValue.
            case 4: {
                int i = (Integer) obj;
                Iterator iterator = this.entries.iterator();
                Object found;
                while (true) {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                    if (((MonthItem) found).index == i) {
                        break;
                    }
                }
                MonthItem match = (MonthItem) found;
                Integer value = match != null ? match.value : null;
                MutableState holderValue = this.holder;
                if (value != null) {
                    LocalDate adjusted = PickerUtils.withMonth((LocalDate) holderValue.getValue(), value);
                    if (!PickerUtils.isBeforeMin(adjusted, this.minBound) && !PickerUtils.isAfterMax(adjusted, this.maxBound)) {
                        holderValue.setValue(adjusted);
                    }
                    Iterator iterator1 = this.entries.iterator();
                    Object found1;
                    while (true) {
                        if (!iterator1.hasNext()) {
                            found1 = null;
                            break;
                        }
                        found1 = iterator1.next();
                        if (((MonthItem) found1).value == ((LocalDate) holderValue.getValue()).getMonthValue()) {
                            break;
                        }
                    }
                    MonthItem selected = (MonthItem) found1;
                    Integer index = selected != null ? selected.index : null;
                    if (index != null) {
                        MonthSelection selection = new MonthSelection((LocalDate) holderValue.getValue(), index);
                        Number resolved = (Integer) this.indexResolver.invoke(selection);
                        if (resolved != null) {
                            return resolved.intValue();
                        }
                    }
                }
                Iterator iterator2 = this.entries.iterator();
                Object found2;
                while (true) {
                    if (!iterator2.hasNext()) {
                        found2 = null;
                        break;
                    }
                    found2 = iterator2.next();
                    if (((MonthItem) found2).value == ((LocalDate) holderValue.getValue()).getMonthValue()) {
                        break;
                    }
                }
                MonthItem current = (MonthItem) found2;
                return current != null ? current.index : null;
            }
            // Taken for every by outside 0 to 4, negative values included. Runs the year steps of
            // case 2 with YearItem entries.
            default: {
                int i = (Integer) obj;
                Iterator iterator = this.entries.iterator();
                Object found;
                while (true) {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                    if (((YearItem) found).index == i) {
                        break;
                    }
                }
                YearItem match = (YearItem) found;
                Integer value = match != null ? match.value : null;
                MutableState holderValue = this.holder;
                if (value != null) {
                    LocalDate adjusted = PickerUtils.withYear((LocalDate) holderValue.getValue(), value);
                    if (!PickerUtils.isBeforeMin(adjusted, this.minBound) && !PickerUtils.isAfterMax(adjusted, this.maxBound)) {
                        holderValue.setValue(adjusted);
                    }
                    Iterator iterator1 = this.entries.iterator();
                    Object found1;
                    while (true) {
                        if (!iterator1.hasNext()) {
                            found1 = null;
                            break;
                        }
                        found1 = iterator1.next();
                        if (((YearItem) found1).value == ((LocalDate) holderValue.getValue()).getYear()) {
                            break;
                        }
                    }
                    YearItem selected = (YearItem) found1;
                    Integer index = selected != null ? selected.index : null;
                    if (index != null) {
                        YearSelection selection = new YearSelection((LocalDate) holderValue.getValue(), index);
                        Number resolved = (Integer) this.indexResolver.invoke(selection);
                        if (resolved != null) {
                            return resolved.intValue();
                        }
                    }
                }
                Iterator iterator2 = this.entries.iterator();
                Object found2;
                while (true) {
                    if (!iterator2.hasNext()) {
                        found2 = null;
                        break;
                    }
                    found2 = iterator2.next();
                    if (((YearItem) found2).value == ((LocalDate) holderValue.getValue()).getYear()) {
                        break;
                    }
                }
                YearItem current = (YearItem) found2;
                return current != null ? current.index : null;
            }
        }
    }
}
