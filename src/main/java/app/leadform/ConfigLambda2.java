/*
 * Holds the arguments of one LoginScreenKt.LoginCard call and replays it when invoked with a
 * Composer. Both the stored changed bits and the stored default bits go through updateChangedFlags
 * before the call, unlike the AuthPanel replay, which forwards its default bits untouched.
 */
package app.leadform;

import app.state.SessionUiState;

import app.state2.ComposeHelpers;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ConfigLambda2 implements Function2 {
    public final SessionUiState session;
    public final Function1 firstHandler;
    public final Function1 secondHandler;
    public final Function1 thirdHandler;
    public final Function0 firstAction;
    public final Function1 fourthHandler;
    public final Function1 fifthHandler;
    public final Function1 sixthHandler;
    public final Function1 seventhHandler;
    public final Function1 eighthHandler;
    public final Function1 ninthHandler;
    public final Function0 secondAction;
    /**
     * Changed bits recorded when the replay was created; invoke sets the lowest bit before
     * converting them.
     */
    public final int changed;
    public final int defaultFlags;

    public ConfigLambda2(SessionUiState session, Function1 firstHandler, Function1 secondHandler, Function1 thirdHandler, Function0 firstAction, Function1 fourthHandler, Function1 fifthHandler, Function1 sixthHandler, Function1 seventhHandler, Function1 eighthHandler, Function1 ninthHandler, Function0 secondAction, int changed, int defaultFlags) {
        this.session = session;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
        this.firstAction = firstAction;
        this.fourthHandler = fourthHandler;
        this.fifthHandler = fifthHandler;
        this.sixthHandler = sixthHandler;
        this.seventhHandler = seventhHandler;
        this.eighthHandler = eighthHandler;
        this.ninthHandler = ninthHandler;
        this.secondAction = secondAction;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        // The lowest bit is always set before conversion: a stored value of 4 becomes 5, while 5
        // stays 5.
        int flags = ComposeHelpers.updateChangedFlags(this.changed | 1);
        // Default bits are converted with the same helper but without the extra low bit.
        int defaults = ComposeHelpers.updateChangedFlags(this.defaultFlags);
        // Nine of the handlers are Function1 and all are positional, so their order must match
        // LoginCard's parameters exactly.
        LoginScreenKt.LoginCard(this.session, this.firstHandler, this.secondHandler, this.thirdHandler, this.firstAction, this.fourthHandler, this.fifthHandler, this.sixthHandler, this.seventhHandler, this.eighthHandler, this.ninthHandler, this.secondAction, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
