/*
 * Runs one of two bodies selected by kind, both tied to one MutableState. Kind 0 draws an icon
 * picked from the state's value. Any other kind places the overlap of an anchor IntRect and a
 * popup IntRect inside the popup as a fractional pivot, and stores the resulting transform origin
 * in the state.
 */
package app.compose;

import app.color.ColorConversions;
import androidx.compose.ui.graphics.TransformOrigin;
import kotlin.Unit;
import app.function.SuspendFunction2;
import androidx.compose.ui.unit.IntRect;
import app.icons.AccountProvider;
import app.icons.ProIcons;
import app.layout.LayoutSpecs;
import ui.ModifierCompanion;
import runtime.UiComposer;
import androidx.compose.runtime.MutableState;
import app.theme.AppIcons;
import app.theme.FlowDefaults;

public final class StateLambda implements SuspendFunction2 {

    public final int kind;
    public final MutableState state;

    public StateLambda(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // app.function.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        MutableState mutableState = this.state;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                UiComposer composer = UiComposer.of(obj);
                // Once the flag test passes, the pro icon is used only when the state holds
                // exactly that constant. Any other value, null included, gets the account icon.
                if (composer.shouldExecute(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    AppIcons.Icon(mutableState.getValue() == ContentHost.WechatPro ? ProIcons.icon() : AccountProvider.icon(), null, LayoutSpecs.spacer(ModifierCompanion.INSTANCE, 8), 0L, composer, 432, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                IntRect anchorBounds = (IntRect) obj;
                IntRect popupBounds = (IntRect) obj2;
                float spacing = FlowDefaults.SPACING;
                int popupLeft = popupBounds.getLeft();
                int popupBottom = popupBounds.getBottom();
                int popupRight = popupBounds.getRight();
                int popupTop = popupBounds.getTop();
                int anchorRight = anchorBounds.getRight();
                int anchorTop = anchorBounds.getTop();
                int anchorBottom = anchorBounds.getBottom();
                int anchorLeft = anchorBounds.getLeft();
                // Starting at 1.0 keeps the pivot at the bottom edge when the popup lies wholly
                // above the anchor.
                float pivotY = 1.0f;
                float pivotX;
                // Horizontal pivot: middle of the overlap of both bounds, relative to the popup
                if (popupLeft < anchorRight) {
                    // A popup wholly left of the anchor pivots at its right edge (1.0). One wholly
                    // right of it, caught by the outer test, gets 0.0. A zero width also gets 0.0,
                    // which avoids division by zero.
                    if (popupRight <= anchorLeft) {
                        pivotX = 1.0f;
                    } else if (popupBounds.getWidth() != 0) {
                        int max = Math.max(anchorLeft, popupLeft);
                        // Integer division happens before the float division. Anchor 100..200 and
                        // popup 150..350 overlap at 150..200, giving midpoint 175, offset 25 and
                        // pivotX 25/200 = 0.125.
                        pivotX = (float) ((Math.min(anchorBounds.getRight(), popupRight) + max) / 2 - popupLeft) / popupBounds.getWidth();
                    } else {
                        pivotX = 0.0f;
                    }
                } else {
                    pivotX = 0.0f;
                }
                // Vertical pivot, computed the same way
                if (popupTop < anchorBottom) {
                    if (popupBottom > anchorTop) {
                        if (popupBounds.getHeight() != 0) {
                            int max = Math.max(anchorTop, popupTop);
                            pivotY = (float) ((Math.min(anchorBottom, popupBottom) + max) / 2 - popupTop) / popupBounds.getHeight();
                        } else {
                            pivotY = 0.0f;
                        }
                    }
                } else {
                    // A popup starting at or below the anchor's bottom pivots at its top edge.
                    pivotY = 0.0f;
                }
                // Both fractions are packed into one long, turned into a transform origin and
                // written to the state.
                long packed = ColorConversions.pack(pivotX, pivotY);
                mutableState.setValue(ColorConversions.transformOrigin(packed));
                return unit;
        }
    }
}
