/*
 * Captures every argument of ContactFormKt.LocationEditField, including a nested content lambda,
 * so that invoking it with a Composer renders that location edit field again with the same values.
 * The changed flags are stored as given and adjusted only at call time.
 */
package app.customer;

import kotlin.Unit;
import functions.Callback;
import functions.SuspendFunction2;
import app.state2.ComposeHelpers;
import androidx.compose.runtime.Composer;

public final class FormFieldContent implements SuspendFunction2 {
    public final SuspendFunction2 content;
    public final String hint;
    public final boolean readOnly;
    public final String title;
    public final String value;
    public final Callback onClick;
    public final boolean enabled;
    public final String detailTitle;
    public final String detailValue;
    public final String detailHint;
    public final int changed;
    public final int defaults;

    public FormFieldContent(String str, String str2, String str3, Callback callback, boolean z, boolean z2, String str4, String str5, String str6, SuspendFunction2 suspendFunction2, int i, int i2) {
        this.title = str;
        this.value = str2;
        this.hint = str3;
        this.onClick = callback;
        this.enabled = z;
        this.readOnly = z2;
        this.detailTitle = str4;
        this.detailValue = str5;
        this.detailHint = str6;
        this.content = suspendFunction2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // app.functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer; the Integer is unboxed
        // but its value is not used, and an argument of the wrong type fails with
        // ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the stored flags before ComposeHelpers.updateChangedFlags, so 4
        // becomes 5 while 5 stays 5.
        int flags = ComposeHelpers.updateChangedFlags(this.changed | 1);
        ContactFormKt.LocationEditField(this.title, this.value, this.hint, this.onClick, this.enabled, this.readOnly, this.detailTitle, this.detailValue, this.detailHint, this.content, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
