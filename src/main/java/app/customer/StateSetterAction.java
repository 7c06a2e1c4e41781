/*
 * Acts on a single MutableState in one of many fixed ways chosen by the int given at construction.
 * Most modes write null, true or false and return Unit, while modes 9 to 14 read the state and
 * return a value built from it or equal to it. The mode cannot change after construction, so each
 * instance repeats the same action.
 */
package app.customer;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.ui.layout.LayoutCoordinates;
import rb.Callback;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import logging.Logger;
import androidx.compose.foundation.lazy.LazyListItemProvider;

public final class StateSetterAction implements Callback {

    public final int state;
    public final MutableState mutableState;

    public StateSetterAction(MutableState mutableState2, int i) {
        this.state = i;
        this.mutableState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.state) {
            case 0:
                // Mode 0 and every mode not matched by a case, including negatives and values
                // above 18, write null.
                this.mutableState.setValue(null);
                return Unit.INSTANCE;
            case 1:
                // Modes 1, 2, 5, 8, 15 and 17 write true; modes 3, 4, 6, 7, 16 and 18 write false.
                this.mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                this.mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                this.mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                this.mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                // The state must hold a Function1. It is wrapped in a new LazyListIntervalContent
                // on every call, so two calls return distinct objects.
                return new LazyListIntervalContent((Function1) this.mutableState.getValue());
            case 10:
                // The state must hold a Function0 whose result is a LazyListItemProvider,
                // otherwise a ClassCastException is thrown.
                return (LazyListItemProvider) ((kotlin.jvm.functions.Function0) this.mutableState.getValue()).invoke();
            case 11:
                Boolean value = (Boolean) this.mutableState.getValue();
                // Unboxing a null Boolean here throws NullPointerException, so this mode needs a
                // non-null value.
                value.booleanValue();
                return value;
            case 12:
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) this.mutableState.getValue();
                // Modes 12, 13 and 14 behave alike: a null coordinates value is logged and raises
                // NoWhenBranchMatchedException, and otherwise the stored value is returned.
                if (layoutCoordinates == null) {
                    Logger.error("Required value was null.");
                    throw new NoWhenBranchMatchedException();
                }
                return layoutCoordinates;
            case 13:
                LayoutCoordinates layoutCoordinates1 = (LayoutCoordinates) this.mutableState.getValue();
                if (layoutCoordinates1 == null) {
                    Logger.error("Required value was null.");
                    throw new NoWhenBranchMatchedException();
                }
                return layoutCoordinates1;
            case 14:
                LayoutCoordinates layoutCoordinates2 = (LayoutCoordinates) this.mutableState.getValue();
                if (layoutCoordinates2 == null) {
                    Logger.error("Required value was null.");
                    throw new NoWhenBranchMatchedException();
                }
                return layoutCoordinates2;
            case 15:
                this.mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 16:
                this.mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                this.mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 18:
                this.mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.mutableState.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
