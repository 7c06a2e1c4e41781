/*
 * Holds the arguments of one form field and, when invoked with a Composer, renders either a select
 * field or a suggestion field from ContactFormKt with them. The constructor used sets mode: the
 * first sets 0 and yields SelectField, the second sets 1 and yields SuggestionField. Each call
 * passes the stored changed flags with the lowest bit set through
 * ComposeHelpers.updateChangedFlags.
 */
package app.customer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import functions.SuspendFunction2;
import app.state2.ComposeHelpers;
import androidx.compose.runtime.Composer;

public final class ActionRowContent implements SuspendFunction2 {
    /**
     * Chooses the branch in invoke; only the two constructors write it, so it is always 0 or 1.
     */
    public final /* synthetic */ int mode;
    public final String label;
    public final String value;
    public final String placeholder;
    public final List options;
    public final Function1 onSelect;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public ActionRowContent(String str, String str2, String str3, List list, Function1 function1, boolean z, int i, int i2) {
        this.mode = 0;
        this.label = str;
        this.value = str2;
        this.placeholder = str3;
        this.options = list;
        this.onSelect = function1;
        this.enabled = z;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // app.functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        // Any mode other than 0 falls to the default branch and renders SuggestionField.
        switch (this.mode) {
            case 0:
                ((Integer) obj2).intValue();
                // The argument order differs from the field order: the flags and defaults come
                // first, and the composer sits just before onSelect.
                ContactFormKt.SelectField(ComposeHelpers.updateChangedFlags(this.changed | 1), this.defaults, this.label, this.value, this.placeholder, this.options, (Composer) obj, this.onSelect, this.enabled);
                break;
            default:
                ((Integer) obj2).intValue();
                ContactFormKt.SuggestionField(ComposeHelpers.updateChangedFlags(this.changed | 1), this.defaults, this.label, this.value, this.placeholder, this.options, (Composer) obj, this.onSelect, this.enabled);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Takes onSelect as its third argument, unlike the first constructor, so a caller moved from
     * one constructor to the other must reorder its arguments.
     */
    public ActionRowContent(String str, String str2, Function1 function1, String str3, List list, boolean z, int i, int i2) {
        this.mode = 1;
        this.label = str;
        this.value = str2;
        this.onSelect = function1;
        this.placeholder = str3;
        this.options = list;
        this.enabled = z;
        this.changed = i;
        this.defaults = i2;
    }
}
