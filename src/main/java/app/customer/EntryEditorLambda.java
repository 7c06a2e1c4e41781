/*
 * Stores a fixed set of arguments at construction and, when invoked with a Composer and an
 * Integer, replays them into ContactFormKt.CustomerDetailContent, so the customer detail content
 * can be passed around as a two-argument function value and emitted later. Each call reuses the
 * captured values unchanged.
 */
package app.customer;

import app.model.CustomerProfileRecord;
import app.state.DetailPage;
import app.state2.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import functions.Callback;
import kotlin.jvm.functions.Function1;
import functions.SuspendFunction2;

public final class EntryEditorLambda implements SuspendFunction2 {

    public final CustomerProfileRecord currentValue;

    public final DetailPage hasVideo;

    public final long errors;

    public final String icon;

    public final boolean percent;

    public final Function1 firstHandler;

    public final Function1 secondHandler;

    public final Function1 zoomValue;

    public final Function1 charList;

    public final Callback selected;

    public final Function1 selectedFontFamily;

    /**
     * Parameters map one to one onto the fields in the same order; the trailing int is accepted
     * but not stored.
     */
    public EntryEditorLambda(CustomerProfileRecord customerProfileRecord, DetailPage detailPage, long j, String str, boolean z, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Callback callback, Function1 function15, int i) {
        this.currentValue = customerProfileRecord;
        this.hasVideo = detailPage;
        this.errors = j;
        this.icon = str;
        this.percent = z;
        this.firstHandler = function1;
        this.secondHandler = function12;
        this.zoomValue = function13;
        this.charList = function14;
        this.selected = callback;
        this.selectedFontFamily = function15;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument must be an Integer or the cast above throws; its value is not
        // forwarded, and the flags passed on come from updateChangedFlags(1).
        int i = ComposeHelpers.updateChangedFlags(1);
        // Argument order must match CustomerDetailContent's parameter list exactly, because five
        // neighbouring values share the type Function1 and a swap among them would still compile.
        ContactFormKt.CustomerDetailContent(this.currentValue, this.hasVideo, this.errors, this.icon, this.percent, this.firstHandler, this.secondHandler, this.zoomValue, this.charList, this.selected, this.selectedFontFamily, composer, i);
        return Unit.INSTANCE;
    }
}
