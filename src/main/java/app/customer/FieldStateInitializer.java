/*
 * Resets a set of text and flag states from captured starting values when invoked. The id and
 * current text are copied as they are, the two optional numbers become text, and a blank zoom
 * value falls back to a fixed word. The dialog flag is raised last.
 */
package app.customer;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import rb.Callback;
import text.StringUtils;

public final class FieldStateInitializer implements Callback {

    public final String id;

    public final String currentValue;

    public final Double errors;

    public final Double secondValue;

    public final String zoomValue;

    public final MutableState textState;

    public final MutableState icon;

    public final MutableState percent;

    public final MutableState isLoading;

    public final MutableState selectedFontFamily;

    public final MutableState showZoomDialog;

    /**
     * Constructor argument order differs from field order: the two Doubles come first, then the
     * three Strings, then the six states.
     */
    public FieldStateInitializer(Double d, Double d2, String str, String str2, String str3, MutableState mutableState2, MutableState mutableState22, MutableState mutableState23, MutableState mutableState24, MutableState mutableState25, MutableState mutableState26) {
        this.errors = d;
        this.secondValue = d2;
        this.id = str;
        this.currentValue = str2;
        this.zoomValue = str3;
        this.textState = mutableState2;
        this.icon = mutableState22;
        this.percent = mutableState23;
        this.isLoading = mutableState24;
        this.selectedFontFamily = mutableState25;
        this.showZoomDialog = mutableState26;
    }

    @Override
    public final Object invoke() {
        this.textState.setValue(this.id);
        this.icon.setValue(this.currentValue);
        Double d = this.errors;
        // A null number clears the field to an empty string, while 12.5 is stored as "12.5" and a
        // whole 3.0 as "3.0", because String.valueOf(double) keeps the decimal point.
        this.percent.setValue(d != null ? String.valueOf(d.doubleValue()) : "");
        Double d2 = this.secondValue;
        this.isLoading.setValue(d2 != null ? String.valueOf(d2.doubleValue()) : "");
        String str = this.zoomValue;
        // When isNullOrBlank reports true, the literal "approximate" is stored instead of the
        // captured text.
        this.selectedFontFamily.setValue(StringUtils.isNullOrBlank(str) ? "approximate" : str);
        // Written only after all five text states hold their new values.
        this.showZoomDialog.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
