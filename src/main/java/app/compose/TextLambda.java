/*
 * Wraps a title string and a composable lambda so a section can be drawn later from a Composer and
 * a change mask. Kind 0 calls RadarScreensKt.showSurfaceSection with ComposeHelpers.D(385). Kind 1
 * calls AccountComposablesKt.SectionTitle and any other kind calls
 * AccountComposablesKt.sectionTitle, both with ComposeHelpers.D(49).
 */
package app.compose;

import app.mine.AccountComposablesKt;
import androidx.compose.runtime.Composer;
import app.state2.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;

/** Composable lambda for a titled section, selected by kind. */
public final class TextLambda implements Function2 {

    public final int kind;
    public final String text;
    /**
     * Passed on as the section content; invoke casts it to Kotlin's Function2 for every kind.
     */
    public final ComposableLambda style;

    public TextLambda(String text, ComposableLambda style, int mask, int kind) {
        this.kind = kind;
        this.text = text;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int i = this.kind;
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // The incoming change mask is only cast and never reaches the section call.
        switch (i) {
            case 0 -> {
                int changed = ComposeHelpers.D(385);
                RadarScreensKt.showSurfaceSection(this.text, (kotlin.jvm.functions.Function2) this.style, composer, changed);
            }
            case 1 -> {
                int changed = ComposeHelpers.D(49);
                AccountComposablesKt.SectionTitle(this.text, (kotlin.jvm.functions.Function2) this.style, composer, changed);
            }
            default -> {
                int changed = ComposeHelpers.D(49);
                AccountComposablesKt.sectionTitle(this.text, (kotlin.jvm.functions.Function2) this.style, composer, changed);
            }
        }

        return Unit.INSTANCE;
    }
}
