/*
 * Remembers a Boolean state across compositions, starting at FALSE, and returns it to the caller.
 * It also remembers a MultiActionCoroutine built from the holder and that state, and hands it to
 * ComposeHelpers.runEffect.
 */
package app.icons;

import app.state2.ComposeDefaults;
import app.state2.ComposeHelpers;
import app.state2.Composer;
import app.state2.ComposerConstants;
import app.state2.MutableState2;
import app.waic.ui.MultiActionCoroutine;
import app.waic.ui.StateHolder;
import lambdas.BinaryFunction;

public abstract class ComposeEffectHelper {
    // Remembers a boolean state and (re)starts the effect whenever the holder changes.
    public static final MutableState2 rememberTrackedValue(StateHolder stateHolder, Composer composer, int changedFlags) {
        // The state slot is read before the effect slot. Each slot is created only when its read
        // returns the EMPTY marker.
        Object value = composer.rememberedValue();
        ComposeDefaults emptyValue = ComposerConstants.EMPTY;
        if (value == emptyValue) {
            value = ComposeHelpers.newState(Boolean.FALSE);
            composer.updateRememberedValue(value);
        }
        MutableState2 trackedState = (MutableState2) value;
        // For example, flags 4 give (4^6)=2, so composer.changed is skipped, and 4&6==4 makes the
        // result true. Flags 0 give 6>4, so composer.changed decides. Flags 2 give false.
        boolean holderChanged = (((changedFlags & 14) ^ 6) > 4 && composer.changed(stateHolder)) || (changedFlags & 6) == 4;
        Object effect = composer.rememberedValue();
        // A fresh coroutine replaces the remembered one when the holder changed, so the effect is
        // keyed on the holder.
        if (holderChanged || effect == emptyValue) {
            effect = new MultiActionCoroutine(stateHolder, trackedState, null, 0);
            composer.updateRememberedValue(effect);
        }
        ComposeHelpers.runEffect(stateHolder, composer, (BinaryFunction) effect);
        return trackedState;
    }
}
