/*
 * Captures every argument of a CustomerSelector call, including the modifier, the enabled flag and
 * both flag words, so the same call can be replayed later with any composer. invoke checks that
 * the incoming int is not null and otherwise ignores it. It sets the lowest bit of changedFlags,
 * runs the result through updateChangedFlags, and passes defaultFlags unchanged.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.state.BusinessUiState;
import app.state2.ComposeHelpers;
import androidx.compose.runtime.Composer;
import java.util.Set;

public final class SelectionHandler implements Function2 {

    public final BusinessUiState state;
    public final Set selection;
    public final Function1 onCategorize;
    public final Function1 onBookVisit;
    public final Function1 onSelect;
    public final Function1 onGenerateAiSummary;
    public final Function1 onContactCustomer;
    public final Function1 onBookCall;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * For example, a changedFlags of 6 is sent as updateChangedFlags(7).
     */
    public final int changedFlags;
    public final int defaultFlags;

    public SelectionHandler(BusinessUiState businessUiState, Set set, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Modifier modifier, boolean z, int i, int i2) {
        this.state = businessUiState;
        this.selection = set;
        this.onCategorize = function1;
        this.onBookVisit = function12;
        this.onSelect = function13;
        this.onGenerateAiSummary = function14;
        this.onContactCustomer = function15;
        this.onBookCall = function16;
        this.modifier = modifier;
        this.enabled = z;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        Composer composer2 = (Composer) composer;
        ((Integer) integer).getClass();
        // The composer passed in is the only input that comes from the caller; every other
        // argument comes from the captured fields.
        RadarScreensKt.CustomerSelector(this.state, this.selection, this.onCategorize, this.onBookVisit, this.onSelect, this.onGenerateAiSummary, this.onContactCustomer, this.onBookCall, this.modifier, this.enabled, composer2, ComposeHelpers.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
