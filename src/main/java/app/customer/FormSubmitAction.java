/*
 * Commits an edited form when invoked. It reads the current text states, hands each value to its
 * own Function1 callback, and finishes by clearing a flag state. A single isChanged check, made
 * before any callback runs, decides whether the numeric values and the captured string are sent or
 * blanked.
 */
package app.customer;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import rb.Callback;
import kotlin.jvm.functions.Function1;
import text.NumberParser;

public final class FormSubmitAction implements Callback {

    public final Function1 currentValue;

    public final Function1 hasVideo;

    public final Function1 hls;

    public final Function1 icon;

    public final Function1 id;

    public final String value;

    public final Function1 processing;

    public final Function1 extraCallback;

    public final String state;

    public final String secondInitial;

    public final MutableState primaryState;

    public final MutableState secondaryState;

    public final MutableState firstNumberState;

    public final MutableState secondNumberState;

    public final MutableState extraState;

    public final MutableState flagState;

    public FormSubmitAction(Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, String str, Function1 function16, Function1 function17, String str2, String str3, MutableState mutableState2, MutableState mutableState22, MutableState mutableState23, MutableState mutableState24, MutableState mutableState25, MutableState mutableState26) {
        this.currentValue = function1;
        this.hasVideo = function12;
        this.hls = function13;
        this.icon = function14;
        this.id = function15;
        this.value = str;
        this.processing = function16;
        this.extraCallback = function17;
        this.state = str2;
        this.secondInitial = str3;
        this.primaryState = mutableState2;
        this.secondaryState = mutableState22;
        this.firstNumberState = mutableState23;
        this.secondNumberState = mutableState24;
        this.extraState = mutableState25;
        this.flagState = mutableState26;
    }

    @Override
    public final Object invoke() {
        // Computed once from the two captured initial Strings and the two text states, then reused
        // for all three gated values below.
        boolean changed = ContactFormKt.isChanged(this.state, this.secondInitial, this.primaryState, this.secondaryState);
        String str = (String) this.primaryState.getValue();
        this.currentValue.invoke(str);
        String str2 = (String) this.secondaryState.getValue();
        this.hasVideo.invoke(str2);
        // When changed is true, both numbers are sent as null and id receives an empty string.
        // Otherwise the number texts go through NumberParser.parseDouble and id receives the
        // captured value string.
        Double firstNumber = !changed ? NumberParser.parseDouble((String) this.firstNumberState.getValue()) : null;
        this.hls.invoke(firstNumber);
        Double secondNumber = !changed ? NumberParser.parseDouble((String) this.secondNumberState.getValue()) : null;
        this.icon.invoke(secondNumber);
        String str3 = !changed ? this.value : "";
        this.id.invoke(str3);
        // processing always receives the fixed text "manual", whatever changed is.
        this.processing.invoke("manual");
        String str4 = (String) this.extraState.getValue();
        this.extraCallback.invoke(str4);
        // Cleared only after every callback has been called, so an exception thrown by any
        // callback leaves the flag set.
        this.flagState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
