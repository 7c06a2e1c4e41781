/*
 * Draws a piece of text with the theme's small text style inside a composition, in one of two
 * looks chosen by variant. The stored long is passed to the text call in the same position for
 * both variants.
 */
package app.mine;

import kotlin.Unit;
import app.fonts.FontStyleRequest;
import androidx.compose.ui.text.font.FontWeight;
import functions.SuspendFunction2;
import app.layout.LayoutSpecs;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import widgets.TextCard;
import app.ui2.ThemeStyleKeys;
import app.ui2.ThemeStyles;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;

public final class TextAction implements SuspendFunction2 {
    public final long timeout;

    public final String text;

    public final int variant;

    public TextAction(String str, long j, int i) {
        this.variant = i;
        this.text = str;
        this.timeout = j;
    }

    @Override // app.functions.SuspendFunction2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObject;
                int changedFlags = ((Integer) changedObject).intValue();
                // When the changed flags allow it, the composer skips; for example, changed 2
                // gives a false first test and no force bit. Otherwise the text is drawn.
                if (!composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // Variant 0 uses padding values 9 and 4 with the small text style and no
                    // weight override.
                    Modifier padded = LayoutSpecs.padding(ModifierCompanion.INSTANCE, 9, 4);
                    TextStyle textStyle = ((ThemeStyles) composer.consume(ThemeStyleKeys.LOCAL)).smallText;
                    TextCard.text(this.text, padded, this.timeout, 0L, null, 0L, null, 0L, 2, false, 1, 0, textStyle, composer, 48, 24960, 110584);
                }
                break;
            default:
                Composer composer2 = (Composer) composerObject;
                int changedFlags2 = ((Integer) changedObject).intValue();
                if (!composer2.shouldExecute((changedFlags2 & 3) != 2, changedFlags2 & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    // Variant 1 narrows the first padding value to 8 and sets the emphasized font
                    // weight. Apart from that, only the trailing integer arguments differ from
                    // variant 0.
                    Modifier padded2 = LayoutSpecs.padding(ModifierCompanion.INSTANCE, 8, 4);
                    TextStyle textStyle2 = ((ThemeStyles) composer2.consume(ThemeStyleKeys.LOCAL)).smallText;
                    FontWeight fontStyleRequest = FontStyleRequest.emphasized;
                    TextCard.text(this.text, padded2, this.timeout, 0L, fontStyleRequest, 0L, null, 0L, 0, false, 1, 0, textStyle2, composer2, 1572912, 24576, 114616);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
