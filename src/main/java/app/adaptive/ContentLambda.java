/*
 * Packs the arguments of one of two composable calls into a single Function2 so the call can be
 * made again later with a Composer. The constructor used fixes kind and what first and second
 * hold. invoke casts those two fields back and passes every stored value to either
 * ContentFrame.Wrap or ContactFormKt.labeledField, then returns Unit.
 */
package app.adaptive;

import app.customer.ContactFormKt;
import app.icons.ContentFrame;
import app.state2.ComposeHelpers;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda shared by two call sites; {@code kind} selects which composable it renders.
 */
public final class ContentLambda implements Function2 {
    /**
     * Only the constructors set this: 0 for the row/header form and 1 for the label/value form.
     * invoke sends any value other than 0 to the label/value branch.
     */
    public final int kind;
    /**
     * Holds rowContent when kind is 0 and label when kind is 1, and second works the same way. The
     * casts in invoke hold only while kind matches the constructor that filled these fields.
     */
    public final Object first;
    public final Object second;
    public final boolean visible;
    public final Function0 onCors;
    public final int flagsA;
    public final int flagsB;

    public ContentLambda(boolean visible, Function0 onCors, Function2 rowContent, ComposableLambda headerContent, int flagsA, int flagsB) {
        this.kind = 0;
        this.visible = visible;
        this.onCors = onCors;
        this.first = rowContent;
        this.second = headerContent;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    public ContentLambda(String label, String value, boolean visible, Function0 onCors, int flagsA, int flagsB) {
        this.kind = 1;
        this.first = label;
        this.second = value;
        this.visible = visible;
        this.onCors = onCors;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    Function2 rowContent = (Function2) first;
                    ComposableLambda headerContent = (ComposableLambda) second;
                    Composer composer = (Composer) composerArg;
                    // changedArg is never read. The flags passed on are flagsA with its lowest bit
                    // forced on, run through updateChangedFlags, and flagsB is passed as it is.
                    // The other branch does the same.
                    int changed = ComposeHelpers.updateChangedFlags(flagsA | 1);
                    ContentFrame.Wrap(visible, onCors, rowContent, (Function2) headerContent, composer, changed, flagsB);
                    break;
                }
            default:
                {
                    String label = (String) first;
                    String value = (String) second;
                    Composer composer = (Composer) composerArg;
                    int changed = ComposeHelpers.updateChangedFlags(flagsA | 1);
                    ContactFormKt.labeledField(label, value, visible, onCors, composer, changed, flagsB);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

}
