/*
 * Captures every argument of one LoginScreenKt.AuthPanel call so the panel can be composed again
 * later from nothing but a Composer. The constructor copies the values into final fields. invoke
 * casts its first argument to Composer, derives changed flags from a fixed constant, and replays
 * AuthPanel with the stored values in the same order. defaultFlags is passed through exactly as
 * received.
 */
package app.leadform;

import app.state.SessionUiState;

import app.state2.ComposeHelpers;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class CompositionLambda implements Function2 {
    public final SessionUiState session;
    public final LoginMode formState;
    public final Function1 firstHandler;
    public final boolean firstFlag;
    public final Function0 firstAction;
    public final boolean secondFlag;
    public final Function1 secondHandler;
    public final Function1 thirdHandler;
    public final Function1 fourthHandler;
    public final Function0 secondAction;
    public final Function1 fifthHandler;
    public final Function1 sixthHandler;
    public final Function1 seventhHandler;
    public final Modifier modifier;
    public final Function1 eighthHandler;
    public final Function1 ninthHandler;
    public final Function1 tenthHandler;
    public final Function0 thirdAction;
    /**
     * Handed to AuthPanel as given, with no updateChangedFlags step, unlike the changed flags
     * built in invoke.
     */
    public final int defaultFlags;

    /**
     * Parameters follow AuthPanel's own argument order, which invoke repeats field by field, so
     * adding or reordering one means changing both places.
     */
    public CompositionLambda(SessionUiState session, LoginMode formState, Function1 firstHandler, boolean firstFlag, Function0 firstAction, boolean secondFlag, Function1 secondHandler, Function1 thirdHandler, Function1 fourthHandler, Function0 secondAction, Function1 fifthHandler, Function1 sixthHandler, Function1 seventhHandler, Modifier modifier, Function1 eighthHandler, Function1 ninthHandler, Function1 tenthHandler, Function0 thirdAction, int changed, int defaultFlags) {
        this.session = session;
        this.formState = formState;
        this.firstHandler = firstHandler;
        this.firstFlag = firstFlag;
        this.firstAction = firstAction;
        this.secondFlag = secondFlag;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
        this.fourthHandler = fourthHandler;
        this.secondAction = secondAction;
        this.fifthHandler = fifthHandler;
        this.sixthHandler = sixthHandler;
        this.seventhHandler = seventhHandler;
        this.modifier = modifier;
        this.eighthHandler = eighthHandler;
        this.ninthHandler = ninthHandler;
        this.tenthHandler = tenthHandler;
        this.thirdAction = thirdAction;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        // The caller must pass a Composer here; any other object makes the cast throw
        // ClassCastException.
        Composer composer = (Composer)composerObject;
        // Flags are rebuilt on every call from the same constant, so each replay passes identical
        // changed flags.
        int flags = ComposeHelpers.updateChangedFlags(221569);
        // Arguments are positional and many share a type (ten Function1 handlers, three Function0
        // actions, two booleans), so a swap would still compile yet wire the wrong callback.
        LoginScreenKt.AuthPanel(this.session, this.formState, this.firstHandler, this.firstFlag, this.firstAction, this.secondFlag, this.secondHandler, this.thirdHandler, this.fourthHandler, this.secondAction, this.fifthHandler, this.sixthHandler, this.seventhHandler, this.modifier, this.eighthHandler, this.ninthHandler, this.tenthHandler, this.thirdAction, composer, flags, this.defaultFlags);
        // Function2 must return an Object, so the Kotlin Unit singleton stands for no result.
        return Unit.INSTANCE;
    }
}
